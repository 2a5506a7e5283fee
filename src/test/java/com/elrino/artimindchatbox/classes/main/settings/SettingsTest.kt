/*
 * Drives MainActivity's settings screen on the application that AndroidHost.app() creates. One
 * test picks a language that is not English and checks that the choice is stored in preferences,
 * the default locale and the activity's configuration, and that the onboarding screen is started
 * next. The other clicks three rows and checks each intent they start. Both tests idle the main
 * looper after every click, so posted work has run before anything is read.
 */
package com.elrino.artimindchatbox.classes.main.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.language.SettingLanguageAdapter
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Locale

/** The settings screen (MainActivity, SettingsFragment) and its language screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {

    @Test
    fun settingsChangeTheLanguage() {
        // With the lazy application, this call is what creates it.
        val app = AndroidHost.app()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idles first and then lays out the whole window, so RecyclerView rows exist as children
        // before the test reads them.
        fun layOut() {
            shadowOf(Looper.getMainLooper()).idle()
            AndroidHost.layOut(main.window.decorView)
        }
        layOut()
        // After this click and another layout pass, the screen holds recycler_view with a
        // SettingLanguageAdapter.
        main.findViewById<View>(R.id.J0).performClick()
        layOut()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        val languages = (list.adapter as SettingLanguageAdapter).items
        // Picks the first code other than "en", so the assertions cannot pass by the locale simply
        // staying English; if every code were "en", indexOfFirst would return -1 and the next line
        // would throw.
        val position = languages.indexOfFirst { it.codeLanguage != "en" }
        val code = languages[position].codeLanguage
        // Treats the adapter position as the child index, which holds because the list has just
        // been laid out from its top.
        list.getChildAt(position).performClick()
        main.findViewById<View>(R.id.L2).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The choice is stored in the preferences file named "<packageName>_pref", opened with
        // mode 0 (private), under the key LanguageAppCode.
        assertEquals(code, app.getSharedPreferences("${app.packageName}_pref", 0).getString("LanguageAppCode", null))
        assertEquals(code, Locale.getDefault().language)
        assertEquals(code, main.resources.configuration.locales[0].language)
        assertEquals(OnBoardingByStepActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsRowsOpenWhatTheyName() {
        val app = AndroidHost.app()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the intents started while MainActivity set itself up, so each tap below reads back
        // only the intent it caused.
        shadowOf(app).clearNextStartedActivities()
        // Clicks the view, lets its posted work run, and returns the intent that the click
        // started.
        fun tap(id: Int): Intent {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(main).nextStartedActivity
        }
        // Premium: the app's own paywall; manage subscriptions: the store's page; contact: a share chooser.
        assertEquals(app.packageName, tap(R.id.h5).component!!.packageName)
        assertEquals("https://play.google.com/store/account/subscriptions", tap(R.id.D5).dataString)
        // The chooser wraps the real intent in EXTRA_INTENT; the typed getParcelableExtra overload
        // is used to read it back.
        assertEquals(Intent.ACTION_SEND, tap(R.id.T5).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
