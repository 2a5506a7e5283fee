package com.elrino.artimindchatbox.classes.main.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ai.network.ServersStandIn
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageAdapter
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageFirstOpenActivity
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Locale

/** J1/J2: the program's start as Android runs it, from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(40)
        return activity
    }

    private fun launch(): Activity {
        val app = AndroidHost.app()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** Splash -> language list: picks the first language, applies it, and returns the screen started next. */
    private fun firstOpen(): Pair<String, Intent> {
        val splash = launch()
        val language = open(shadowOf(splash).nextStartedActivity)
        assertEquals(LanguageFirstOpenActivity::class.java, language.javaClass)
        layOut(language)
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)
        val code = (list.adapter as LanguageAdapter).currentList.first().languageCode
        list.getChildAt(0).performClick()
        idle(1)
        language.findViewById<View>(R.id.btnApply).performClick()
        idle(1)
        return code to shadowOf(language).nextStartedActivity
    }

    @Test
    fun firstOpenReachesHomeWithTheChosenLanguage() {
        ServersStandIn.start()
        val (code, next) = firstOpen()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(code, Locale.getDefault().language)
        open(next)
    }

    @Test
    fun laterOpenGoesFromSplashToHome() {
        ServersStandIn.start()
        val (_, home) = firstOpen()
        open(home)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle(40)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
