package appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Told the outcome of an update check.
 */
interface AppUpdateListener {
    fun onUpdateAvailable(appUpdateInfo: AppUpdateInfo)

    fun onUpdateNotAvailable(appUpdateInfo: AppUpdateInfo)
}
