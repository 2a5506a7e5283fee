/*
 * Shows short-duration toasts from either a string resource or a literal message. The resource
 * overloads resolve the text and then delegate to the string overload.
 */
package app.bitmap

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    fun showToast(context: Context, @StringRes resId: Int) {
        showToast(context, context.getString(resId))
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastRes(context: Context, @StringRes resId: Int) {
        showToast(context, resId)
    }
}
