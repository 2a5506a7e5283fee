/*
 * Runs a 30-minute sale-off countdown measured from a start instant saved in AppPreferences, and
 * sends mm:ss labels to a CountDownListener once per second. A caller attaches it with
 * observeLifecycle; the observer starts the countdown on onStart and cancels it on onStop, so the
 * timer only ticks while the owner is started. A premium user, a missing start time or an elapsed
 * sale window each lead to onFinish and detach the observer. The companion functions read the same
 * stored start time, so they can be queried without an instance.
 */
package com.elrino.artimindchatbox.manager

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import app.ads.reward.AppPreferences
import kotlin.time.Duration

class CountDownTimeManager {
    /**
     * Kept so removeObserver can detach the observer from the lifecycle it was added to.
     */
    var lifecycle: Lifecycle? = null
    var listener: CountDownListener? = null
    private var countDownTimer: CountDownTimer? = null
    private val lifecycleObserver: LifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                Log.i(TAG, "onStart: ")
                // A null start time skips the countdown here, so only an earlier
                // startSaleOffCountDown call, which stores that time, makes onStart run it.
                if (AppPreferences.getInstance().startedTime == null || PremiumStateManager.instance.isPremium()
                ) {
                    listener?.onFinish()
                    removeObserver()
                } else {
                    startSaleOffCountDown()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                Log.i(TAG, "onPause: ")
                // cancelCountDown also removes the lifecycle observer, not only the timer.
                cancelCountDown()
            }
        }

    private fun removeObserver() {
        lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun startCountDown(
        totalTime: Long,
        remainingTime: Duration,
    ) {
        cancelCountDown()
        // Time left in the window: with totalTime 1,800,000 ms and 330,000 ms elapsed, the timer
        // runs 1,470,000 ms and ticks every 1,000 ms.
        val millisInFutureInSeconds = totalTime - remainingTime.inWholeMilliseconds
        val countDownIntervalInSeconds = DateTimeUnit.SECOND.duration.inWholeMilliseconds
        countDownTimer =
            object : CountDownTimer(millisInFutureInSeconds, countDownIntervalInSeconds) {
                override fun onTick(millisUntilFinished: Long) {
                    val minutes = millisUntilFinished / MINUTE_MILLIS
                    // Splits the remaining time into minutes and leftover seconds: 1,470,000 ms
                    // gives 24 minutes, then 30,000 ms gives 30 seconds, shown as "24" and "30".
                    val seconds = (millisUntilFinished - minutes * MINUTE_MILLIS) / SECOND_MILLIS
                    val minutesLabel = String.format("%02d", minutes.toInt())
                    val secondLabel = String.format("%02d", seconds.toInt())
                    listener?.onTimeChanged(
                        minuteText = minutesLabel,
                        secondText = secondLabel,
                    )
                    Log.i(TAG, "onTick: minute $minutesLabel, secs $secondLabel")
                }

                override fun onFinish() {
                    Log.i(TAG, "Finish count down")
                    Log.i(TAG, "onFinish: removeObserver")
                    // Detaches first so a later onStart does not start the finished countdown
                    // again.
                    removeObserver()
                    listener?.onFinish()
                }
            }.start()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
        Log.i(TAG, "cancel: removeObserver")
        removeObserver()
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The var listener already generates a JVM setter named setListener with this signature, so
     * this function needs another JVM name.
     */
    @JvmName("applyListener")
    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    fun startSaleOffCountDown() {
        val saleOffTime = SALE_OFF_DURATION * MINUTE_MILLIS
        // Reading remainingMillis here stores the current time as the start when none is saved, so
        // the first call opens a full 30-minute window.
        val remainingTime = remainingMillis
        if (isSaleOffEnded()) {
            Log.i(TAG, "Finish sale off time")
            Log.i(TAG, "startCountDown: removeObserver")
            removeObserver()
            listener?.onFinish()
            return
        }
        Log.i(TAG, "Start count down")
        startCountDown(saleOffTime, remainingTime)
    }

    companion object {
        private val TAG = CountDownTimeManager::class.java.simpleName
        val MINUTE_MILLIS: Long by lazy { DateTimeUnit.MINUTE.duration.inWholeMilliseconds }
        val SECOND_MILLIS: Long by lazy { DateTimeUnit.SECOND.duration.inWholeMilliseconds }
        private const val SALE_OFF_DURATION = 30
        private val SALE_OFF_DURATION_MILLIS: Long
            get() = SALE_OFF_DURATION * MINUTE_MILLIS

        // Time elapsed since the stored start time; stores the current time as start when none is saved yet.
        private val remainingMillis: Duration
            get() {
                val today = Clock.System.now()
                val startedTime = AppPreferences.getInstance().startedTime
                val remainingMillis =
                    if (startedTime != null) {
                        today - Instant.parse(startedTime)
                    } else {
                        AppPreferences.getInstance().startedTime = today.toString()
                        today - today
                    }
                return remainingMillis
            }

        /**
         * The && stops before isSaleOffEnded when no start time exists, so this check never writes
         * one.
         */
        fun isCountDownRunning(): Boolean = isEligibleForCountDown() && !isSaleOffEnded()

        fun isSaleOffEnded(): Boolean {
            val remainingTime = remainingMillis
            val saleOffTime = SALE_OFF_DURATION_MILLIS
            // Exactly 30 minutes elapsed already counts as ended; premium users always get true.
            return remainingTime.inWholeMilliseconds >= saleOffTime || PremiumStateManager.instance.isPremium()
        }

        fun isEligibleForCountDown(): Boolean =
            !PremiumStateManager.instance.isPremium() && AppPreferences.getInstance().startedTime != null
    }

    /**
     * Receives zero-padded two-digit labels on each tick and one onFinish call when the countdown
     * ends or cannot start.
     */
    interface CountDownListener {
        fun onTimeChanged(
            minuteText: String,
            secondText: String,
        )

        fun onFinish()
    }
}
