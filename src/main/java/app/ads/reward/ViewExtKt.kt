/*
 * Small animation helpers for views. Two of them build a ViewCompat property animation on alpha
 * with a start delay and a decelerating curve, and they differ only in whether the caller hears
 * about the start or the end. setFadingText chains two view animations so a label fades in, then
 * out, then disappears. The last two create and start a simple fade-in.
 */
package app.ads.reward

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * onEnd is called from the end callback; the start and cancel callbacks do nothing.
 */
fun animateAlpha(
    view: View,
    startDelay: Long,
    alpha: Float,
    duration: Long,
    onEnd: (View) -> Unit
) {
    ViewCompat.animate(view)
        .setStartDelay(startDelay)
        .alpha(alpha)
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {}
            override fun onAnimationEnd(view: View) {
                onEnd(view)
            }

            override fun onAnimationCancel(view: View) {}
        }).start()
}

/**
 * A null text keeps the current text. The view is shown and fades in over 2000 ms; the fade-in's
 * end listener then starts a 1000 ms fade-out, whose end sets GONE, about 3 seconds in all.
 */
fun TextView.setFadingText(context: Context, text: String? = null) {
    text?.let { setText(it) }
    this.visibility = View.VISIBLE

    val fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    val fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

    fadeInAnimation.duration = 2000
    fadeOutAnimation.duration = 1000

    this.animation = fadeInAnimation
    fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // Animation end, start fade out animation
            this@setFadingText.startAnimation(fadeOutAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })

    fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            this@setFadingText.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
}

/**
 * Fades this view to targetAlpha after delay. onStart receives the view when the fade begins.
 */
fun View.showWithDelay(
    delay: Long,
    targetAlpha: Float,
    duration: Long,
    onStart: (View) -> Unit
) {
    ViewCompat.animate(this)
        .setStartDelay(delay)
        .alpha(targetAlpha)
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator(1.2f))
        .setListener(object : ViewPropertyAnimatorListener {
            // Fires after startDelay has elapsed, not when start() is called.
            override fun onAnimationStart(view: View) {
                onStart(view)
            }

            override fun onAnimationEnd(view: View) {}

            override fun onAnimationCancel(view: View) {}
        }).start()
}

/**
 * A 300 ms fade-in.
 */
fun defaultAnimation(): Animation = AlphaAnimation(0f, 1f).apply { duration = 300 }

/**
 * Starts at once, replacing any animation already running on the view.
 */
fun applyAnimation(view: View, animation: Animation) {
    view.startAnimation(animation)
}
