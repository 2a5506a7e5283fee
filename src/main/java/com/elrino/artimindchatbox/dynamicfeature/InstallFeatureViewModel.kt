/*
 * Tracks and drives on-demand installation of two dynamic feature modules through the Play split
 * install manager, exposing each module's status as LiveData and one-shot actions through eventE.
 * Each status LiveData narrows the manager's session progress flow to one module and maps every
 * session status to a ModuleStatus, posting Failed or Error events along the way. The public
 * invoke methods go through openActivityInOnDemandModule. It posts OpenModule for an installed
 * module, and otherwise reads the current status value to either forward a confirmation request or
 * start an install. isVideoFeatureReady is seeded in init and set true when a mapped session
 * reaches INSTALLED.
 */
package com.elrino.artimindchatbox.dynamicfeature

import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.requestInstall
import com.google.android.play.core.ktx.requestProgressFlow
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Keep
class InstallFeatureViewModel(private val manager: SplitInstallManager) : ViewModel() {

    /**
     * The progress flow emits updates for every session, so the filter keeps only sessions whose
     * module list contains moduleName. Collection starts only once the LiveData has an active
     * observer, and that is when the writes to eventE and isVideoFeatureReady inside run.
     */
    private fun getStatusLiveDataForModule(moduleName: String): LiveData<ModuleStatus> {
        return manager
            .requestProgressFlow()
            .filter { it.moduleNames().contains(moduleName) }
            .map {
                when (it.status()) {
                    SplitInstallSessionStatus.UNKNOWN -> {
                        Log.v(TAG, "UNKNOWN")
                        ModuleStatus.Unavailable
                    }

                    SplitInstallSessionStatus.PENDING -> {
                        Log.v(TAG, "PENDING")
                        ModuleStatus.Installing(0.0)
                    }

                    SplitInstallSessionStatus.DOWNLOADING -> {
                        // Gives a fraction of the download. For example, 5,000,000 of 20,000,000
                        // bytes gives 0.25.
                        val progress = it.bytesDownloaded().toDouble() / it.totalBytesToDownload()
                        Log.v(TAG, "DOWNLOADING $progress")
                        ModuleStatus.Installing(progress)
                    }

                    // Downloaded but not yet installed; only INSTALLED reports Installed.
                    SplitInstallSessionStatus.DOWNLOADED -> {
                        Log.v(TAG, "DOWNLOADED")
                        ModuleStatus.Installing(1.0)
                    }

                    SplitInstallSessionStatus.INSTALLING -> {
                        Log.v(TAG, "INSTALLING")
                        ModuleStatus.Installing(1.0)
                    }

                    // The flag is set here for whichever module this function was called with, not
                    // only the video module.
                    SplitInstallSessionStatus.INSTALLED -> {
                        Log.v(TAG, "INSTALLED")
                        isVideoFeatureReady = true
                        ModuleStatus.Installed
                    }

                    // The whole session state goes into Event.Failed, and the module is reported
                    // as Available rather than Unavailable.
                    SplitInstallSessionStatus.FAILED -> {
                        Log.v(TAG, "FAILED")
                        eventE.postValue(Event.Failed(it))
                        ModuleStatus.Available
                    }

                    SplitInstallSessionStatus.CANCELED -> {
                        ModuleStatus.Available
                    }

                    // Keeps the session state so openActivityInOnDemandModule can forward it in
                    // Event.RequiresUserConfirmation.
                    SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                        Log.v(TAG, "REQUIRES_USER_CONFIRMATION")
                        ModuleStatus.RequiresUserConfirmation(it)
                    }

                    SplitInstallSessionStatus.CANCELING -> ModuleStatus.Installing(0.0)

                    else -> ModuleStatus.Unavailable
                }
            }
            .catch {
                eventE.postValue(Event.Error("Network Error"))
                emit(ModuleStatus.Unavailable)
            }.asLiveData()
    }

    private fun openActivityInOnDemandModule(moduleName: String, activityName: String) {
        // If the module is already installed, it is opened directly. Otherwise a pending
        // confirmation is acted on; any other status, or a null value, requests installation.
        if (manager.installedModules.contains(moduleName)) { // feature is already downloaded
            viewModelScope.launch {
                Log.v(TAG, "open $activityName")
                eventE.postValue(Event.OpenModule(activityName))
            }
        } else {
            // Only the two known module names map to a status LiveData. Any other name throws
            // IllegalArgumentException before anything is posted.
            when (moduleName) {
                VIDEO_AI_MODULE -> {
                    videoModuleStatus
                }

                AI_AVATAR_MODULE -> {
                    aiAvatarModuleStatus
                }

                else -> {
                    throw IllegalArgumentException("Error")
                }
            }.value.let { moduleStatus ->
                if (moduleStatus is ModuleStatus.RequiresUserConfirmation) {
                    viewModelScope.launch {
                        eventE.postValue(Event.RequiresUserConfirmation(moduleStatus.state))
                    }
                } else {
                    requestModuleInstallation(moduleName)
                }
            }
        }
    }

    /**
     * The request runs in viewModelScope, and a SplitInstallException becomes an Error event.
     * Install progress arrives through the status LiveData, not through this call.
     */
    private fun requestModuleInstallation(moduleName: String) {
        viewModelScope.launch {
            try {
                manager.requestInstall(listOf(moduleName))
            } catch (ex: SplitInstallException) {
                eventE.postValue(Event.Error(ex.message.toString()))
            }
        }
    }

    /**
     * These initializers run before eventE below is assigned. Their lambdas touch eventE only once
     * the LiveData is observed.
     */
    val videoModuleStatus = getStatusLiveDataForModule(VIDEO_AI_MODULE)
    val aiAvatarModuleStatus = getStatusLiveDataForModule(AI_AVATAR_MODULE)

    /**
     * One channel carries the OpenModule, RequiresUserConfirmation, Failed and Error events.
     * postValue lets it be written from any thread, and only the latest pending value is
     * delivered.
     */
    val eventE: MutableLiveData<Event> = MutableLiveData()
    var isVideoFeatureReady: Boolean = false

    fun invokeAiAvatarSelection() {
        return openActivityInOnDemandModule(AI_AVATAR_MODULE, AI_AVATAR_PACKAGE)
    }

    fun invokeINVideoSelection() {
        return openActivityInOnDemandModule(VIDEO_AI_MODULE, IN_VIDEO_AI_PACKAGE)
    }

    /**
     * Both video entries target the same module and differ only in the activity name that is
     * opened.
     */
    fun invokeUSVideoSelection() {
        return openActivityInOnDemandModule(VIDEO_AI_MODULE, US_VIDEO_AI_PACKAGE)
    }

    /**
     * Runs after the false initializer above, so the flag reflects the modules already installed
     * at construction.
     */
    init {
        isVideoFeatureReady = manager.installedModules.contains(VIDEO_AI_MODULE)
    }

    companion object {
        const val TAG = "InstallFeatureViewModel"
        const val VIDEO_AI_MODULE = "aivideo"
        const val AI_AVATAR_MODULE = "aiAvatar"
        const val IN_VIDEO_AI_PACKAGE = "com.ixlaro.aivideo.ui.india.INVideoTemplateActivity"
        const val US_VIDEO_AI_PACKAGE = "com.ixlaro.aivideo.ui.us.UsVideoTemplateActivity"
        const val AI_AVATAR_PACKAGE = "com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarActivity"
        const val UPDATE_CONFIRMATION_REQ_CODE = 69
        const val INSTALL_CONFIRMATION_REQ_CODE = 96
    }
}
