/*
 * Shows a full-screen card over the lock screen for a reminder notification: a consent view, a
 * daily style view with an animated before/after image slider, or a download view. onCreate reads
 * the intent extras into the fields, and bindNotificationData then picks which view to show. A
 * lifecycle coroutine rewrites the clock every second. Touch releases are hit-tested in
 * onTouchEvent against the close button and the Try Now button. Close only finishes the activity;
 * any other release dismisses the keyguard and opens SplashActivity, passing the notification
 * extras along.
 */
package com.elrino.artimindchatbox.notification.lockscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.databinding2.ActivityLockScreenBinding as ActivityLockscreenWidgetBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.model.ReminderModel
import app.notification.AppNotificationManager
import app.reminder.ReminderTimes
import app.subscription.SubType
import extensions.ViewVisibility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/**
 * Layout binding comes from BaseActivity, but onCreate assigns binding itself before any view is
 * touched.
 */
class LockscreenWidgetActivity : BaseActivity<ActivityLockscreenWidgetBinding>() {

    /**
     * Filled from KEY_STYLE_OBJ in onCreate and again in onNewIntent. When it is null the daily
     * view shows no text or images, and analytics logs an empty style id.
     */
    private var styleData: ReminderModel? = null
    private var notiIndex: Int = 0
    private var currentSubPackage: SubType? = null
    /**
     * Only the two values matched in bindNotificationData change the UI; any other value leaves
     * both content containers as the layout defines them.
     */
    private var notificationType: String = "NOTIFICATION_DAILY"
    private val logTag: String = "LockscreenWidgetActivity"
    /**
     * Kept when the intent has no KEY_NOTIFICATION_ID, and forwarded to SplashActivity by
     * openAppAndFinish.
     */
    private var notificationId: Int = 100008

    /**
     * System display metrics are read when the instance is constructed, so the image size is fixed
     * for the activity's life. For example, a 1080 px wide screen gives 907.2 by 598.752, which
     * Glide receives truncated to 907 by 598.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val imageWidth = (screenWidth * 0.84f)
    private val imageHeight = (screenWidth * 0.84f * 0.66f)

    /**
     * A null callback means the outcome of the dismiss request is not reported back.
     */
    private fun requestKeyguardDismiss() {
        val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        km.requestDismissKeyguard(this, null)
    }

