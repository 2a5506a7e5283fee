/*
 * Follows the rating dialog that ReviewHelper.showRatingDialog shows on a host activity, through
 * its exits. Two stars mark the rate done in AppPrefs and start FeedbackActivity through the
 * launcher registered on the host. The test drives that screen, hands its result back to the
 * host's registry and passes the extras to sendFeedbackEmail. Four stars also mark the rate done
 * but start no activity for result, and closing the dialog leaves the rate open.
 */
package app.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyrilix.control.R
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewHelperTest {

    @Test
    fun lowRatingOpensFeedbackAndEndsInTheFeedbackEmail() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var feedback: ActivityResult? = null
        // Registering on the host's activityResultRegistry is what lets receiveResult below reach
        // this callback and fill feedback.
        val launcher = host.activityResultRegistry.register(
            "feedback", ActivityResultContracts.StartActivityForResult()
        ) { feedback = it }

        // Two stars: the rate is marked done and the feedback screen opens instead of a store review.
        ReviewHelper.showRatingDialog(host, false, launcher)
        // getLatestDialog returns the dialog shown most recently, so it is read straight after
        // showRatingDialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 2f
        dialog.findViewById<View>(R.id.btn_rate)!!.performClick()
        assertTrue(AppPrefs(host).isRateInApp)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(FeedbackActivity::class.java.name, started.intent.component?.className)

        // The user picks the first topic, writes a line and sends.
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        val tags = screen.findViewById<RecyclerView>(R.id.rv_tags)!!
        // A RecyclerView lays out no children until it is measured and laid out; without these two
        // calls findViewHolderForAdapterPosition(0) returns null and the !! fails.
        tags.measure(0, 0)
        tags.layout(0, 0, 1000, 200)
        val firstTag = tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_tag)!!
        firstTag.performClick()
        screen.findViewById<EditText>(R.id.edt_feedback)!!.setText("The faces look blurred")
        screen.findViewById<View>(R.id.btn_send)!!.performClick()
        assertTrue(screen.isFinishing)
        val answer = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        // receiveResult delivers the answer as the system would, and idling the main looper lets
        // the registry run the callback, so feedback is set before it is read.
        shadowOf(host).receiveResult(started.intent, answer.resultCode, answer.resultIntent)
        ShadowLooper.idleMainLooper()
        val data = feedback!!.data!!

        // What the home screen does with the answer: the feedback e-mail with the topics and the text.
        ReviewHelper.sendFeedbackEmail(
            data.getStringArrayListExtra("LIST_OPTION"),
            data.getStringArrayListExtra("LIST_IMAGE"),
            data.getStringExtra("TEXT_FEEDBACK"),
            "device",
            host
        )
        val email = shadowOf(host).nextStartedActivity
        assertNotNull(email)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        val text = email.getStringExtra(Intent.EXTRA_TEXT)!!
        val firstTopic = host.resources.getStringArray(R.array.feedback_tags)[0]
        // The text begins with the written line, a newline, then "tag:" and the first entry of
        // R.array.feedback_tags, the topic clicked above; the text itself is the failure message.
        assertTrue(text, text.startsWith("The faces look blurred\ntag:$firstTopic"))
    }

    @Test
    fun fourStarsGoToTheStoreReviewAndCloseLeavesTheRateOpen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register(
            "feedback", ActivityResultContracts.StartActivityForResult()
        ) {}

        // Closing without a rating leaves the rate to be asked again and leaves the screen when asked.
        ReviewHelper.showRatingDialog(host, true, launcher)
        // With true as the second argument, closing also finishes the host, as the checks below
        // show.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_close)!!.performClick()
        assertFalse(AppPrefs(host).isRateInApp)
        assertTrue(host.isFinishing)

        // Four stars: the rate is done and Play's in-app review is asked for, not the feedback screen.
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A second host is built because the first one is already finishing.
        ReviewHelper.showRatingDialog(other, false, launcher)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 4f
        dialog.findViewById<View>(R.id.btn_rate)!!.performClick()
        // Idling lets any work posted by the rate click run before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(AppPrefs(other).isRateInApp)
        assertNull(shadowOf(other).nextStartedActivityForResult)
        assertFalse(other.isFinishing)
    }
}
