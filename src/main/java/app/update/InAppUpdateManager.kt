/*
 * Decides, from a configured style string, whether and how to offer an app update when
 * checkUpdateApp runs, and hands the actual flow to AppUpdateHelper. The style is one of
 * off_pop_up_update, optional_update or force_update. Any other value makes checkUpdateApp do
 * nothing, and its callback is never called. The callback gets true when an update flow is
 * launched and false when none will be shown. The optional style is limited by a per-version show
 * counter in UpdatePreferencesStore and by a once-per-configure flag. A force update that is not
 * accepted is checked and offered again.
 */
package app.update

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import appupdate.AppUpdateListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import java.lang.ref.WeakReference

class InAppUpdateManager : Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so this singleton does not keep an activity alive; set by checkUpdateApp and
     * read by the show methods and onUpdateFlowResult.
     */
    private var activityRef: WeakReference<Activity>? = null

    var updateStyle: String = "off_pop_up_update"
        private set

    private var maxShowTimes = 1
    /**
     * True once an optional prompt has been launched; only configure clears it.
     */
    private var updateShown = false

    var suppressed: Boolean = false

    companion object {
        private const val TAG = "AppUpdateManager"

        private var instance: InAppUpdateManager? = null

        /**
         * The first call creates the instance and initializes the preferences store and analytics
         * with the given context; later calls ignore the context.
         */
        fun getInstance(context: Context): InAppUpdateManager {
            if (instance == null) {
                instance = InAppUpdateManager()
                UpdatePreferencesStore.init(context)
                UpdateAnalytics.initialize(context)
            }
            return instance!!
        }
    }

    private fun showForceUpdate(
        appUpdateInfo: AppUpdateInfo,
        onShowInAppUpdate: (Boolean) -> Unit
    ) {
        val activity = activityRef?.get() ?: return
        try {
            // The flow is launched only while the activity's window is on screen; otherwise
            // nothing happens and the callback is not called.
            if (activity.window.decorView.isShown) {
                onShowInAppUpdate.invoke(true)
                AppUpdateHelper.startAppUpdate(activity, appUpdateInfo, true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onConfirmUpdate: ", e)
        }
    }

    private fun showOptionalUpdate(
        appUpdateInfo: AppUpdateInfo,
        onShowInAppUpdate: (Boolean) -> Unit
    ) {
        // When suppressed or already shown, this returns without calling the callback.
        if (suppressed) {
            return
        }
        if (updateShown) {
            return
        }

        val updatePreferences = UpdatePreferencesStore
        // With maxShowTimes 1, the first prompt moves the count from 0 to 1, and later checks get
        // false here until a newer version code resets the count to 0.
        if (updatePreferences.getShowCount() >= maxShowTimes) {
            onShowInAppUpdate.invoke(false)
            return
        }
        if (updateShown) {
            return
        }

        val activity = activityRef?.get()
        if (activity != null) {
            try {
                if (activity.window.decorView.isShown) {
                    updateShown = true
                    onShowInAppUpdate.invoke(true)
                    // Log analytics
                    val versionCode = appUpdateInfo.availableVersionCode()
                    UpdateAnalytics.logOptionalUpdateShown(versionCode)
                    updatePreferences.setShowCount(updatePreferences.getShowCount() + 1)
                    AppUpdateHelper.startAppUpdate(activity, appUpdateInfo, false)
                }
            } catch (e: Exception) {
                Log.e(TAG, "onConfirmUpdate: ", e)
            }
        }
    }

    fun checkPendingUpdate(activity: Activity) {
        // The force style relaunches a flow in progress as immediate; other styles only complete a
        // finished flexible download.
        AppUpdateHelper.resumeUpdateCheck(activity, updateStyle == "force_update")
    }

    fun checkUpdateApp(activity: Activity, onShowInAppUpdate: ((Boolean) -> Unit)) {
        Log.e(TAG, "checkUpdateApp: $updateStyle ")
        // Kept so the asynchronous availability result and a later onUpdateFlowResult can reach
        // the activity.
        activityRef = WeakReference(activity)
        when (updateStyle) {
            "off_pop_up_update" -> onShowInAppUpdate.invoke(false)
            "optional_update" ->
                AppUpdateHelper.checkForUpdate(activity, object : AppUpdateListener {
                    override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                        showOptionalUpdate(appUpdateInfo, onShowInAppUpdate)
                    }

                    override fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo) {
                        onShowInAppUpdate.invoke(false)
                    }
                })

            "force_update" ->
                AppUpdateHelper.checkForUpdate(activity, object : AppUpdateListener {
                    override fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
                        showForceUpdate(appUpdateInfo, onShowInAppUpdate)
                    }

                    override fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo) {
                        onShowInAppUpdate.invoke(false)
                    }
                })
        }
    }

    fun onUpdateFlowResult(requestCode: Int, resultCode: Int, onShowInAppUpdate: (Boolean) -> Unit) {
        if (requestCode == AppUpdateHelper.UPDATE_CODE_REQ && resultCode != RESULT_OK) {
            Log.e(TAG, "Update flow failed! Result code: $resultCode")
            // If the update is cancelled or fails, you can request to start the update again
            // Only the force update is started again
            if (updateStyle == "force_update") {
                val activity = activityRef?.get()
                if (activity != null) {
                    // Runs the whole availability check again, so a forced update reappears after
                    // it was dismissed or failed.
                    checkUpdateApp(activity, onShowInAppUpdate)
                }
            }
        }
    }

    fun configure(style: String, maxCount: Int) {
        updateStyle = style
        maxShowTimes = maxCount
        // Clears the once-per-configure flag so the new configuration may show an optional prompt
        // again.
        updateShown = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference when any activity is destroyed, not only the one stored.
        activityRef = null
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