    /**
     * One animator is shared by every call to startProgressAnimation and is cancelled in
     * onDestroy.
     */
    private var progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)

    /**
     * The slider receives both the interpolated fraction (0 to 1) and the animated value, which is
     * always that fraction times 100. Halfway through a 5 s cycle, for example, it gets 0.5 and
     * 50.
     */
    private fun startProgressAnimation() {
        progressAnimator.apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                val progress = animation.animatedFraction
                val value = animation.animatedValue as Float
                binding.sliderAfterBefore.setProgress(progress, value)
            }

            addListener(object : Animator.AnimatorListener {
                // With RESTART repeats only onAnimationRepeat fires on later cycles, so the slider
                // is reset once, at the first start.
                override fun onAnimationStart(p0: Animator) {
                    binding.sliderAfterBefore.reset()
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            start()
        }
    }


    private fun bindNotificationData() {
        Log.i(logTag, "initViewData: notificationType $notificationType")
        // Without extras the consent view is shown
        val isNeedShowCmpLockscreen = intent.extras?.getBoolean("is_cmp_lockscreen") ?: true
        // Extras that exist but lack the key make getBoolean return false, so the notification
        // type decides the view; only a missing extras bundle forces the consent view.
        if(isNeedShowCmpLockscreen) {
            showConsentView()
            return
        }
        when (notificationType) {
            "NOTIFICATION_DAILY" -> showDailyNotification()
            "NOTIFICATION_DOWNLOAD" -> showDownloadNotification()
        }
    }

    /**
     * The guard lets this be called directly without showing daily content for a download
     * notification.
     */
    private fun showDailyNotification() {
        if (notificationType != "NOTIFICATION_DAILY") return

        ViewVisibility.show(binding.ctlContentStyle)
        ViewVisibility.hide(binding.ctlDownload)
        // Handle the data
        styleData?.also { data ->
            binding.tvTitle.text = data.title
            binding.tvDescription.text = data.description
            binding.btnTryNow.background =
                AppCompatResources.getDrawable(this, R.drawable.bg_btn_try_now)

            ViewVisibility.show(binding.sliderAfterBefore)
            // The animation starts before the bitmaps arrive; setImageSlider hands them to the
            // slider later, asynchronously.
            startProgressAnimation()

            // Set Image to slider
            setImageSlider(
                data.thumbBefore,
                data.thumbAfter
            )
        }
    }

    /**
     * The download view uses fixed string resources and ignores styleData.
     */
    private fun showDownloadNotification() {
        if (notificationType != "NOTIFICATION_DOWNLOAD") return

        binding.viewBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.download_background))
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text))
        binding.tvDescription.setTextColor(ContextCompat.getColor(this, R.color.description_text))

        binding.tvDownloadTitle.text = getString(R.string.download_title)
        binding.tvTitle.text = getString(R.string.download_notification_title)
        binding.tvDescription.text = getString(R.string.download_notification_description)

        ViewVisibility.hide(binding.ctlContentStyle)
        ViewVisibility.show(binding.ctlDownload)
    }

    /**
     * Compares raw screen coordinates with the view's on-screen origin plus its measured size,
     * using strict bounds. A view at (100, 200) measuring 50 by 40 contains (120, 220), but a
     * touch at x = 100 counts as outside.
     */
    private fun isTouchInside(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight

        return x < right && x > left && y < bottom && y > top
    }


    /**
     * Suspends until Glide delivers a bitmap sized to imageWidth by imageHeight and
     * center-cropped, with no disk caching. For inputs other than String or Int nothing is
     * requested, and the call stays suspended until its coroutine is cancelled. The same happens
     * if the load fails, because only onResourceReady resumes.
     */
    private suspend fun loadGlideBitmap(boxUrl: Any?): Bitmap {
       return suspendCoroutine { continuation ->
           if (boxUrl is String || boxUrl is Int) {
                val target = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        continuation.resumeWith(Result.success(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // nothing needed here
                    }
                }

                Glide.with(this)
                    .asBitmap()
                    .load(boxUrl)
                    .override(imageWidth.toInt(), imageHeight.toInt())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(target)
            }
       }
    }

    @SuppressLint("CheckResult")
    private fun setImageSlider(imageBox: Any?, imageAi: Any?) {
        // Both images load concurrently, and the slider is updated only after both have arrived.
        // lifecycleScope cancels the waiting coroutine when the activity is destroyed.
        lifecycleScope.launch {
            val deferredBitmapBox = async { loadGlideBitmap(imageBox) }
            val deferredBitmapAI = async { loadGlideBitmap(imageAi) }

            val bitmapBox: Bitmap = deferredBitmapBox.await()
            val bitmapAI: Bitmap = deferredBitmapAI.await()
            binding.sliderAfterBefore.setBitmaps(bitmapBox, bitmapAI)
        }
    }

    /**
     * Unlike the download view, this tints the background white instead of setting its color.
     */
    private fun showConsentView() {
        binding.ctlContentStyle.visibility = View.GONE
        binding.ctlDownload.visibility = View.GONE

        binding.llConsent.visibility = View.VISIBLE
        binding.viewBackground.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        binding.tvTitle.setText(R.string.consent_title)
        binding.tvDescription.setText(R.string.consent_description)

        binding.tvDescription.setTextColor(ContextCompat.getColor(this, R.color.description_text))
        binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.title_text))

        binding.tvConsent.setText(R.string.consent_action)
    }

    @SuppressLint("InlinedApi")
    private fun showOverLockscreen() {
        setShowWhenLocked(true)
    }

    @SuppressLint("SetTextI18n")
    private fun openAppAndFinish() {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes SplashActivity the root of a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The consent flag follows the same rule as in bindNotificationData, so SplashActivity is
        // told to show consent in exactly the cases where this screen showed it.
        val isNeedShowCmpLockscreen = this@LockscreenWidgetActivity.intent.extras?.getBoolean("is_cmp_lockscreen") ?: true
        if(isNeedShowCmpLockscreen) {
            intent.putExtras(bundleOf("is_cmp_lockscreen" to true))
        } else {
            intent.putExtras(bundleOf(
                "KEY_NOTIFICATION_ID" to notificationId,
                "KEY_STYLE_ID" to styleData?.styleId,
                "KEY_NOTIFICATION_TYPE" to notificationType,
                "CURRENT_SUB_PACKAGE" to currentSubPackage
            ))
        }

        // finish only schedules the finish, so the keyguard request and startActivity still run on
        // this live instance.
        finish()
        requestKeyguardDismiss()
        startActivity(intent)
    }

    private suspend fun updateTime() {
        // isActive here is lifecycleScope's own state, so the loop keeps running until the
        // activity is destroyed; the delay calls are cancelled with the launching coroutine. The
        // first update comes after one second, so until then the clock shows the layout's text.
        lifecycleScope.run {
            if (!isActive) return
            delay(1000)

            while (isActive) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)

                // A 24-hour clock zero-padded to two digits: 9:05 shows as "09" and "05".
                binding.tvHour.text = String.format("%02d", hour)
                binding.tvMinute.text = String.format("%02d", minute)

                // Full weekday, full month name and two-digit day, always in English whatever the
                // device locale.
                val dateFormat = SimpleDateFormat("EEEE, MMMM dd", Locale.ENGLISH)
                val currentDate = dateFormat.format(Date())
                binding.tvDate.text = currentDate

                if (isActive.not()) return
                delay(1000)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_lockscreen_widget
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.initAnalytics(this)
        // Must come before the content is set so the window already appears over the lock screen.
        showOverLockscreen()
        AppNotificationManager.cancelNotification(
            this,
            notificationId = 20000)
        // DataBindingUtil.setContentView already installs the layout, and the following call sets
        // the same root view again.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lockscreen_widget)
        setContentView(binding.root)
        AppNotificationManager.cancelNotification(
            this,
            notificationId = 20000)
        // The current default is passed to getInt, so the field keeps 100008 when the key is
        // absent.
        notificationId = intent.extras?.getInt("KEY_NOTIFICATION_ID", notificationId) ?: notificationId
        notificationType = intent.extras?.getString("KEY_NOTIFICATION_TYPE", notificationType) ?: notificationType
        // The class-typed getSerializable exists only from API 33; older versions cast the untyped
        // result.
        currentSubPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE", SubType::class.java)
        } else {
            intent.extras?.getSerializable("CURRENT_SUB_PACKAGE") as SubType?
        }
        styleData = intent.getParcelableExtra("KEY_STYLE_OBJ")
        // The Try Now handler uses this as an index into ReminderTimes.defaultTimes, so it
        // has to be in range of that list.
        notiIndex = intent.getIntExtra("INDEX_NOTI_IN_DAY", 0)

        // Every field read above must be set first, because this picks the view from
        // notificationType and styleData.
        bindNotificationData()

        val appPrefs = AppPreferences.getInstance()
        // The close button appears only when the preference says the reminder was dismissed
        // before.
        binding.imgClose.visibility = if (appPrefs.isReminderDismissed) View.VISIBLE else View.GONE

        lifecycleScope.launch {
            updateTime()
        }
    }

    /**
     * Cancelling stops the update listener from touching the binding after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressAnimator.cancel()
    }

    /**
     * Only styleData is refreshed; type, id, index and subscription keep their onCreate values.
     * bindNotificationData still reads the consent flag from the original intent, because this one
     * is not passed to setIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        styleData = intent.getParcelableExtra("KEY_STYLE_OBJ")
        if (styleData != null) {
            bindNotificationData()
        }
    }


    /**
     * Only ACTION_UP is handled, and only touches that no child view consumed reach here. Close is
     * tested first, then Try Now, and any other release opens the app the same way Try Now does.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.d(logTag, "onTouchEvent: $event")
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            // Release
            if (isTouchInside(binding.imgClose, event.rawX, event.rawY)) {
                Log.d(logTag, "onTouchEvent: click Close")
                AnalyticsLogger.logEventWithParam("reminder_delete_click",
                    "style", styleData?.styleId.orEmpty())
                finish()
                return true
            } else if (isTouchInside(binding.btnTryNow, event.rawX, event.rawY)) {
                Log.d(logTag, "onTouchEvent: click Try Now")
                AnalyticsLogger.logEventWithParams("reminder_upload_click",
                    mapOf(
                        "style" to styleData?.styleId.orEmpty(),
                        "time" to ReminderTimes.defaultTimes[notiIndex].time.toString(),
                    ))
                openAppAndFinish()
                return true
            } else {
                Log.d(logTag, "onTouchEvent: click outside content")
                AnalyticsLogger.logEventWithParam("reminder_other_click",
                    "style", styleData?.styleId.orEmpty())
                openAppAndFinish()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
