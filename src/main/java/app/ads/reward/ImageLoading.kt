/*
 * Kotlin extension helpers that show images and colors on views. URL and file-path loaders turn
 * their input into a Uri and pass it to loadBlurredUri. That function builds a Fresco request,
 * adds a blur postprocessor only when the radius is positive, and installs a new controller built
 * on the previous one. loadBlurredFile does the same from a file request. Glide serves plain
 * ImageViews, and the remaining helpers paint left-to-right gradients onto backgrounds and text.
 */
package app.ads.reward

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import java.io.File

/**
 * Left-to-right gradient stops, shared with callers: the array itself, so a caller that writes into it
 * changes the colors every later caller sees.
 */
val gradientColors: IntArray = intArrayOf(
    Color.parseColor("#8170EA"),
    Color.parseColor("#BD8AD2"),
    Color.parseColor("#D98E94"),
    Color.parseColor("#E18C84")
)

val shadowColors: IntArray = intArrayOf(
   Color.parseColor("#141414"),
   Color.parseColor("#80211919"),
   Color.parseColor("#7F141414"),
   Color.parseColor("#00141414")
)

/**
 * The default radius of 0 loads the image unblurred, and loadBlurredUri clamps larger radii.
 */
fun SimpleDraweeView.loadUrl(url: String, blurRadius: Int = 0) {
    loadBlurredUri(Uri.parse(url), blurRadius)
}

fun SimpleDraweeView.loadFile(path: String, blurRadius: Int = 0) {
    loadBlurredUri(Uri.fromFile(File(path)), blurRadius)
}

/**
 * Puts the numeric id as the path of a res-scheme Uri; unlike the other loaders, this one never
 * goes through the blur path.
 */
fun SimpleDraweeView.loadResource(resId: Int) {
    setImageURI(Uri.Builder().scheme("res").path("$resId").build())
}

fun SimpleDraweeView.loadBlurredFile(
    path: String,
    blurRadiusDp: Int = 0
) {
    // The radius is capped at 25, so 40 becomes 25. A value of 0 or less takes the unblurred
    // branch below.
    val radius = if (blurRadiusDp > 25) 25 else blurRadiusDp
    val request = if (blurRadiusDp > 0) {
        ImageRequestBuilder
            .fromRequest(ImageRequest.fromFile(File(path)))
            .setPostprocessor(BlurPostProcessor(radius, context))
            .build()
    } else {
        ImageRequestBuilder
            .fromRequest(ImageRequest.fromFile(File(path)))
            .build()
    }

    // setOldController hands Fresco the view's current controller to reuse, and the built result
    // replaces it on the view.
    controller = Fresco
        .newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(controller)
        .build()
}

fun SimpleDraweeView.loadBlurredUri(
    uri: Uri,
    blurRadiusDp: Int
) {
    // Same clamp as loadBlurredFile: 30 gives 25, and 10 stays 10.
    val radius = if (blurRadiusDp > 25) 25 else blurRadiusDp
    val request = if (blurRadiusDp > 0) {
        ImageRequestBuilder
            .newBuilderWithSource(uri)
            .setPostprocessor(BlurPostProcessor(radius, context))
            .build()
    } else {
        ImageRequestBuilder
            .newBuilderWithSource(uri)
            .build()
    }

    controller = Fresco
        .newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(controller)
        .build()
}

/**
 * Glide loads the path asynchronously, and the placeholder shows until the drawable arrives.
 */
fun ImageView.loadGlide(path: String, @DrawableRes placeholderRes: Int = R.drawable.K1) {
    Glide.with(context)
        .asDrawable()
        .placeholder(placeholderRes)
        .load(path)
        .into(object : ImageViewTarget<Drawable>(this) {
            // resource may be null. It is set on the ImageView exactly as given, so a null clears
            // the image.
            override fun setResource(resource: Drawable?) {
                this@loadGlide.setImageDrawable(resource)
            }
        })
}

/**
 * Replaces any existing background. The array is handed to GradientDrawable, so gradientColors can
 * be passed here.
 */
fun View.setGradientBackground(colors: IntArray) {
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    // A zero radius keeps the corners square.
    gradientDrawable.cornerRadius = 0f
    background = gradientDrawable
}

fun TextView.applyTextGradient(startColor: Int, endColor: Int) {
    val colors = intArrayOf(startColor, endColor)
    val positions = floatArrayOf(0f, 1f)

    // From Q on, the measured text bounds set the gradient span. Earlier versions use the
    // measured advance width of the text.
    val textWidth: Float = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val r = Rect()
        paint.getTextBounds(text, 0, text.length, r)
        r.width().toFloat()
    } else {
        paint.measureText(text, 0, text.length)
    }

    // The gradient runs from x=0 to the measured width, and CLAMP holds the end colors beyond it.
    // The width is measured only here, so call again after the text or text size changes.
    val shader = LinearGradient(0f, 0f, textWidth, 0f, colors, positions, Shader.TileMode.CLAMP)
    paint.shader = shader
}
