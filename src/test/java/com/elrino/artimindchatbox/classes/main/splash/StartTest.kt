/*
 * Starts the app as Android would, from the manifest's launcher intent. Each test follows the
 * screens by reading the intent an activity started and building that activity with Robolectric.
 * The tests cover the first open through the language list, consent screens, two onboarding
 * styles, links and notifications on a later open, and the US home's tabs. firstOpen is the base
 * that throughQuestions builds on, and onboard builds on throughQuestions. laterOpen expects an
 * earlier run in the same test to have passed the first open. startWith overrides AppPreferences
 * after one second for the remote config, so it has to run before launch.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AppPreferences
import app.ai.network.ServersStandIn
import app.texttoimage.InTextToImageFragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingQuestionActivity
import com.elrino.artimindchatbox.classes.main.onboardv2.OnboardingV2Activity
import com.elrino.artimindchatbox.classes.main.subscription.NewSubscriptionActivity
import com.elrino.artimindchatbox.cmp.ConsentCustomActivity
import com.elrino.artimindchatbox.cmp.ConsentTutorialActivity
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageAdapter
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageFirstOpenActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import java.util.Locale

/** The program's start as Android runs it, from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    /**
     * idleFor moves Robolectric's clock forward and runs the main-looper tasks that fall due, so
     * idle(40) covers forty seconds of delays without waiting that long in real time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Starts App and lets the remote config's values land, then [settings] stand for other values on that service. */
    private fun startWith(settings: AppPreferences.() -> Unit) {
        AndroidHost.app()
        // One second of looper time for the remote config's values to arrive; only then are the
        // overrides applied, so the remote values cannot replace them.
        idle(1)
        AppPreferences.getInstance().settings()
    }

    private fun open(intent: Intent): Activity {
        // The class comes from the intent's component; asSubclass throws if the named class is not
        // an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Forty seconds of looper time let the delayed work that the screen posts at start run
        // before the caller looks at what it started.
        idle(40)
        return activity
    }

    private fun launch(): Activity {
        val app = AndroidHost.app()
        // The !! fails the test if the manifest declares no launcher intent for the package.
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun layOut(activity: Activity) = AndroidHost.layOut(activity.window.decorView)

    /** Splash -> language list: picks the first language, applies it, and returns the screen started next. */
    private fun firstOpen(): Pair<String, Intent> {
        val splash = launch()
        val language = open(shadowOf(splash).nextStartedActivity)
        assertEquals(LanguageFirstOpenActivity::class.java, language.javaClass)
        layOut(language)
        val list = language.findViewById<RecyclerView>(R.id.recycler_view)
        // The code is read from the adapter's first item, the same row that is clicked below as
        // child 0.
        val code = (list.adapter as LanguageAdapter).currentList.first().languageCode
        list.getChildAt(0).performClick()
        idle(1)
        language.findViewById<View>(R.id.btnApply).performClick()
        idle(1)
        // The result pairs the chosen code with whatever the language screen started after Apply.
        return code to shadowOf(language).nextStartedActivity
    }

    @Test
    fun firstOpenReachesHomeWithTheChosenLanguage() {
        ServersStandIn.start()
        val (code, next) = firstOpen()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals(code, Locale.getDefault().language)
        // Home is built as well, so the test also fails if that screen cannot start.
        open(next)
    }

    /** A later open from [intent] (a link or a notification's extras): the screen the splash starts. */
    private fun laterOpen(intent: Intent): Intent {
        // Clears intents from earlier screens, so the intent returned is the one this splash
        // starts.
        shadowOf(AndroidHost.app()).clearNextStartedActivities()
        // setClass keeps the intent's action, data and extras but sends it to SplashActivity.
        return shadowOf(open(intent.setClass(AndroidHost.app(), SplashActivity::class.java))).nextStartedActivity
    }

    @Test
    fun linksAndNotificationsReachTheScreenTheyName() {
        // Links and notifications are read once the user has been through the onboarding.
        open(onboard())
        val tabLink = laterOpen(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/home?tab=textToImage")))
        val home = open(tabLink) as HomeActivity
        // The tab named in the link decides which fragment Home puts in fragment_container.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragment_container) is InTextToImageFragment)
        val subLink = laterOpen(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/sub")))
        // The subscription link is passed on with trigger_from_deeplink set to true.
        assertTrue(subLink.getBooleanExtra("trigger_from_deeplink", false))
        val download = laterOpen(Intent().putExtra("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DOWNLOAD"))
        // A notification extra of type NOTIFICATION_DOWNLOAD leads the splash to the three package
        // subscription screen.
        assertEquals(UsSubscriptionConvertThreePackageActivity::class.java.name, download.component!!.className)
    }

    @Test
    fun consentOnShowsTheConsentScreensBeforeTheLanguage() {
        ServersStandIn.start()
        startWith {
            setEnableUmp(true)
            setRequestConsentFlow("v1")
        }
        // Granted before the splash starts, so the notification permission is already held.
        shadowOf(AndroidHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = launch()
        // The consent screen is started for a result, so it is read from
        // nextStartedActivityForResult.
        val first = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(ConsentTutorialActivity::class.java.name, first.component!!.className)
        val tutorial = open(first)
        tutorial.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(tutorial.isFinishing)
        // Delivers a cancel to the splash as if the tutorial had returned it.
        shadowOf(splash).receiveResult(first, Activity.RESULT_CANCELED, null)
        idle(1)
        // The system's consent is still missing: the app's own screen asks again, then the start goes on.
        val again = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(ConsentCustomActivity::class.java.name, again.component!!.className)
        shadowOf(splash).receiveResult(again, Activity.RESULT_CANCELED, null)
        idle(40)
        // Only after the second cancel and forty seconds of looper time does the splash start the
        // language list.
        assertEquals(LanguageFirstOpenActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** First open with the settings' onboarding on, in [style]: language, the question pages (an answer each); returns the screen they start. */
    private fun throughQuestions(style: String): Activity {
        ServersStandIn.start()
        // Turns both onboarding screens on with the given style before the first open.
        startWith {
            setFirstOnboardScr(true)
            setSecondOnboardScr(true)
            setOnboardingStyle1(style)
        }
        val (_, next) = firstOpen()
        assertEquals(OnboardingQuestionActivity::class.java.name, next.component!!.className)
        val questions = open(next)
        layOut(questions)
        // The first answer on the first page is clicked, and then the page's next control.
        questions.findViewById<RecyclerView>(R.id.t6).getChildAt(0).performClick()
        questions.findViewById<View>(R.id.M).performClick()
        idle(1)
        // The feature page: its answers show, and one tapped shows Next.
        AndroidHost.idleUntil("the feature page's answers") {
            layOut(questions)
            questions.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) != null
        }
        questions.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        questions.findViewById<View>(R.id.tvNextAction).performClick()
        return open(AndroidHost.awaitStartedActivity(questions))
    }

    /** The onboarding with the settings' own style: its steps to the end; returns what the last step starts. */
    private fun onboard(): Intent {
        // The cast fails the test if the "ads" style leads to any screen other than
        // OnBoardingByStepActivity.
        val steps = throughQuestions("ads") as OnBoardingByStepActivity
        var last: Intent? = null
        // Clicks the title at most ten times, idling one second after each click, and stops
        // clicking once a step has started something; the !! below fails if none of the ten clicks
        // started anything.
        repeat(10) {
            if (last == null) {
                steps.binding.titleText.performClick()
                idle(1)
                last = shadowOf(steps).nextStartedActivity
            }
        }
        return last!!
    }

    @Test
    fun onboardingThatTheSettingsTurnOnComesBeforeHome() {
        // With the onboarding turned on, the last step's intent must lead to Home.
        assertEquals(HomeActivity::class.java.name, onboard().component!!.className)
    }

    @Test
    fun theSubscriptionOnboardingEndsOnThePaywall() {
        val onboarding = throughQuestions("sub") as OnboardingV2Activity
        layOut(onboarding)
        val pager = onboarding.binding.pager
        // Jumps to the last page without animation, then lays out again so the drag starts from
        // that page.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        layOut(onboarding)
        pager.beginFakeDrag()
        // A fake drag of 200 pixels to the left tries to go past the last page, which must start
        // NewSubscriptionActivity.
        pager.fakeDragBy(-200f)
        pager.endFakeDrag()
        idle(1)
        assertEquals(NewSubscriptionActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // The onboarding ran once: a later open goes from the splash to Home.
        val next = laterOpen(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun usHomeStartedAsTheHostStartsItSwitchesItsTabs() {
        ServersStandIn.start()
        // Built directly from an intent for UsHomeActivity instead of going through the splash.
        val home = open(Intent(AndroidHost.app(), UsHomeActivity::class.java)) as UsHomeActivity
        // The classes of the fragments that are visible at the time of the call.
        fun shown() = home.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        // The settings make text to image the first tab.
        assertEquals(listOf(TextToImageFragment::class.java), shown())
        home.binding.bottomNavigation.selectedItemId = R.id.Jb
        idle(1)
        // Selecting item Jb in the bottom navigation must leave UsAlleDorFragment as the only
        // visible fragment.
        assertEquals(listOf(UsAlleDorFragment::class.java), shown())
    }

    @Test
    fun laterOpenGoesFromSplashToHome() {
        ServersStandIn.start()
        val (_, home) = firstOpen()
        open(home)
        val next = laterOpen(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // Once the first open has reached Home, a later launch must lead from the splash straight
        // to Home.
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
    }
}
