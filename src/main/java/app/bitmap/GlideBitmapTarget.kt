package app.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 自定义 Glide Bitmap Target，用于协程异步加载 Bitmap 资源。
 */
class GlideBitmapTarget(
    private val continuation: Continuation<Bitmap>
) : CustomTarget<Bitmap>() {
    private var resumed = false

    /**
     * Glide calls this on the main thread; it resumes the suspended caller with the loaded bitmap.
     */
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        if (resumed) return
        resumed = true
        continuation.resume(resource)
    }

    /**
     * Resumes the suspended caller with an error when the load fails.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (resumed) return
        resumed = true
        continuation.resumeWithException(IllegalStateException("Bitmap load failed"))
    }

    /**
     * If cleared before the bitmap was delivered, resumes the caller with an error.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        if (resumed) return
        resumed = true
        continuation.resumeWithException(IllegalStateException("Bitmap load cleared"))
    }
}
