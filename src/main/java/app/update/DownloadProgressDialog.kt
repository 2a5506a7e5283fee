package app.update

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.elrino.inappupdate.R

/**
 * Shown while a flexible update downloads; AppUpdateHelper dismisses it when the download ends.
 */
class DownloadProgressDialog(activity: Activity) : Dialog(activity, R.style.in_app_update_dialog_theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_in_app_update)
        setCancelable(false)
    }
}
