/*
 * Shows an enhanced image after saving it and offers ways to share it or move on. The image path
 * and aspect ratio arrive as intent extras written by launch. The image is decoded into a bitmap
 * kept in a BitmapHolder view model and is separately loaded into the view by Glide, and each
 * share passes both the uri and that bitmap to ShareHelper. initView sets up the native ad, the
 * image, its ratio and which share buttons are visible, while initListeners wires the clicks. The
 * home button starts the AI selection screen for a result, and whatever comes back opens home and
 * finishes this activity.
 */
package com.elrino.artimindchatbox.classes.main.enhance.savesuccess

import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import interstitial.InterstitialAdManager
import app.analytics.EnhanceEvents
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import base.BaseActivity
import billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.ActivityNavigator
import com.bumptech.glide.Glide
import app.ads.reward.AppPreferences
import app.ads.reward.ShareHelper
import app.ads.reward.ShareType
import app.databinding2.BaseImageEditorBinding
import app.ai.AppConfigHolder
import app.ai.EditorScreen
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.utils.BitmapUtils
import app.bitmap2.BitmapHolder

class EnhanceSaveSuccessfullyActivity : BaseActivity<BaseImageEditorBinding>() {

    private val viewModel: BitmapHolder by viewModels()
    /**
     * Any exception while reading or parsing the extra becomes null rather than a crash. That null
     * is passed on unchanged to decodeUri, Glide and the share builder.
     */
    private val resultUri: Uri? by lazy {
        runCatching {
            Uri.parse(
                intent.getStringExtra("ARG_RESULT_PATH")
            )
        }.getOrNull()
    }

    /**
     * A missing extra gives an empty string. A value such as "3:4" is the width-to-height form
     * that ConstraintLayout's dimension ratio expects.
     */
    private val ratio: String by lazy {
        runCatching {
            intent.getStringExtra("ARG_RATIO") ?: ""
        }.getOrDefault("")
    }

    /**
     * The launcher is registered in the property initializer because registerForActivityResult
     * must run before the activity is started. Every result, including a cancel, goes to
     * onLauncherResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLauncherResult(result)
        }

    /**
     * Lazy, so the manager is built on the first call in setupNativeAds. There is a single
     * Facebook placement, and the fallback layout depends on the tester flag.
     */
    private val nativeAdManager: NativeAdManager by lazy {
        val nativeAd = AdPlacement(
            AdNetwork.FACEBOOK,
            R.layout.native_ad_meta
        )

        val nativeAdConfig = NativeAdConfig(
            "YOUR_NATIVE_AD_UNIT_ID",
            AppPreferences.getInstance().isNativeSaveSuccessEnhance(),
            true,
            if (InterstitialAdManager.getInstance().isShowMessageTester()) R.layout.native_ad_meta else R.layout.native_ad_default
        ).apply {
            setPlacements(arrayOf(nativeAd))
        }

        NativeAdManager(
            this,
            this,
            nativeAdConfig
        )
    }

    /**
     * The result's code and data are ignored. Home is always opened and this screen finished.
     */
    private fun onLauncherResult(result: ActivityResult) {
        ActivityNavigator.getInstance().openHome(
            this,
            bundleOf(
                "is_select_tab_ai_tools" to shouldSelectAiToolsTab()
            )
        )
        finish()
    }

    /**
     * Outside the US region, home opens with the AI tools tab selected, and in the US region it
     * does not.
     */
    private fun shouldSelectAiToolsTab(): Boolean {
        return !AppPreferences.getInstance().isUsRegion()
    }

    /**
     * The shared screen state is set to ENHANCE before the selection intent is launched.
     */
    private fun launchHome() {
        AppConfigHolder.getInstance()
            .screen = EditorScreen.ENHANCE
        val intent = ActivityNavigator.getInstance().createAiSelectionIntent(this)
        resultLauncher.launch(intent)
    }

    /**
     * Cloning first copies the existing constraints, so only the image's ratio changes when the
     * set is applied back.
     */
    private fun applyImageRatio() {
        ConstraintSet().apply {
            clone(binding.constraintRoot)
            setDimensionRatio(binding.imageResult.id, this@EnhanceSaveSuccessfullyActivity.ratio)
            applyTo(binding.constraintRoot)
        }
    }

