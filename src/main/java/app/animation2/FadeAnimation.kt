/*
 * Supplies the adapter library with one 300 ms linear animator that takes a view's alpha from
 * startAlpha, fully transparent by default, up to fully opaque.
 */
package app.animation2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

class FadeAnimation(private val startAlpha: Float = 0f) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        fadeIn.duration = 300
        fadeIn.interpolator = LinearInterpolator()
        return arrayOf(fadeIn)
    }

    companion object
}
