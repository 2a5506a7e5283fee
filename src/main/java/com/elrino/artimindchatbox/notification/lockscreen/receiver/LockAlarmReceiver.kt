/*
 * Broadcast receiver whose onReceive does nothing, so every broadcast it gets is dropped.
 */
package com.elrino.artimindchatbox.notification.lockscreen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LockAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
