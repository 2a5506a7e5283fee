/*
 * Loads url into imageView with Glide and reports the outcome to an ImageLoadListener. onLoaded
 * gets the drawable when it is ready, and onError gets Glide's exception, or a new one naming url
 * when Glide gives none.
 */
package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads an image (still or animated) into an ImageView through Glide and reports the outcome.
 */
class ImageLoader {
    interface ImageLoadListener {
        fun onLoaded(resource: Drawable)
        fun onError(error: Throwable)
    }

    fun load(context: Context, url: String, imageView: ImageView, listener: ImageLoadListener) {
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                listener.onError(e ?: GlideException("Could not load $url"))
                // Returning false leaves the failure unhandled here, so Glide still lets the
                // target handle it as usual.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                listener.onLoaded(resource)
                // False again, so Glide still sets the drawable into imageView after the listener
                // is told.
                return false
            }
        }).into(imageView)
    }
}
