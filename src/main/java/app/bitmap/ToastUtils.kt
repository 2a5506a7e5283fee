package app.bitmap

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showToastRes(@StringRes resId: Int) {
    showToast(getString(resId))
}

/**
 * Shows a short toast; call it from a thread with a Looper, normally the main thread.
 */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
