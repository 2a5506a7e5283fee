/*
 * Runs the first-open language picker: it lists languages from LanguageViewModel, lets the user
 * pick one, and on apply saves it, sets the app locale and opens the next screen with any incoming
 * deep link. onInitContent sets up insets, gives the view model its preferences helper, prepares
 * the list, loads a native ad and starts observing state. A selection loops from an adapter tap to
 * viewModel.updateSelection, then through uiState and submitList back into the adapter, which
 * refreshes only the selection marks. The native ad is built lazily, with auto-refresh and click
 * and view analytics.
 */
package com.elrino.artimindchatbox.classes.main.language.firstopen

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import interstitial.InterstitialAdCallback
import adconfig.AdNetwork
import adconfig.AdPlacement
import adconfig.AdPosition
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.splash.DeepLinkData
import com.elrino.artimindchatbox.manager.ActivityNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LoadingBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import nativead.NativeAdConfig
import nativead.NativeAdManager
import app.preload.nativead.NativeAdPreloadClientOption
import app.storage.prefs.AppPreferences as SharedPrefHelper
import app.ads.reward.AnalyticsLogger
import app.ads.reward.AppPreferences
import app.ads.reward.RewardAdManager
import app.utils.LocaleHelper

/**
 * Screen shown on first launch where the user picks the app language.
 */
@AndroidEntryPoint
class LanguageFirstOpenActivity : BaseLanguageFirstOpenActivity<LoadingBinding>() {
    private val TAG = "LanguageFirstOpenActivity"
    private val viewModel: LanguageViewModel by viewModels()
    private val adapter by lazy { LanguageAdapter() }

