/*
 * Shows a saved image result, lets the user share it to social apps, and moves on to the next
 * screen. setupViews loads the result data into the view model. setupNavigation sizes and shows
 * the image, picks which share button to show and loads a native ad. Click handlers set up in
 * setupObservers share the result's Uri or navigate. Leaving through Home or returning from the AI
 * style picker ends in openNextScreen, which finishes this activity.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.save

import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import interstitial.InterstitialAdManager
import app.analytics.OutpaintEvents
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import crop.CropResultViewModel
import app.databinding2.ProfileBinding2
import app.ai.EditorScreen
import app.ai.PhotoManager
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.utils2.shareFacebookPhotoWithHashtag
import app.utils2.shareToInstagram
import app.utils2.shareToTwitter
import app.utils2.shareWithChooser
import app.ads.reward.AppPreferences
import app.ads.reward.shareUriWithTextToTikTok

class SyneVanSaveSuccessActivity : BaseActivity<ProfileBinding2>() {
    private val viewModel: CropResultViewModel by viewModels()

    override fun getLayoutId(): Int
        = com.elrino.synevan.R.layout.activity_save_success_synevan
    override fun setupViews() {
        super.setupViews()
        // Fills the view model from the launching Intent; resultUri and the ratio fields read
        // later come from this view model.
        viewModel.loadFromIntent(intent)
        OutpaintEvents.logOutpaintSaveSuccessView()
    }

    /**
     * Home passes the default empty bundle. Finishing afterwards keeps this screen out of the back
     * stack.
     */
    private fun openNextScreen(bundle: Bundle = bundleOf()) {
        ActivityNavigator.getInstance().openScreen(this, bundle)
        finish()
    }

    /**
     * Registered as a property initializer, during construction, as the Activity Result API
     * requires. Any result, including a cancel, moves on. For example, a US-region user gets
     * is_select_tab_ai_tools = false.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        openNextScreen(bundleOf("is_select_tab_ai_tools" to AppPreferences.getInstance().isUsRegion().not()))
    }

    override fun setupObservers() {
        super.setupObservers()
        // Every share button follows one pattern: it logs the share event, calls
        // AppOpenManager.P().G(), then shares only if resultUri is non-null. A null Uri still logs
        // the event but shares nothing.
        binding.imgShareFacebook.setOnClickListener {
            OutpaintEvents.logOutpaintSaveSuccessShare()
            AppOpenManager.P().G()
            viewModel.resultUri?.let { shareFacebookPhotoWithHashtag(this, it, "https://photo.example/share #PhotoArt") }

        }
        binding.imgShareInstagram.setOnClickListener {
            OutpaintEvents.logOutpaintSaveSuccessShare()
            AppOpenManager.P().G()
            viewModel.resultUri?.let { shareToInstagram(this, it, "https://photo.example/share #PhotoArt", "image/*") }

        }
        binding.imgShareTwitter.setOnClickListener {
            OutpaintEvents.logOutpaintSaveSuccessShare()
            AppOpenManager.P().G()
            viewModel.resultUri?.let { shareToTwitter(this, it, "https://photo.example/share #PhotoArt", "image/*") }
        }
        binding.imgShareTikTok.setOnClickListener {
            OutpaintEvents.logOutpaintSaveSuccessShare()
            AppOpenManager.P().G()
            viewModel.resultUri?.let { shareUriWithTextToTikTok(this, it, "https://photo.example/share #PhotoArt", "image/*") }
        }
        binding.imgShareMore.setOnClickListener {
            OutpaintEvents.logOutpaintSaveSuccessShare()
            AppOpenManager.P().G()
            viewModel.resultUri?.let { shareWithChooser(this, it, "https://photo.example/share #PhotoArt", "image/*") }
        }
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Sets the shared PhotoManager screen before launching. Launching through resultLauncher
        // means returning from the picker also leaves this screen.
        binding.btnAiPickStyle.setOnClickListener {
            PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
            val intent = ActivityNavigator.getInstance()
                .createAiSelectionIntent(this)
            intent.putExtras(bundleOf("from_photo_expand_tool" to true))
            resultLauncher.launch(intent)
        }
        binding.btnHome.setOnClickListener {
            openNextScreen()
        }
    }

    /**
     * Nav-bar hiding is requested before super.onCreate and again in setupNavigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHideNavBar(true)
        super.onCreate(savedInstanceState)
    }

    override fun setupNavigation() {
        super.setupNavigation()
        setHideNavBar(true)
        applyImageRatio()
        binding.imgResult.setImageURI(viewModel.resultUri)
        // The remote flag decides which one of the TikTok and Twitter buttons is visible; exactly
        // one of them is shown.
        if (AppPreferences.getInstance().isRemoteEnableShareTiktok){
            binding.imgShareTikTok.visibility = View.VISIBLE
            binding.imgShareTwitter.visibility = View.GONE
        } else {
            binding.imgShareTikTok.visibility = View.GONE
            binding.imgShareTwitter.visibility = View.VISIBLE
        }
        bindAdViews()
    }

    private fun applyImageRatio() {
        val set = ConstraintSet()
        set.clone(binding.clContent)
        // For example, ratioWidth 3 and ratioHeight 4 give "3:4", so the constraint layout sizes
        // imgResult to that aspect ratio.
        set.setDimensionRatio(binding.imgResult.id, "${viewModel.ratioWidth}:${viewModel.ratioHeight}")
        set.applyTo(binding.clContent)
    }


    /**
     * Lazy, so the manager is built on first use in bindAdViews. When the tester flag is on, the
     * Facebook layout replaces the save-success layout.
     */
    private val adHelper by lazy {
        val isShowExpand = AppPreferences.getInstance().isNativeSaveSuccessExpand()
        val isShowMessageTester = InterstitialAdManager.getInstance().isShowMessageTester()
        val layoutId = if (isShowMessageTester) {
            R.layout.layout_native_facebook
        } else {
            R.layout.layout_native_save_success
        }
        NativeAdManager(
            this, this, NativeAdConfig(
                adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                isExpand = isShowExpand,
                isCollapsible = true,
                layoutId = layoutId
            ).apply {
                setPlacements(
                    AdPlacement(AdNetwork.FACEBOOK, R.layout.layout_native_facebook)
                )
            }
        )
    }

    private fun bindAdViews() {
        // The container is visible only when the expand flag is on and the user is not premium.
        val canShow = AppPreferences.getInstance().isNativeSaveSuccessExpand() &&
                !PremiumManager.getInstance().isPremium()
        binding.flNativeAds.setVisibility(if (canShow) View.VISIBLE else View.GONE)
        adHelper.setContainer(binding.flNativeAds).setShimmer(binding.includeShimmerNative.shimmerContainerNative)
        adHelper.load(
            AdPosition.Native.getInstance()
        )
    }
}
