package image.callback

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

/**
 * Callbacks for image load events; all of them are invoked on the main thread.
 */
interface LoadCallback {
    /**
     * Every method has an empty default, so implementers override only the events they need.
     */
    @MainThread
    fun onLoadStarted(placeholder: Drawable?) {
    }

    @MainThread
    fun onLoadCleared(placeholder: Drawable?) {
    }

    @MainThread
    fun onLoadFailed(errorDrawable: Drawable?) {
    }
}
