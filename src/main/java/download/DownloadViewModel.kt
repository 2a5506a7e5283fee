/*
 * Starts a bitmap download in viewModelScope on the IO dispatcher and sends the outcome to the
 * caller's callback on the main thread.
 */
package download

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import app.fragment.AppFragment
import app.utils.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel : AppFragment() {

    // Function to handle the download process
    fun download(
        context: Context,
        path: String,
        sizeLimit: Int,
        hasWatermark: Boolean,
        @DrawableRes watermarkRes: Int,
        success: (Boolean, Uri?) -> Unit,
        compressEnable: Boolean = true,
        applicationId: String = "com.example.app"
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // applicationId is passed before the callback and compressEnable after it, which
            // differs from this method's parameter order.
            BitmapUtils.download(context, path, sizeLimit, hasWatermark, watermarkRes, applicationId, { isSuccess, uri ->
                withContext(Dispatchers.Main) {
                    success.invoke(isSuccess, uri)
                }
            }, compressEnable)
        }
    }
}
