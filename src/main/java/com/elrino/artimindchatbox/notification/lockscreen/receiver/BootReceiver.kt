/*
 * After the device finishes booting, re-arms scheduled work through BootScheduler and the
 * notification2 NotificationScheduler; any other broadcast action is ignored.
 */
package com.elrino.artimindchatbox.notification.lockscreen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.BootScheduler
import notification2.NotificationScheduler

class BootReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED){
            BootScheduler.scheduleOnBoot(context)
            NotificationScheduler.getInstance(context).rescheduleAll()
        }
    }

}