    /**
     * Lazy, so the manager is built on its first use in loadNativeAd, once the activity exists.
     */
    private val nativeAd by lazy {
        NativeAdManager(
            this, this,
            NativeAdConfig(
                defaultAdId = "ca-app-pub-0000000000000000/0000000000",
                isApplyLayoutAdm = AppPreferences.getInstance().isNativeLfo,
                isRequestAdm = true,
                layoutHightFlorSmall = RewardAdManager.testerLayoutRes,
            ).apply {
                // Adds a second placement for AdNetwork.FACEBOOK that uses generateLayoutRes.
                addPlacement(
                    AdPlacement(
                        AdNetwork.FACEBOOK,
                        RewardAdManager.generateLayoutRes
                    )
                )
            },
        ).apply {
            setAutoRefresh(true)
            // Preloading on resume is turned off; auto-refresh above keeps the ad updating.
            setPreloadOption(
                NativeAdPreloadClientOption.builder().setPreloadOnResume(false).build()
            )
            setAdListener(
                object : InterstitialAdCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        AnalyticsLogger.logEvent("language_first_open_ads_click")
                    }

                    override fun onAdShown() {
                        super.onAdShown()
                        AnalyticsLogger.logEvent("language_first_open_ads_view")
                    }
                }
            )
        }
    }

    private fun applySelectedLanguage() {
        // Runs before the null check, so the flag is reset even if no language is selected.
        viewModel.resetFirstLoginFlag()
        // With no selection, nothing is saved and no navigation happens.
        val language = viewModel.getSelectedLanguage() ?: return
        viewModel.saveSelectedLanguage(this)
        LocaleHelper.setLanguage(language.languageCode, this)
        val deeplinkData: DeepLinkData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable("deeplink_data", DeepLinkData::class.java)
            } else {
                intent.extras?.getParcelable<DeepLinkData>("deeplink_data")
            }
        val data = bundleOf()
        if (deeplinkData?.hasPageLinkHost() == true && deeplinkData.isHomePage() && !deeplinkData.tab.isNullOrEmpty()) {
            data.putParcelable("deeplink_data", deeplinkData)
        }
        // The new onboarding flow opens only when all three preference checks pass. Both branches
        // pass the deep link under the same key, even when it is null.
        if(AppPreferences.getInstance().isOnboardingUiV1() && AppPreferences.getInstance().isUsRegion() && AppPreferences.getInstance().isOnboardingLfoFlowNew()) {
            ActivityNavigator.getInstance().openOnboardingNewFlow(this, bundleOf("deeplink_data" to deeplinkData), isNavigateContinueOld = true)
        } else {
            openNextScreen(
               bundleOf("deeplink_data" to deeplinkData)
            )
        }
    }

    private fun onApplyClick(view: View) {
        // With a selection, the chosen code is logged and then applied; otherwise a toast asks the
        // user to pick a language.
        if (viewModel.getSelectedLanguage() != null) {
            AnalyticsLogger.logEventWithParam(
                "language_first_open_apply_click",
                "language",
                viewModel.getSelectedLanguage()?.languageCode.orEmpty()
            )
            applySelectedLanguage()
        } else {
            Toast.makeText(this, getString(R.string.msg_select_language), Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED.
        // distinctUntilChanged skips emissions whose list equals the previous one, so a uiState
        // change that leaves the list untouched triggers no submitList.
        viewModel.uiState
            .flowWithLifecycle(lifecycle)
            .map { it.listLanguage }
            .distinctUntilChanged()
            .onEach { items ->
                adapter.submitList(items)
            }
            .launchIn(lifecycleScope)
    }

    private fun loadNativeAd() {
        // The placeholder is inflated before setShimmer and load, so the shimmer has content to
        // show while the ad loads.
        inflateNativeLayout()
        nativeAd.setContainer(binding.frameContainer).setShimmer(binding.shimmerLayout)
        nativeAd.load(
            AdPosition.Native.create()
        )
    }

    private fun inflateNativeLayout() {
        // Shows the native ad placeholder inside the shimmer container while the ad loads.
        val adView = layoutInflater.inflate(com.main.coreai.R.layout.layout_native_shimmer, null, false)
        binding.shimmerLayout.removeAllViews()
        binding.shimmerLayout.addView(adView)
    }

    private fun setupRecyclerView() {
        // Outside the US region, the device's primary system language code (for example "fr") is
        // passed to removeLanguage. It is read from the system configuration, not the app's.
        if (!AppPreferences.getInstance().isUsRegion()) {
            val locale = Resources.getSystem().configuration.locales.get(0)
            viewModel.removeLanguage(locale.language)
        }
        binding.recyclerView.adapter = adapter
    }

    /** Edge to edge, the content keeps clear of the system bars by their insets. */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding matches the system bar insets; the insets are returned unconsumed, so child
            // views still receive them.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
    }

    private fun openNextScreen(bundle: Bundle) {
        val navigator = ActivityNavigator.getInstance()
        // The onboarding question screen opens when the settings turn any of its screens on, as in
        // SplashActivity; otherwise home.
        if (AppPreferences.getInstance().getHasAnyOnboardingScreenShown()) {
            navigator.openOnboardingQuestion(this, bundle)
        } else {
            navigator.openHome(this, bundle)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The tap only updates the view model; the adapter sees the change when observeState
        // submits the new list.
        adapter.setItemSelectListener { item ->
            viewModel.updateSelection(item)
        }
        listOf(binding.emptyState.btnApply).forEach {
            it.setOnClickListener { view ->
                onApplyClick(
                    view
                )
            }
        }
    }

    /**
     * Initialise view content and bind interactions.
     */
    override fun onInitContent() {
        super.onInitContent()
        // Edge-to-edge is enabled before the insets listener, so the padding applies to the
        // full-screen layout.
        setEdgeToEdge(true)
        setupWindowInsets()
        // Assigned before the setup steps that call into the view model.
        viewModel.sharedPrefsApi = SharedPrefHelper(this)
        AnalyticsLogger.logEvent("language_first_open_view")
        setupRecyclerView()
        loadNativeAd()
        observeState()
    }

    override fun getLayoutId(): Int = R.layout.activity_language_first_open
}
