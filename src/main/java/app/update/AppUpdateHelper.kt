/*
 * Wraps the Play Core in-app update API behind one shared object. checkForUpdate creates the
 * update manager and reports availability to a listener. It also records the newest version code
 * it has seen and resets the show counter in UpdatePreferencesStore. startAppUpdate then launches
 * either an immediate or a flexible flow. For flexible flows, an install-state listener drives a
 * progress dialog and completes the install once the download finishes. resumeUpdateCheck reuses
 * the manager from the last checkForUpdate, so it has no effect until checkForUpdate has run at
 * least once.
 */
package app.update

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.util.Log
import appupdate.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateHelper {

    private const val TAG = "AppUpdate"

    /**
     * Request code handed to startUpdateFlowForResult; the activity result carrying it is matched
     * in InAppUpdateManager.onUpdateFlowResult.
     */
    const val UPDATE_CODE_REQ = 1000

    /**
     * Set by checkForUpdate and used by every later call; while it is null, the ?. calls make
     * resume, start and complete do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Listener of the current flexible flow, kept so it can be unregistered before a new one is
     * added or when the flow ends.
     */
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Created on the first DOWNLOADING state and set back to null on any other state, so one
     * dialog is shown per download.
     */
    private var flexibleUpdateDialog: DownloadProgressDialog? = null

    @SuppressLint("LogNotTimber")
    fun checkForUpdate(activity: Activity, appUpdateListener: AppUpdateListener) {
        Log.i(TAG, "start checking update in app ")
        val context: Context = activity.applicationContext
        // Each check replaces any earlier manager, so all later calls act on the one created here.
        appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            handleUpdateInfo(appUpdateListener, appUpdateInfo)
        }
    }

    fun resumeUpdateCheck(activity: Activity, immediate: Boolean) {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            handleResumeUpdate(
                immediate,
                activity,
                appUpdateInfo
            )
        }
    }

    fun startAppUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo, immediate: Boolean) {
        Log.i(TAG, "startAppUpdate: ")
        if (immediate) {
            startImmediateUpdate(activity, appUpdateInfo)
        } else {
            startFlexibleUpdate(activity, appUpdateInfo)
        }
    }

    private fun handleUpdateInfo(appUpdateListener: AppUpdateListener, appUpdateInfo: AppUpdateInfo) {
        Log.i(TAG, "addOnSuccessListener: ${appUpdateInfo.updateAvailability()}")
        // Only UPDATE_AVAILABLE and UPDATE_NOT_AVAILABLE reach the listener; any other
        // availability, such as an update already in progress, gets no callback at all.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val availableVersionCode = appUpdateInfo.availableVersionCode()
            // A newer version resets the counter so the optional prompt may show again. With 10
            // stored and 12 available, 12 is stored with count 0; a second check at 12 leaves the
            // count as it is.
            if (availableVersionCode > UpdatePreferencesStore.getLatestVersionCode()) {
                val preferencesStore = UpdatePreferencesStore
                preferencesStore.setLatestVersionCode(availableVersionCode)
                preferencesStore.setShowCount(0)
            }
            appUpdateListener.onUpdateAvailable(appUpdateInfo)
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            appUpdateListener.onUpdateNotAvailable(appUpdateInfo)
        }
    }

    private fun handleResumeUpdate(immediate: Boolean, activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // A flexible download that finished while the app was away is installed at this point.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Log.i(TAG, "checkForAppUpdate: InstallStatus.DOWNLOADED")
            completeFlexibleUpdate()
        }
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Log.i(TAG, "checkForAppUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
            // Only the immediate style relaunches a flow already in progress; a flexible flow
            // keeps running without a new launch.
            if (immediate) {
                startAppUpdate(activity, appUpdateInfo, true)
            }
        }
    }

    private fun completeFlexibleUpdate() {
        Log.i(TAG, "completeUpdateAndUnregister ")
        unregisterInstallListener()
        appUpdateManager?.completeUpdate()
    }

    private fun startFlexibleUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            // Removes the listener of any earlier flexible flow before adding the new one, so
            // state changes are not handled twice.
            unregisterInstallListener()
            installStateListener = InstallStateUpdatedListener { installState: InstallState ->
                this.onInstallStateChanged(activity, installState)
            }

            // Registered before the flow is launched so state changes from its very start are
            // seen.
            appUpdateManager?.registerListener(installStateListener!!)

            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                UPDATE_CODE_REQ
            )
        } catch (e: IntentSender.SendIntentException) {
            // If the flow cannot be launched, the listener just registered is removed again.
            Log.e(TAG, "startFlexibleUpdate: ", e)
            unregisterInstallListener()
        }
    }

    private fun onInstallStateChanged(activity: Activity, installState: InstallState) {
        Log.i(TAG, "startFlexibleUpdate:  ${installState.installStatus()}")
        try {
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                // DOWNLOADING arrives repeatedly while the download runs; the null check keeps a
                // single dialog across all of them.
                if (flexibleUpdateDialog == null) {
                    flexibleUpdateDialog = DownloadProgressDialog(activity)
                    flexibleUpdateDialog?.show()
                }
            } else {
                flexibleUpdateDialog?.dismiss()
                flexibleUpdateDialog = null
            }
        } catch (e: Exception) {
            Log.e(TAG, "startFlexibleUpdate: downloading", e)
            flexibleUpdateDialog = null
        }
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            try {
                flexibleUpdateDialog?.dismiss()
                flexibleUpdateDialog = null
            } catch (e: Exception) {
                Log.e(TAG, "startFlexibleUpdate: downloaded", e)
                flexibleUpdateDialog = null
            }
            // Installs the downloaded update and unregisters the listener first.
            completeFlexibleUpdate()
        }
        // A failed or cancelled download ends the flow, so its listener is removed; a new
        // startAppUpdate is needed to try again.
        if (installState.installStatus() == InstallStatus.FAILED ||
            installState.installStatus() == InstallStatus.CANCELED) {
            unregisterInstallListener()
        }
    }

    /**
     * Immediate flows register no install listener; their outcome comes back as an activity result
     * with UPDATE_CODE_REQ.
     */
    private fun startImmediateUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                UPDATE_CODE_REQ
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startImmediateUpdate: ", e)
        }
    }

    private fun unregisterInstallListener() {
        installStateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

}
