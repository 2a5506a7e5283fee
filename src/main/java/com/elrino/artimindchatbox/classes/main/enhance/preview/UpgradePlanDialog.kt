/*
 * Shows a limit dialog whose subtitle is filled from the enhanceTimesUs preference. Each of its
 * two clickable views runs its callback, if one was set, and then dismisses the dialog. Callbacks
 * are set through the chained setters before the dialog is shown.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview

import android.os.Bundle
import android.view.LayoutInflater
import app.analytics.EnhanceEvents
import base.AppDialog
import com.elrino.artimindchatbox.R
import app.databinding2.ResultItemBinding
import app.ads.reward.AppPreferences

class UpgradePlanDialog : AppDialog<ResultItemBinding> () {
  private var onUpgradePlan:(()-> Unit)? = null
  private var onMaybeLater:(()-> Unit)? = null

  override fun createBinding(inflater: LayoutInflater): ResultItemBinding {
    return ResultItemBinding.inflate(inflater)
  }

  /**
   * Logs the popup-view event each time the view is set up. The format string receives
   * enhanceTimesUs twice.
   */
  override fun onSetupView(savedInstanceState: Bundle?) {
    EnhanceEvents.logEnhanceLimitGenPopupView()
    binding.subtitleText.text = getString(R.string.n2).format(
      AppPreferences.getInstance().enhanceTimesUs, AppPreferences.getInstance().enhanceTimesUs)
    binding.actionText.setOnClickListener{
      onUpgradePlan?.invoke()
      dismiss()
    }
    binding.titleText.setOnClickListener {
      onMaybeLater?.invoke()
      dismiss()
    }
  }

  /**
   * Returns the dialog itself so the calls to setOnUpgradePlan and setOnMaybeLater can be chained.
   */
  fun setOnUpgradePlan(onUpgradePlan:(()-> Unit)): UpgradePlanDialog {
    this.onUpgradePlan = onUpgradePlan
    return this
  }

  fun setOnMaybeLater(onMaybeLater:(()-> Unit)): UpgradePlanDialog {
    this.onMaybeLater = onMaybeLater
    return this
  }
}
