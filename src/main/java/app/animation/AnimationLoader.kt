/*
 * Sizes a Lottie view and an ImageView from the screen width, then shows one of them for a URL
 * read from a stored preference. bind calls applySizes first and then resolveUrl, which passes the
 * first pipe-separated entry to its callback only if the network or URL check passes. An image URL
 * shows the static view, which hides and clears the animation once loadImage calls back. Any other
 * URL is loaded into the Lottie view, with a bundled raw animation as fallback.
 */
package app.animation

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import app.ads.reward.AppPreferences
import app.ads.reward.addHttpsScheme
import app.ads.reward.isImageUrl
import app.ads.reward.isValidWebUrl
import app.ads.reward.loadImage
import app.utils.ImageUploadHelper
import com.airbnb.lottie.LottieAnimationView
import com.elrino.artimindchatbox.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import extensions.ViewVisibility

class AnimationLoader @Inject constructor(){

    // Uses the first entry of the pipe-separated config value
    private fun resolveUrl(context: Context, callback: (String) -> Unit) {
        val url = addHttpsScheme(
            AppPreferences.getInstance().iconSubHome
                .split("|")
                .firstOrNull()
                ?.trim() ?: ""
        )
        // When both checks fail the callback never runs, so only the sizing takes effect.
        if (ImageUploadHelper.isNetworkConnected(context) || isValidWebUrl(url)) {
            callback(url)
        }
    }

    // Sizes are fractions of the screen width
    private fun applySizes(viewAnim: LottieAnimationView, viewStatic: ImageView) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // At 1080 px wide the animation is 97 px square and the image is 216 px wide.
        val animSize = (screenWidth * 0.09f).toInt()
        viewAnim.layoutParams.apply {
            width = animSize
            height = animSize
        }

        viewStatic.layoutParams.apply {
            width = (screenWidth * 0.2f).toInt()
            height = (screenWidth * 0.080000006f).toInt()
        }
    }

    fun bind(viewAnim: LottieAnimationView, viewStatic: ImageView) {
        applySizes(viewAnim,viewStatic)
        val context = viewAnim.context
        resolveUrl(context) { url ->
            if (isImageUrl(url)) {
                ViewVisibility.show(viewStatic)
                viewStatic.loadImage(url = url) {
                    ViewVisibility.hide(viewAnim)
                    viewAnim.cancelAnimation()
                    viewAnim.setImageDrawable(null)
                }
            } else {
                ViewVisibility.hide(viewStatic)
                viewAnim.playAnimation()
                // The listener is set before the URL load so that a failure of that load reaches
                // it.
                viewAnim.setFailureListener {
                    viewAnim.setAnimation(R.raw.a)
                    viewAnim.playAnimation()
                    Firebase.crashlytics.recordException(it)
                }
                viewAnim.setAnimationFromUrl(url)
            }
        }
    }
}
