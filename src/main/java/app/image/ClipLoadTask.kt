/*
 * Loads an image off the main thread and wraps it in a ClipDrawable anchored to the left that
 * clips horizontally. The image is either fetched through Glide from a String source or taken from
 * a BitmapDrawable, then stretched to the ImageView's current size. onPostExecute installs the
 * drawable, wires the SeekBar so its progress drives the clip level, and reports the outcome
 * through Callback2. The view and seek bar are held through weak references, and scaling only
 * happens if the view already has a size when the task runs.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.os.AsyncTask
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar

import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

class ClipLoadTask<T>(
    imageView: ImageView,
    seekBar: SeekBar,
    private val context: Context,
    private val callback: Callback2?
) : AsyncTask<T, Void, ClipDrawable?>() {

    /**
     * Receives touch-tracking start and stop from the seek bar, and one load result from
     * onPostExecute.
     */
    interface Callback2 {
        fun onTrackingChanged(tracking: Boolean)
        fun onLoadResult(success: Boolean)
    }

    private val imageView = WeakReference(imageView)
    private val seekBar = WeakReference(seekBar)

    /**
     * Returns the original bitmap if the view is gone. Returns null if the view has no size yet or
     * scaling throws. Otherwise it returns a copy stretched without filtering to the view's exact
     * size, so the aspect ratio is not kept: a 1000x500 bitmap in a 300x300 view becomes 300x300.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap? {
        return try {
            if (imageView.get() == null) return bitmap
            val width = imageView.get()!!.width
            val height = imageView.get()!!.height
            if (width > 0 && height > 0) {
                Bitmap.createScaledBitmap(bitmap, width, height, false)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun bindSeekBar(drawable: ClipDrawable) {
        // Progress is used directly as the clip level, which runs from 0 to 10000. A seek bar max
        // of 10000 can reveal the whole image, and a progress of 5000 shows the left half.
        seekBar.get()!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                drawable.level = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                callback?.onTrackingChanged(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                callback?.onTrackingChanged(false)
            }
        })
    }

    override fun doInBackground(vararg args: T): ClipDrawable? {
        if (Looper.myLooper() != null) {
            Looper.prepare()
        }
        return try {
            // Only the first argument is used. A String is loaded through Glide, blocking on
            // get(), and anything else is cast to BitmapDrawable. Any exception makes the result
            // null.
            val data = args[0]
            val bitmap: Bitmap = if (data is String) {
                Glide.with(context)
                    .asBitmap()
                    .load(args[0])
                    .submit()
                    .get() as Bitmap
            } else {
                (data as BitmapDrawable).bitmap
            }
            val scaledBitmap = scaleBitmap(bitmap)
            // Falls back to the unscaled bitmap when the view had no size or scaling failed.
            val finalBitmap = scaledBitmap ?: bitmap
            val drawable = BitmapDrawable(context.resources, finalBitmap)
            ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onPostExecute(clipDrawable: ClipDrawable?) {
        if (imageView.get() != null) {
            if (clipDrawable != null) {
                bindSeekBar(clipDrawable)
                imageView.get()!!.setImageDrawable(clipDrawable)
                if (clipDrawable.level != 0) {
                    clipDrawable.level = 5000
                } else {
                    clipDrawable.level = seekBar.get()!!.progress
                }
                callback?.onLoadResult(true)
            } else {
                callback?.onLoadResult(false)
            }
        } else {
            callback?.onLoadResult(false)
        }
    }
}
