package app.bitmap

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 自定义 Glide Bitmap Target，用于协程异步加载 Bitmap 资源。
 */
class GlideBitmapTarget(
    private val continuation: Continuation<Bitmap>
) : CustomTarget<Bitmap>() {
    /**
     * Glide calls this on the main thread; it resumes the suspended caller with the loaded bitmap.
     */
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        continuation.resume(resource)
    }

    /**
     * No cleanup is needed; the bitmap was already passed to the continuation.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
