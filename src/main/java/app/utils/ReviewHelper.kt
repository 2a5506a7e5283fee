/*
 * Asks the user to rate the app and routes the answer. showRatingDialog opens a RateDialog; a
 * rating under 4 opens FeedbackActivity through the launcher, while 4 or more starts the Play
 * in-app review flow, whose request and launch callbacks chain through onReviewFlowComplete and
 * onReviewLaunched. finishActivity is carried through these paths and decides whether the calling
 * activity closes when the prompt ends, except when the feedback screen is launched.
 * sendFeedbackEmail builds a Gmail send intent from the message, tags, system info and
 * attachments.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.ads.control.admob.AppOpenManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.main.coreai.R
import com.cyrilix.control.dialog.rate_smile.FeedbackActivity
import dialogs.RateDialog
import listeners.RateListener

object ReviewHelper {

    private fun startReviewFlow(activity: Activity, finishActivity: Boolean) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // The review request is asynchronous, so this method returns before any review UI appears
        // and the rest runs in the completion listener.
        request.addOnCompleteListener { onReviewFlowComplete(manager, activity, finishActivity, it) }
    }

    private fun onReviewFlowComplete(
        manager: ReviewManager,
        activity: Activity,
        finishActivity: Boolean,
        request: Task<ReviewInfo>
    ) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            Log.e("ReviewInfo", reviewInfo.toString() + "")
            // Completion of the launched flow does not tell whether a review was actually left, so
            // the next step only logs and optionally finishes.
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { task -> onReviewLaunched(finishActivity, activity, task) }
        } else {
            Log.e("ReviewError", request.exception.toString() + "")
            // On a failed request the activity is still finished when asked, so an exit prompt is
            // not blocked by a review error.
            if (finishActivity) {
                activity.finish()
            }
        }
    }

    private fun onReviewLaunched(finishActivity: Boolean, activity: Activity, task: Task<Void>) {
        Log.e("ReviewSucces", task.toString() + "")
        if (finishActivity) activity.finish()
    }

    @JvmStatic
    fun showRatingDialog(activity: Activity, finishActivity: Boolean, launcher: ActivityResultLauncher<Intent>?) {

        val ratingDialog = RateDialog(
            activity,
            object : RateListener {
                override fun onRate(rating: Float, comment: String?) {
                    // The flag is stored before branching, so any rating, low or high, marks the
                    // in-app rate as done.
                    AppPrefs(activity).setRateInApp(true)
                    // For example 3.5 goes to the feedback screen, while 4.0 goes to the store
                    // review.
                    if (rating < 4) {
                        // With a launcher the activity stays open to receive the feedback screen's
                        // result; without one it finishes only if finishActivity is set.
                        if (launcher != null) {
                            launcher.launch(Intent(activity, FeedbackActivity::class.java))
                        } else if (finishActivity) activity.finish()
                    } else {
                        startReviewFlow(activity, finishActivity)
                    }
                }

                override fun onClose() {
                    if (finishActivity) activity.finish()
                }
            }
        )

        ratingDialog.show()
    }

    fun sendFeedbackEmail(tags: ArrayList<String>?, attachments: ArrayList<String>?, message: String?, infoSystem: String, context: Context) {
        AppOpenManager.P().G()
        // tags must not be null, since it is unwrapped outside the try; e.g. message "Hi" with
        // tags a and b gives "Hi", a newline, "tag:a,b ", a newline, then infoSystem.
        val content: String = message + "\n" + "tag:" + tags!!.joinToString(",") + " \n" + infoSystem
        // Chuyển đường dẫn file dạng String về kiểu Uri
        val uris: ArrayList<Uri> = ArrayList()
        if (attachments != null) {
            for (x in attachments) uris.add(Uri.parse(x))
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = "message/rfc822"
            // The intent is bound to the Gmail package; if it cannot be started, the exception is
            // caught below and only printed.
            intent.setPackage("com.google.android.gm")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, (context.getString(R.string.app_name) + " Feedback"))
            intent.putExtra(Intent.EXTRA_TEXT, (content))
            // EXTRA_STREAM is set only when at least one attachment was given.
            if (uris.isNotEmpty()) intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            context.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
