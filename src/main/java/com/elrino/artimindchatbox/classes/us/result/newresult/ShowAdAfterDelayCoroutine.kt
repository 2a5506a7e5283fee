/*
 * Suspends 100 ms on the caller's coroutine, then asks the shared ActivityNavigator to open home
 * from the activity.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import com.elrino.artimindchatbox.manager.ActivityNavigator
import kotlinx.coroutines.delay

suspend fun showAdAfterDelay(activity: UsResultActivity) {
    delay(100)
    ActivityNavigator.getInstance().openHome(activity)
}