    private fun bindClickListeners() {
        binding.imgBack.setOnClickListener(::onBackClicked)
        binding.imgShareFacebook.setOnClickListener(::onFacebookClicked)
        binding.imgShareInstagram.setOnClickListener(::onInstagramClicked)
        binding.imgShareTwitter.setOnClickListener(::onTwitterClicked)
        binding.imgShareTikTok.setOnClickListener(::onTiktokClicked)
        binding.imgShareDefault.setOnClickListener(::onDefaultShareClicked)
        // The system back press finishes this activity, and onBackClicked routes through the same
        // dispatcher, so the on-screen back button behaves identically.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.btnOpenMain.setOnClickListener(::openMainScreen)
        binding.btnHome.setOnClickListener(::onHomeClicked)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFacebookClicked(view: View) {
        shareImage(ShareType.Facebook)
    }

    private fun onInstagramClicked(view: View) {
        shareImage(ShareType.Instagram)
    }

    private fun onTwitterClicked(view: View) {
        shareImage(ShareType.Twitter)
    }

    private fun onTiktokClicked(view: View) {
        shareImage(ShareType.Tiktok)
    }

    private fun onDefaultShareClicked(view: View) {
        shareImage(ShareType.Default)
    }

    /**
     * Unlike onHomeClicked, this goes straight to home without the selection screen or a result
     * callback.
     */
    private fun openMainScreen(view: View) {
        ActivityNavigator.getInstance().restartHome(this)
    }

    private fun onHomeClicked(view: View) {
        launchHome()
    }

    /**
     * The bitmap is kept in the view model for sharing, while Glide loads the same uri for
     * display.
     */
    private fun loadResultImage() {
        viewModel.bitmap = BitmapUtils.decodeUri(resultUri, this)
        Glide.with(this)
            .load(resultUri)
            .into(binding.imageResult)
    }

    /**
     * Logs the share event before building the share for the chosen target.
     */
    private fun shareImage(type: ShareType) {
        EnhanceEvents.logEnhanceSaveSuccessShare()
        AppOpenManager.P().G()
        ShareHelper.Builder()
            .setType(type)
            .setUri(resultUri)
            .setBitmap(viewModel.bitmap)
            .build()
            .share(this)
    }

    /**
     * The container shows only for users who have not purchased and only when the preference
     * enables it. The ad load is requested in both cases.
     */
    private fun setupNativeAds() {
        binding.flNativeAds.visibility = if (!PremiumManager.getInstance().isPurchased() && AppPreferences.getInstance()
                .isNativeSaveSuccessEnhance()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        nativeAdManager.setContainer(binding.flNativeAds)
            .setShimmerView(binding.includeShimmerNative.shimmerContainerNative)
        nativeAdManager.loadAd(AdPosition.Native.create())
    }

    override fun initView() {
        super.initView()
        EnhanceEvents.logEnhanceSaveSuccessView()
        setStatusBarVisible(true)
        setupNativeAds()
        loadResultImage()
        applyImageRatio()
        // Both visibilities use the same remote flag, so exactly one of the TikTok and Twitter
        // buttons shows: when the flag is true, TikTok appears and Twitter is hidden.
        binding.imgShareTikTok.visibility =
            if (AppPreferences.getInstance().isRemoteEnableShareTiktok) View.VISIBLE else View.GONE
        binding.imgShareTwitter.visibility =
            if (AppPreferences.getInstance().isRemoteEnableShareTiktok) View.GONE else View.VISIBLE
    }

    override fun getLayoutRes(): Int
        = R.layout.activity_save_successfully_enhance

    override fun initListeners() {
        super.initListeners()
        bindClickListeners()
    }

    companion object {
        /**
         * Both arguments may be null. A null path leaves resultUri null, and a null ratio becomes
         * an empty string.
         */
        fun launch(context: Context, resultPath: String?, ratio: String?) {
            val intent = Intent(context, EnhanceSaveSuccessfullyActivity::class.java)
            intent.putExtra("ARG_RESULT_PATH", resultPath)
            intent.putExtra("ARG_RATIO", ratio)
            context.startActivity(intent)
        }
    }

}
