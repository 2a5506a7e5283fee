/*
 * Shows a full-screen bottom sheet offering to watch an ad or remove ads, logging analytics as it
 * goes. onCreate inflates the binding, styles the window, picks the visible buttons and text from
 * a stored reward flag, and wires both buttons. Each click handler logs, dismisses, then runs the
 * caller's callback. The overridden dismiss logs an exit event, so closing through dismiss always
 * records it.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper
import app.analytics.PregenEvents
import app.databinding2.BaseActionBinding
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.main.coreai.R.string

class RemoveAdsDialog(
    private val myContext: Context,
    private val onWatchAd: () -> Unit,
    private val onRemoveAds: () -> Unit
) : BottomSheetDialog(myContext, R.style.a) {

    /**
     * Assigned at the start of onCreate; the click handlers and setButtonsSelected read it, so
     * none may run before onCreate.
     */
    private lateinit var binding: BaseActionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = BaseActionBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(myContext, R.color.o)))
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // The !! throws if the dialog has no window; after the dialog is created it has one.
        WindowHelper.setFullScreen(window!!)
        WindowHelper.hideSystemBars(window!!)

        PregenEvents.logPregenPopupView()

        // When the reward flag is set, the watch-ad button shows with one message; otherwise it is
        // hidden and only remove-ads is offered.
        if (AppPreferences.getInstance().isRewardGenerateResult) {
            binding.btnWatchAd.visibility = View.VISIBLE
            binding.tvContent.text = myContext.getString(string.d)
        } else {
            binding.btnWatchAd.visibility = View.GONE
            binding.tvContent.text = myContext.getString(string.e)
        }
        AnalyticsLogger.logEvent("generate_popup_view")
        binding.btnRemoveAds.setOnClickListener {
            onRemoveAdsClick(it)
        }

        binding.btnWatchAd.setOnClickListener {
            onWatchAdClick(it)
        }

        setButtonsSelected()
    }

    /**
     * Dismissing before invoking means the exit event is logged before the callback runs.
     */
    private fun onRemoveAdsClick(view: View) {
        AnalyticsLogger.logEvent("generate_popup_remove_ad_click")
        PregenEvents.logPregenPopupRemoveAdClick()
        dismiss()
        onRemoveAds.invoke()
    }

    private fun onWatchAdClick(view: View) {
        AnalyticsLogger.logEvent("generate_popup_watch_ad_click")
        dismiss()
        onWatchAd.invoke()
    }

    private fun setButtonsSelected() {
        binding.btnRemoveAds.isSelected = true
        binding.btnWatchAd.isSelected = true
    }

    override fun dismiss() {
        super.dismiss()
        PregenEvents.logPregenPopupExit()
    }

}
