/*
 * Bottom sheet offering two choices, each reported to analytics before control returns to the
 * caller's lambda. onCreate inflates the layout, makes the window full screen, logs the view
 * events and wires both buttons. A click logs its event, dismisses, then runs onRemoveAds or
 * onWatchAd. Because dismiss is overridden to log an exit event, every close logs it, whether by
 * button or by touching outside.
 */
package app.dialog4

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.elrino.artimindchatbox.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.WindowHelper
import app.analytics.PregenEvents
import app.databinding.DialogAdRemovalBinding
import androidx.core.content.ContextCompat

class AdRemovalDialog(
    myContext: Context,
    private val onWatchAd: () -> Unit,
    private val onRemoveAds: () -> Unit
) : BottomSheetDialog(myContext, R.style.AdRemovalTheme) {

    private lateinit var binding: DialogAdRemovalBinding
    private val dialogContext = myContext
    private fun onRemoveAdsClick(view: View) {
        AnalyticsLogger.logEvent("generate_popup_remove_ad_click")
        PregenEvents.logPregenPopupRemoveAdClick()
        // Dismissing first means the exit event is logged before the caller's action runs.
        dismiss()
        onRemoveAds()
    }

    private fun onWatchAdClick(view: View) {
        AnalyticsLogger.logEvent("generate_popup_watch_ad_click")
        dismiss()
        onWatchAd()
    }

    private fun setButtonsSelected() {
        binding.btnRemoveAds.isSelected = true
        binding.btnWatchAd.isSelected = true
    }

    override fun dismiss() {
        super.dismiss()
        PregenEvents.logPregenPopupExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogAdRemovalBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // The feature must be requested before setContentView, which Android otherwise rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    dialogContext,
                    R.color.adRemovalBackground
                )
            )
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        WindowHelper.setFullScreen(window!!)
        WindowHelper.hideSystemBars(window!!)
        PregenEvents.logPregenPopupView()
        // Shown only when isRewardWatchAds returns true; GONE also removes the button's space from
        // the layout.
        binding.btnWatchAd.visibility =
            if (AppPreferences.getInstance().isRewardWatchAds()) View.VISIBLE else View.GONE
        AnalyticsLogger.logEvent("generate_popup_view")
        binding.btnRemoveAds.setOnClickListener { view ->
            onRemoveAdsClick(view)
        }
        binding.btnWatchAd.setOnClickListener { view ->
            onWatchAdClick(view)
        }
        setButtonsSelected()
    }
}
