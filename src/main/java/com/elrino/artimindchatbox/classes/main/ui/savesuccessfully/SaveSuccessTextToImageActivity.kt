/*
 * Shows the result screen for a saved text-to-image picture: the image, its prompt, a banner ad,
 * share buttons for several platforms and an optional sale countdown. initData reads the intent
 * into the view model, builds the share caption and decides whether the countdown shows; initViews
 * fills the views, attaches the banner, picks which share button is visible and starts following
 * the image ratio. The share handlers read shareText, which stays empty until initData has built
 * it. Tapping the countdown opens another screen through resultLauncher, whose callback hides the
 * countdown once the user is premium.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import app.ads.state.AdLoadState
import app.analytics.TtmEvents
import banner.BannerAd
import banner.BannerAdConfig
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.elrino.artimindchatbox.manager.CountDownTimeManager
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.ai.AppConfigHolder
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FragmentPhotoBinding
import app.bitmap.ToastUtils
import app.ads.reward.AppPreferences
import app.ads.reward.copyToClipboard
import app.ads.reward.gradientColors
import app.ads.reward.setGradientBackground
import app.ads.reward.shareUriWithTextToApp
import app.ads.reward.shareUriToFacebook as shareUriWithTextToFacebook
import app.ads.reward.shareUriWithTextToInstagram
import app.ads.reward.shareUriWithTextToTikTok
import app.ads.reward.shareUriWithTextToTwitter

@AndroidEntryPoint
class SaveSuccessTextToImageActivity : BaseSaveSuccessTextToImageActivity<FragmentPhotoBinding>() {

    val viewModel: SaveSuccessfullyViewModel by viewModels()
    private var shareText = ""
    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity reaches STARTED; the result code is ignored and only the premium state
     * is checked again on return.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            // Hide the sale countdown once the user has gone premium
            if(PremiumStateManager.instance.isPremium()){
                binding.photoItem.clRoot.visibility = View.GONE
            }
        }
    /**
     * Built lazily on first use in initViews; its second config value comes from a stored
     * preference flag.
     */
    private val bannerAd: BannerAd by lazy {
        BannerAd(
            this,
            this,
            BannerAdConfig(
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                AppPreferences.getInstance().isBannerSaveSuccessT2m,
                true,
            )
        )
    }

    /**
     * The countdown needs all three conditions (US region, eligible, sale not ended); when any
     * fails only clRoot is hidden and photoItem.root keeps whatever visibility it had.
     */
    private fun updateCountDownVisibility() {
        val isInUs = AppPreferences.getInstance().isUsRegion()
        val shouldShow = isInUs &&
                CountDownTimeManager.isEligibleForCountDown() &&
                !CountDownTimeManager.isSaleOffEnded()

        if (shouldShow) {
            binding.photoItem.root.visibility = View.VISIBLE
            binding.photoItem.clRoot.visibility = View.VISIBLE
            startCountDownTimer()

            binding.photoItem.clRoot.setGradientBackground(gradientColors)
        } else {
            binding.photoItem.clRoot.visibility = View.GONE
        }
    }

    private fun startCountDownTimer() {
        // A fresh timer is made on each call, and observeLifecycle ties it to this activity's
        // lifecycle rather than keeping a reference here.
        CountDownTimeManager().apply {
            listener = object : CountDownTimeManager.CountDownListener {
                override fun onTimeChanged(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Assumes two-character strings and splits them into digits, for example "07"
                    // gives 0 in the tens view and 7 in the units view.
                    binding.photoItem.tvMinuteTens.text = minutesUntilFinish.first().toString()
                    binding.photoItem.tvMinuteUnits.text = minutesUntilFinish.last().toString()

                    binding.photoItem.tvSecondTens.text = secondsUntilFinish.first().toString()
                    binding.photoItem.tvSecondUnits.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    // When the sale time runs out the whole countdown block disappears.
                    binding.photoItem.clRoot.visibility = View.GONE
                }
            }
            observeLifecycle(this@SaveSuccessTextToImageActivity.lifecycle)
        }
    }

    private fun logShareClick(platform: String) {
        TtmEvents.logTtmSaveSuccessShare(
            shareType = platform
        )
    }

    private fun observeRatio() {
        // The activity is the lifecycle owner, so updates are delivered only while it is active
        // and stop when it is destroyed.
        viewModel.ratioLiveData.observe(this) {
            AppConfigHolder.getInstance().customRatio = it
            applyRatio(it)
        }
    }

    /**
     * Formats the caption from the link with hashtag, the prompt and an empty third argument;
     * every share handler below reuses this one string.
     */
    private fun buildShareText() {
        shareText = getString(
            R.string.share_text_format,
            "https://app.example/wavy #Wavy",
            viewModel.positivePrompt,
            ""
        )
    }

    /**
     * Stores the ratio globally as well, then rewrites only the image's dimension ratio, for
     * example Pair(9, 16) becomes "9:16".
     */
    private fun applyRatio(ratio: Pair<Int, Int>) {
        AppConfigHolder.getInstance().customRatio = ratio
        val constraintSet = ConstraintSet()
        // Cloning the current constraints first keeps every other constraint in the layout
        // unchanged when the set is applied back.
        constraintSet.clone(binding.contentLayout)

        constraintSet.setDimensionRatio(
            binding.avatarImage.id,
            "${ratio.first}:${ratio.second}"
        )
        constraintSet.applyTo(binding.contentLayout)
    }

    override fun initViews() {
        super.initViews()
        setStatusBarTransparent(true)
        binding.avatarImage.setImageURI(viewModel.imageUri)
        binding.titleText.setText(viewModel.positivePrompt)

        bannerAd.attachTo(binding.bottomFrame)
        bannerAd.updateState(AdLoadState.StartState)

        // A remote flag shows exactly one of two buttons: closeImage, wired to TikTok sharing, or
        // downloadImage, wired to Twitter sharing.
        if (AppPreferences.getInstance().isRemoteEnableShareTiktok) {
            binding.closeImage.visibility = View.VISIBLE
            binding.downloadImage.visibility = View.GONE
        } else {
            binding.closeImage.visibility = View.GONE
            binding.downloadImage.visibility = View.VISIBLE
        }

        observeRatio()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_save_success_text_to_image
    }

    override fun initData() {
        super.initData()
        viewModel.parseIntent(intent)
        buildShareText()
        updateCountDownVisibility()
    }

    override fun initListeners() {
        super.initListeners()
        binding.logoImage.setOnClickListener {
            finish()
        }
        // Tapping either the preview or the title copies the prompt text and confirms with a
        // toast.
        binding.previewImage.setOnClickListener {
            copyToClipboard(this, viewModel.positivePrompt.toString())
            ToastUtils.showToastRes(this, R.string.copied_to_clipboard)
        }
        binding.titleText.setOnClickListener {
            copyToClipboard(this, viewModel.positivePrompt.toString())
            ToastUtils.showToastRes(this, R.string.copied_to_clipboard)
        }
        // Sets a stored flag and returns RESULT_OK so the calling screen can tell this exit from a
        // plain close.
        binding.primaryButton.setOnClickListener {
            AppPreferences.getInstance().setTriggerT2mSaveSuccessScreen(true)
            setResult(RESULT_OK)
            finish()
        }

        // Each share handler follows the same order: log the platform, call
        // AppOpenManager.P().G(), then stop if there is no image URI, so the click is logged even
        // when nothing is shared.
        binding.playImage.setOnClickListener {
            logShareClick("facebook")
            AppOpenManager.P().G()
            val uri = viewModel.imageUri ?: return@setOnClickListener
            shareUriWithTextToFacebook(
                this,
                uri,
                shareText
            )
        }

        binding.shareImage.setOnClickListener {
            logShareClick("instagram")
            AppOpenManager.P().G()
            val uri = viewModel.imageUri ?: return@setOnClickListener
            shareUriWithTextToInstagram(
                this,
                uri,
                shareText,
                "image/*"
            )
        }

        binding.downloadImage.setOnClickListener {
            logShareClick("twitter")
            AppOpenManager.P().G()
            val uri = viewModel.imageUri ?: return@setOnClickListener
            shareUriWithTextToTwitter(
                this,
                uri,
                shareText,
                "image/*"
            )
        }

        binding.closeImage.setOnClickListener {
            logShareClick("tiktok")
            AppOpenManager.P().G()
            val uri = viewModel.imageUri ?: return@setOnClickListener
            shareUriWithTextToTikTok(
                this,
                uri,
                shareText,
                "image/*"
            )
        }

        binding.deleteImage.setOnClickListener {
            logShareClick("others")
            AppOpenManager.P().G()
            val uri = viewModel.imageUri ?: return@setOnClickListener
            // Unlike the other share calls, the caption goes in the last argument here and an
            // empty string in the third.
            shareUriWithTextToApp(
                this,
                uri,
                "",
                "image/*",
                shareText
            )
        }

        // The launch goes through resultLauncher so that returning from this screen re-checks
        // premium state and can hide the countdown.
        binding.photoItem.clRoot.setOnClickListener {
            val intent =
                ActivityNavigator.getInstance().createSaveResultIntent(this, "")
            resultLauncher.launch(intent)
        }
    }
}
