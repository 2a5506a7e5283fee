/*
 * Lists the install states a module can report. Installing carries a progress fraction, and
 * RequiresUserConfirmation carries the session state needed to ask the user.
 */
package com.elrino.artimindchatbox.dynamicfeature

import androidx.annotation.Keep
import com.google.android.play.core.splitinstall.SplitInstallSessionState

@Keep
sealed class ModuleStatus {
    data object Available : ModuleStatus()
    data object Unavailable : ModuleStatus()
    data class Installing(val progress: Double) : ModuleStatus()
    data object Installed : ModuleStatus()
    class RequiresUserConfirmation(val state: SplitInstallSessionState) :
        ModuleStatus()
}
