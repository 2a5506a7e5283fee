/*
 * Holds three bitmap-pair channels, each read through a private flow made by receiveAsFlow, so
 * each element reaches only one collector. The channels are rendezvous channels by default.
 */
package app.preview.tools

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class BitmapFlowViewModel : ViewModel() {
    private val pendingBitmaps = Channel<Pair<Bitmap, Bitmap>>()
    private val pendingBitmapFlow: Flow<Pair<Bitmap, Bitmap>> = pendingBitmaps.receiveAsFlow()
    private val processedBitmaps = Channel<Pair<Bitmap, Bitmap>>()
    private val processedBitmapFlow: Flow<Pair<Bitmap, Bitmap>> = processedBitmaps.receiveAsFlow()
    private val resultBitmaps = Channel<Pair<Bitmap, Bitmap>>()
    private val resultBitmapFlow: Flow<Pair<Bitmap, Bitmap>> = resultBitmaps.receiveAsFlow()

    /**
     * Cancelling all three channels when the ViewModel is cleared ends any suspended senders and
     * any flow collectors.
     */
    override fun onCleared() {
        super.onCleared()
        processedBitmaps.cancel()
        resultBitmaps.cancel()
        pendingBitmaps.cancel()
    }
}
