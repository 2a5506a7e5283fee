/*
 * One test walks INSaveSuccessfullyActivity as the result screen opens it. A small PNG in cacheDir
 * becomes a content Uri through the FileProvider, and ActivityNavigator.openSaveSuccess starts the
 * screen from a plain activity. With rateSave at 1, the rating dialog is up once the looper idles.
 * A hand-built FeedbackActivity answer comes back as an ACTION_SEND_MULTIPLE e-mail, Others shares
 * the same Uri through the chooser, and home starts HomeActivity.
 */
package com.elrino.artimindchatbox.classes.india.savesuccess

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.databinding2.BaseScreenBinding
import app.utils.AppPrefs
import com.cyrilix.control.R
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.manager.ActivityNavigator
import host.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Save and share with rate and feedback: the save screen that the result screen opens shares the
 * saved photo through the FileProvider, asks for a rating on the first save, sends a low rating's feedback
 * as an e-mail, and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class INSaveSuccessfullyActivityTest {

    @Test
    fun sharesTheSavedPhotoAsksARatingMailsTheFeedbackAndGoesHome() {
        val app = AndroidHost.app()
        // The result screen counts the save before it opens this screen.
        AppPrefs(app).rateSave = 1
        val file = File(app.cacheDir, "result.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a provider declared for the app; getUriForFile throws for an
        // unknown authority or a file outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", file)
        val result = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityNavigator.getInstance().openSaveSuccess(result, uri, finishSource = false)
        val intent = shadowOf(result).nextStartedActivity
        assertEquals(INSaveSuccessfullyActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(INSaveSuccessfullyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // getBinding reads the binding kept on the content view's first child; it is null, and the
        // !! fails, if the layout was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<BaseScreenBinding>(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )!!

        // Two stars on the first save: the feedback screen, whose answer becomes the feedback e-mail.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 2f
        dialog.findViewById<View>(R.id.btn_rate)!!.performClick()
        val feedback = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FeedbackActivity::class.java.name, feedback.intent.component?.className)
        // The keys are the extras that sendFeedbackEmail is fed from in ReviewHelperTest: topics,
        // images (empty here) and text.
        val answer = Intent()
            .putStringArrayListExtra("LIST_OPTION", arrayListOf("Quality"))
            .putStringArrayListExtra("LIST_IMAGE", arrayListOf())
            .putExtra("TEXT_FEEDBACK", "The faces look blurred")
        shadowOf(activity).receiveResult(feedback.intent, Activity.RESULT_OK, answer)
        // Idling lets the result callback run and start the e-mail before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        // The text begins with the feedback line, a newline, then "tag:" and the chosen topic,
        // "Quality".
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The faces look blurred\ntag:Quality"))

        // "Others": the system chooser with the saved photo.
        binding.btnOthers.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        binding.imgHome.performClick()
        // nextStartedActivity takes each started intent off the queue, so the e-mail and chooser
        // reads above must come first or this read returns one of them.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
