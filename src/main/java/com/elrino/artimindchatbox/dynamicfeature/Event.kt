package com.elrino.artimindchatbox.dynamicfeature

import androidx.annotation.Keep
import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * One-off events that InstallFeatureViewModel posts while a module is requested, installed or
 * opened.
 */
@Keep
sealed class Event {
    /** The install session ended in FAILED; state holds its error code. */
    class Failed(val state: SplitInstallSessionState) : Event()

    data class Error(val message: String) : Event()

    /** The module is installed: open activityName from it. */
    data class OpenModule(val activityName: String) : Event()

    /** The install waits for the user; state is handed to the confirmation dialog. */
    class RequiresUserConfirmation(val state: SplitInstallSessionState) : Event()
}
