package com.elrino.artimindchatbox.classes.main.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.alledor.AlleDorFragment
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.R
import host.AndroidHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The way in from the start on a phone of 360 x 740 dp, by touch: each control that the walk looks at or touches
 * has a size, lies inside the window and takes the touch that lands on its middle.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class PhoneWalkTest {

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(40) }
    }

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** Fails unless [view] shows with a size inside the window of [root]. */
    private fun onScreen(root: View, view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("${name(view)} shows", view.isShown)
        assertTrue("${name(view)} has a size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        assertTrue("${name(view)} lies inside the window: ${at.toList()} ${view.width}x${view.height}",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
    }

    /**
     * Fails unless each control under [root] that shows and listens to clicks has a size and lies across the window
     * (one in a scrolling list or pager may lie further on, to be scrolled to).
     */
    private fun controls(root: View) {
        fun visit(view: View, scrolled: Boolean) {
            if (view.visibility != View.VISIBLE) return
            if (view.hasOnClickListeners()) {
                val at = IntArray(2).also(view::getLocationInWindow)
                assertTrue("${name(view)} has a size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
                assertTrue("${name(view)} lies across the window: x ${at[0]}, ${view.width} wide", scrolled || at[0] >= 0 && at[0] + view.width <= root.width)
            }
            val scrolls = scrolled || view is RecyclerView || view is ScrollView || view is HorizontalScrollView || view is NestedScrollView
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { visit(group.getChildAt(it), scrolls) } }
        }
        visit(root, false)
    }

    /** Touches the middle of [view] through the window of [root], as a finger does, and fails unless the touch reaches it. */
    private fun touch(root: View, view: View) {
        onScreen(root, view)
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        var reached = false
        // The view's own touch listener, if any, goes on running: the probe only notes that the touch came.
        val listeners = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        val own = listeners.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(listeners) as View.OnTouchListener?
        view.setOnTouchListener { v, event -> reached = true; own?.onTouch(v, event) ?: false }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        view.setOnTouchListener(own)
        assertTrue("a touch on the middle of ${name(view)} reaches it", reached)
        idle()
    }

    @Test
    fun fromTheStartEachControlOnTheWayHasASizeOnTheScreenAndTakesItsTouch() {
        ServersStandIn.start()
        val app = AndroidHost.app()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val language = open(shadowOf(splash).nextStartedActivity)
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)
        touch(language.window.decorView, list.getChildAt(0))
        touch(language.window.decorView, language.findViewById(R.id.btnApply))
        val home = open(AndroidHost.awaitStartedActivity(language))
        val homeWindow = home.window.decorView
        controls(homeWindow)
        // The settings button of the Art tab's header.
        touch(homeWindow, home.findViewById(R.id.nextIcon))
        val settings = open(AndroidHost.awaitStartedActivity(home))
        controls(settings.window.decorView)
        // Settings' Premium row and the paywall that it opens, with its Continue.
        touch(settings.window.decorView, settings.findViewById(R.id.h5))
        val paywall = open(AndroidHost.awaitStartedActivity(settings))
        controls(paywall.window.decorView)
        onScreen(paywall.window.decorView, paywall.findViewById(R.id.c0))
        // The banner's try button and a style of the first category open the style's preview; then its Try now,
        // and the photo selection screen's Next.
        val art = (home as FragmentActivity).supportFragmentManager.fragments.first { it is AlleDorFragment }
        fun preview() = art.childFragmentManager.findFragmentByTag("PreviewStyleDialogFragment") as DialogFragment
        touch(homeWindow, home.findViewById(R.id.b6))
        idle(5)
        preview().requireDialog().window!!.decorView.let { touch(it, it.findViewById(R.id.previewImage)) }
        val styles = home.findViewById<RecyclerView>(R.id.cards).getChildAt(0).findViewById<RecyclerView>(R.id.listRecyclerView)
        touch(homeWindow, styles.getChildAt(0))
        val previewWindow = preview().requireDialog().window!!.decorView
        controls(previewWindow)
        touch(previewWindow, previewWindow.findViewById(R.id.actionButton))
        val selection = open(AndroidHost.awaitStartedActivity(home))
        controls(selection.window.decorView)
        onScreen(selection.window.decorView, selection.findViewById(R.id.leftPanel))
        // The Text to image tab: its Generate lies above the bottom navigation.
        val tabs = home.findViewById<View>(R.id.bottomNavigation)
        touch(homeWindow, home.findViewById(R.id.nav_text_to_image))
        idle(5)
        controls(homeWindow)
        val generate = home.findViewById<View>(R.id.F)
        onScreen(homeWindow, generate)
        assertTrue("Generate lies above the bottom navigation", IntArray(2).also(generate::getLocationInWindow)[1] + generate.height <= tabs.top)
        // The AI Tools tab: its first tool opens that tool's intro, whose button shows.
        touch(homeWindow, home.findViewById(R.id.nav_ai_tools))
        idle(5)
        controls(homeWindow)
        touch(homeWindow, home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0))
        val intro = open(AndroidHost.awaitStartedActivity(home))
        controls(intro.window.decorView)
    }
}
