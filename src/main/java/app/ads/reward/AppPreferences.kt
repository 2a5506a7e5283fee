/*
 * Stores the app's feature switches, counters, limits, UI variant names and JSON payloads in one
 * private SharedPreferences file, with each key reached through a typed setter and a getter that
 * supplies a fallback when the key is absent. One instance is built by initialize and handed out
 * by getInstance through App.shared.config, so initialize has to run before any code asks for it,
 * including shouldShowPremiumPromo in this class. Getters read the file on every access rather
 * than caching, so they see the latest write from any setter on the same file. A few checks
 * combine a stored counter with a stored limit, and two of them also ask a premium manager. Banner
 * and style JSON fall back to bundled asset files when nothing usable is stored, and the closing
 * block re-exposes many of these values under the names the screens call.
 */
package app.ads.reward

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.manager.PremiumStateManager
import app.di.AppBuildFlags
import billing.PremiumManager
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The context is held for the instance's lifetime and does two jobs: it opens the preferences file
 * below, and it opens asset files in loadBannerStyle and styleCategory.
 */
class AppPreferences(private val context: Context) {

    companion object {
        /**
         * Returns whatever initialize last stored in App.shared.config. Calling it before
         * initialize throws IllegalStateException, so startup order matters. This read is not
         * inside the synchronized block that initialize uses.
         */
        fun getInstance(): AppPreferences {
            return App.shared.config ?: throw IllegalStateException("GoPreferences not initialized!")
        }

        /**
         * Builds a fresh instance and stores it as the shared one under the companion's lock. A
         * second call replaces the first instance rather than being ignored. Code still holding
         * the old reference reads the same data, because both instances open the same file name.
         */
        fun initialize(context: Context) {
            synchronized(this) {
                App.shared.config = AppPreferences(context)
            }
        }
    }

    /**
     * The file name is the package name with "_pref" appended, and the mode is private to the app.
     * Every setter below goes through the androidx edit extension with its default, which applies
     * changes asynchronously. The in-memory values change at once, so a getter called right after
     * a setter already sees the new value.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        context.packageName + "_pref",
        Context.MODE_PRIVATE
    )

    // --- Suggest popup keys ---
    private val normalSuggestPopKey = "prefersNormalSuggestPop"
    /**
     * Both suggest-popup counters are written as Long values, so any reader of these keys has to
     * use getLong; reading them with getInt would throw ClassCastException.
     */
    private val normalSuggestPopCountKey = "prefersNormalSuggestPopCount"
    private val vidSuggestPopKey = "prefersVidSuggestPop"
    private val vidSuggestPopCountKey = "prefersVidSuggestPopCount"
    private val styleLoadingKey = "prefersStyleLoading"
    /**
     * Read by styleCategory and written by setStyleCategory. A blank value under this key sends
     * styleCategory back to the bundled asset.
     */
    private val styleCategoryKey = "prefersStyleCategory"

    // --- APP PREFERENCES ---

    fun setNativeSelectPhotoUs(data: Boolean) = prefs.edit { putBoolean("native_select_photo_us", data) }
    /**
     * Defaults to true. isShowNativeAd at the end of the class returns this same value.
     */
    val isNativeSelectPhotoUs: Boolean get() = prefs.getBoolean("native_select_photo_us", true)

    fun setInterRegen(data: Boolean) = prefs.edit { putBoolean("inter_regen", data) }

    fun setInterRegenExpand(data: Boolean) = prefs.edit { putBoolean("inter_regen_expand", data) }
    val isInterRegenExpand: Boolean get() = prefs.getBoolean("inter_regen_expand", true)

    fun setInterRegenOutpaintUs(data: Boolean) = prefs.edit { putBoolean("inter_regen_outpaint_us", data) }

    fun setInterLoseIt(data: Boolean) = prefs.edit { putBoolean("inter_lose_it", data) }

    fun setInterDialogSavePhotoStandard(data: Boolean) = prefs.edit { putBoolean("inter_dialog_save_photo_standard", data) }
    val isInterDialogSavePhotoStandard: Boolean get() = prefs.getBoolean("inter_dialog_save_photo_standard", true)

    fun setInterDownloadT2m(data: Boolean) = prefs.edit { putBoolean("inter_download_t2m", data) }
    fun isInterDownloadT2m(): Boolean = prefs.getBoolean("inter_download_t2m", true)

    fun setInterSplash(data: Boolean) = prefs.edit { putBoolean("inter_splash", data) }
    fun isInterSplash(): Boolean = prefs.getBoolean("inter_splash", true)

    fun setTtmConfigIndia(data: Boolean) = prefs.edit { putBoolean("ttm_config_india", data) }
    fun isTtmConfigIndia(): Boolean = prefs.getBoolean("ttm_config_india", true)

    fun setInterGenT2m(data: Boolean) = prefs.edit { putBoolean("inter_gen_t2m", data) }
    val isInterGenT2m: Boolean get() = prefs.getBoolean("inter_gen_t2m", true)

    fun setSubSquareUi(data: Boolean) = prefs.edit { putBoolean("sub_square_ui", data) }
    val isSubSquareUi: Boolean get() = prefs.getBoolean("sub_square_ui", true)

    fun setSubConvertUiIndia(data: Boolean) = prefs.edit { putBoolean("sub_convert_ui_india", data) }
    fun isSubConvertUiIndia(): Boolean = prefs.getBoolean("sub_convert_ui_india", true)

    fun setBannerHome(data: Boolean) = prefs.edit { putBoolean("banner_home", data) }
    fun isBannerHome(): Boolean = prefs.getBoolean("banner_home", true)

    // ui_ad_native_ob
    fun setUiAdNativeOb(data: String?) = prefs.edit { putString("ui_ad_native_ob", data) }

    /**
     * The type is nullable, but the getter returns either the stored value or the default. Passing
     * null to setUiAdNativeOb removes the key, so the getter then reports "new" again.
     */
    val uiAdNativeOb: String?
        get() {
            return prefs.getString("ui_ad_native_ob", "new")
        }

    /**
     * This is an exact, case-sensitive match. A stored "New" or "old" makes it false, while a
     * missing key makes it true.
     */
    val isUiAdNativeObNew: Boolean get() = uiAdNativeOb == "new"

    // ui_ad_native_lfo
    fun setUiAdNativeLfo(data: String?) = prefs.edit { putString("ui_ad_native_lfo", data) }

    fun getUiAdNativeLfo(): String? {
        return prefs.getString("ui_ad_native_lfo", "new")
    }

    /**
     * Same rule as isUiAdNativeObNew, applied to the lfo key: only the exact string "new", or an
     * absent key, gives true.
     */
    val isUiAdNativeLfoNew: Boolean get() = getUiAdNativeLfo() == "new"

    // ui_ad_native_choose_photo
    fun setUiAdNativeChoosePhoto(data: String?) = prefs.edit { putString("ui_ad_native_choose_photo", data) }

    val uiAdNativeChoosePhoto: String?
        get() {
            return prefs.getString("ui_ad_native_choose_photo", "new")
        }

    fun isUiAdNativeChoosePhotoNew(): Boolean = uiAdNativeChoosePhoto == "new"

    // --- LAST OPEN SPLASH TIME ---
    private var lastOpenSplashTimeValue: Long
        get() {
            // When the key has never been written, the default is the current time. A fresh
            // install therefore behaves as if the splash had just opened, and
            // isDateChangedSinceLastOpen reports no date change.
            return prefs.getLong("last_time_open_splash", Clock.System.now().toEpochMilliseconds())
        }
        set(value) {
            prefs.edit { putLong("last_time_open_splash", value) }
        }

    fun updateLastOpenSplashTime() {
        // Stores the current wall-clock time in epoch milliseconds. resetLastOpenSplashTime
        // delegates here, so both names do the same write.
        lastOpenSplashTimeValue = Clock.System.now().toEpochMilliseconds()
    }

    // --- CONSENT ---
    fun setFirstConsentUmp(data: Boolean) = prefs.edit { putBoolean("IS_FIRST_CONSENT_UMP", data) }

    /**
     * Reads as true until a setter stores false for this key.
     */
    val isFirstConsentUmp: Boolean get() = prefs.getBoolean("IS_FIRST_CONSENT_UMP", true)

    fun setGenerateCount(data: Int) = prefs.edit { putInt("generate_count", data) }

    /**
     * This counter is shared. isGenerateLimitReached compares it with generateTimes, and
     * getFreeGenerateCount and setFreeGenerateCount read and write the same key, so a change
     * through either name moves both.
     */
    val generateCount: Int get() = prefs.getInt("generate_count", 0)

    fun setSecretGenCount(data: Int) = prefs.edit { putInt("secret_gen_count", data) }

    /**
     * Compared against secretTimes in isMaxSecretTimes; it starts at 0 when unset.
     */
    val secretGenCount: Int get() = prefs.getInt("secret_gen_count", 0)

    val isImageArtGenerated: Boolean get() = prefs.getBoolean("KEY_IMAGE_ART_GENERATED", true)

    fun setImageArtGenerated(data: Boolean) = prefs.edit { putBoolean("KEY_IMAGE_ART_GENERATED", data) }

    fun setTextImageGenTimes(data: Int) = prefs.edit { putInt("TEXT_IMAGE_GEN_TIMES", data) }

    /**
     * Also exposed as getGeneratedCount and written through setGeneratedCount, so the
     * text-to-image screens and this property share one number.
     */
    val textImageGenTimes: Int get() = prefs.getInt("TEXT_IMAGE_GEN_TIMES", 0)

    fun setCurrentTimeGenSyneVanIn(data: Int) = prefs.edit { putInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_IN", data) }

    /**
     * The counter starts at 1, not 0. Compare with isMaxGenerateTimeSyneVanIn, which uses a
     * strict greater-than.
     */
    val currentTimeGenSyneVanIn: Int get() = prefs.getInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_IN", 1)

    fun setCurrentTimeGenSyneVanUs(data: Int) = prefs.edit { putInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_US", data) }

    /**
     * Like the In counter, this starts at 1 when unset. isMaxGenerateTimeSyneVanUs compares it
     * with generateTimeOutpaintUs.
     */
    val currentTimeGenSyneVanUs: Int get() = prefs.getInt("PREF_CURRENT_TIME_GEN_OUT_PAINTING_US", 1)

    fun setGenerateTimesResult(data: Int) = prefs.edit { putInt("generate_times_result", data) }

    /**
     * Defaults to 5. It is also the fallback that getFreeGenerateWithAdsLimit uses when its own
     * key is unset.
     */
    val generateTimesResult: Int get() = prefs.getInt("generate_times_result", 5)

   /**
    * Writes the same key as setGenerateTimeOutpaintIn. Both generateTimeOutpaintInFallback and
    * generateTimeOutpaintIn read that key, so the two setter names and the two getter names are
    * interchangeable.
    */
   fun setGenerateTimeOutpaintInCount(data: Int) = prefs.edit { putInt("generate_time_outpaint_in", data) }

    val generateTimeOutpaintInFallback: Int get() = prefs.getInt("generate_time_outpaint_in", 5)

    fun setGenerateTimeOutpaintUs(data: Int) = prefs.edit { putInt("generate_time_outpaint_us", data) }

    /**
     * The limit for isMaxGenerateTimeSyneVanUs, defaulting to 5 when unset.
     */
    val generateTimeOutpaintUs: Int get() = prefs.getInt("generate_time_outpaint_us", 5)

    fun setPreviewStyleScreen(data: Boolean) = prefs.edit { putBoolean("preview_style_screen", data) }

    val isPreviewStyleScreen: Boolean get() = prefs.getBoolean("preview_style_screen", true)

    /**
     * Defaults to false, unlike most flags in this class, which default to true.
     */
    val isPreGenerateConceptFree: Boolean get() = prefs.getBoolean("PRE_GENERATE_CONCEPT_FREE", false)

    fun setRcCurrentPremiumStyle(data: Boolean) = prefs.edit { putBoolean("rc_current_premium_style", data) }

    val isRcCurrentPremiumStyle: Boolean
        get() {
            return prefs.getBoolean("rc_current_premium_style", false)
        }

    fun setPremiumStyleFlow(data: String) = prefs.edit { putString("premium_style_flow", data) }

    val premiumStyleFlow: String
        get() {
            // The elvis fallback matches the getString default, so the result is non-null and
            // "new" whenever nothing is stored.
            return prefs.getString("premium_style_flow", "new") ?: "new"
        }

    val isPremiumStyleFlowNew: Boolean get() = premiumStyleFlow == "new"

    // banner_style_category
    private val bannerStyleCategoryKey = "prefersBannerStyleCategory"

    /**
     * Storing an empty or whitespace-only string makes bannerStyle fall back to the bundled asset
     * again, because loadBannerStyle treats blank text as missing.
     */
    fun setBannerStyleCategory(data: String) = prefs.edit { putString(bannerStyleCategoryKey, data) }

    /**
     * Recomputed on every access. While nothing usable is stored, each access opens and reads an
     * asset file again.
     */
    val bannerStyle: String
        get() = loadBannerStyle()

    // Falls back to the bundled asset when nothing (or only blanks) is stored
    private fun loadBannerStyle(): String {
        // An absent key yields the empty default, which fails the check below, so control falls
        // through to the asset.
        val savedJson = prefs.getString(bannerStyleCategoryKey, "")
        // Trimming only drives the check; the text that is returned keeps its original surrounding
        // whitespace. For example, "  {}  " passes and is returned with the spaces.
        if (savedJson?.trim().isNullOrEmpty().not()) {
            // The check above rules out null here, so the !! cannot throw.
            return savedJson!!
        }

        // isUsRegion returns false, so this picks banner_style_in.json.
        val fileName: String = if (isUsRegion()) {
            "banner_style_us.json"
        } else {
            "banner_style_in.json"
        }
        // AssetManager.open throws IOException if the file is not among the packaged assets. That
        // exception propagates to whoever read bannerStyle.
        val ins = context.assets.open(fileName)
        // use closes the reader, and with it the asset stream, even if reading fails. The whole
        // file is read as UTF-8 text.
        return ins.bufferedReader(Charsets.UTF_8).use { it.readText() }
    }

    /**
     * Returns false unconditionally, so every check in this class that branches on region takes
     * the non-US path: loadBannerStyle, convertTime, isOnboardingFlowNewEnabled and
     * shouldShowPremiumPromo.
     */
    fun isUsRegion(): Boolean {
        return false
    }

    val isInterSplashUiNew: Boolean
        get() {
            // interSplashUi defaults to "old", so this stays false until "new" is stored through
            // setInterSplashUi.
            return interSplashUi.equals("new")
        }

    // Onboarding_flow_new, default old
    fun setOnboardingFlowNew(data: String) = prefs.edit { putString("Onboarding_flow_new", data) }

    val onboardingFlowNew: String
        get() {
            return prefs.getString("Onboarding_flow_new", "old") ?: "old"
        }

    fun isOnboardingFlowNewEnabled(): Boolean {
        // With isUsRegion false, the first operand is true, so the result is just
        // onboardingFlowNew == "new". The default "old" makes it false.
        return !isUsRegion() && onboardingFlowNew == "new"
    }

    // ad_save_success_enhance_in
    fun setAdSaveSuccessEnhanceIn(data: String?) = prefs.edit { putString("ad_save_success_enhance_in", data) }


    // ad_save_success_outpaint_in
    fun setAdSaveSuccessOutpaintIn(data: String?) = prefs.edit { putString("ad_save_success_outpaint_in", data) }


    // ad_save_success_ttm
    fun setAdSaveSuccessTtm(data: String?) = prefs.edit { putString("ad_save_success_ttm", data) }


    // ad_save_success
    fun setAdSaveSuccess(data: String?) = prefs.edit { putString("ad_save_success", data) }


    // onboarding_lfo_flow
    fun setOnboardingLfoFlow(data: String) = prefs.edit { putString("onboarding_lfo_flow", data) }

    val onboardingLfoFlow: String
        get() {
            // default old
            return prefs.getString("onboarding_lfo_flow", "old") ?: "old"
        }

    fun isOnboardingLfoFlowNew(): Boolean {
        // Only the exact string "new" counts; the default "old" gives false.
        return onboardingLfoFlow == "new"
    }

    fun setTemplateVideo(data: String) = prefs.edit { putString("template_video", data) }

    fun getTemplateVideo(): String {
        // Returns an empty string when nothing is stored, never null.
        return prefs.getString("template_video", "") ?: ""
    }

    fun setTemplateVideoIndia(data: String) = prefs.edit { putString("template_video_india", data) }

    fun getTemplateVideoIndia(): String {
        return prefs.getString("template_video_india", "") ?: ""
    }

    fun setVideoFlowIndia(data: Boolean) = prefs.edit { putBoolean("video_flow_india", data) }

    fun setRemoteEnableShareTiktok(enable: Boolean) {
        prefs.edit {
            putBoolean("remote_enable_share_tiktok", enable)
        }
    }

    val isRemoteEnableShareTiktok: Boolean
        get() {
            return prefs.getBoolean("remote_enable_share_tiktok", true)
        }

    // reward_generate_ttm
    fun setRewardGenerateTtm(data: Boolean) = prefs.edit { putBoolean("reward_generate_ttm", data) }

    fun isRewardGenerateTtm(): Boolean {
        return prefs.getBoolean("reward_generate_ttm", true)
    }

    // reward_gen
    fun setRewardGen(data: Boolean) = prefs.edit { putBoolean("reward_gen", data) }

    val isRewardGen: Boolean
        get() {
            // default true
            return prefs.getBoolean("reward_gen", true)
        }

    /**
     * Goes through getInstance rather than this, so it throws if initialize has not run, and it
     * reads whichever instance is registered. The && chain stops at the first false operand.
     * Because isUsRegion returns false, the result is false once evaluation gets past the first
     * two tests. For example, splash UI "new" with an open count of 3 still gives false.
     */
    fun shouldShowPremiumPromo(): Boolean =
        getInstance().isInterSplashUiNew && getInstance().getUserOpenAppCount() > 1 && isUsRegion()

    val generateTimes: Int
        get() {
            // A default limit of 3. It is compared in isGenerateLimitReached and also exposed as
            // getFreeGenerateLimit.
            return prefs.getInt("generate_times", 3)
        }

    // Maps the stored setting click count to a region code
    fun getRegionCode(): String {
        // Only the exact counts 6 and 8 map to other codes. The default of 1, or any other count
        // such as 7, gives "IN". The count is written through setSettingButtonClickTimes.
        return when (getSettingButtonClickTimes()) {
            6 -> "US"
            8 -> "EU"
            else -> "IN"
        }
    }

    fun isLogUserPropertiesData(): Boolean {
        return prefs.getBoolean("LOG_USER_PROPERTIES_DATA", false)
    }
    fun setLogUserPropertiesData(data: Boolean) = prefs.edit { putBoolean("LOG_USER_PROPERTIES_DATA", data) }

    fun setExpandEnhanceNavigationIndia(data: Boolean) = prefs.edit { putBoolean("expand_enhance_navigation_india", data) }
    fun isExpandEnhanceNavigationIndia(): Boolean = prefs.getBoolean("expand_enhance_navigation_india", true)

    fun setVideoFlow(data: Boolean) = prefs.edit { putBoolean("video_flow", data) }
    val isVideoFlow: Boolean get() = prefs.getBoolean("video_flow", true)

    fun setGenerateTimes(time: Int) {
        prefs.edit { putInt("generate_times", time) }
    }

    /**
     * The type is nullable. Setting null removes the key, so the getter returns "new" again.
     */
    val topBannerUi: String?
        get() = prefs.getString("top_banner_ui", "new")

    fun setTopBannerUi(data: String?) = prefs.edit { putString("top_banner_ui", data) }


    fun setServiceApiKey(serviceApiKey: String) {
        prefs.edit { putString("service_api_key", serviceApiKey) }

    }

    val serviceApiKey: String
        get() {
            // In debug builds, as decided by AppBuildFlags.build_debug, the stored key is ignored
            // and a fixed string is returned. Otherwise the getter returns the stored value, or an
            // empty string when it is absent.
            return if (AppBuildFlags.build_debug) "YOUR_DEBUG_SERVICE_API_KEY" else prefs.getString("service_api_key", "").orEmpty()
        }


    fun setStyleForNotificationDaily(json: String) {
        prefs.edit { putString("KEY_STYLE_FOR_NOTIFICATION_DAILY", json) }
    }

    val styleForNotificationDaily: String
        get() {
            // orEmpty turns the nullable getString result into a non-null empty string.
            return prefs.getString("KEY_STYLE_FOR_NOTIFICATION_DAILY", "").orEmpty()
        }


    /**
     * Writes the key that convertTime reads. convertTime's region-based default only applies while
     * this has never been called.
     */
    fun setConvertTime(times: Int) = prefs.edit { putInt("KEY_CONVERT_TIME", times) }

    val onboardingUiT2m: String?
        get() = prefs.getString("onboarding_ui_t2m", "new")

    fun setOnboardingUiT2m(data: String?) = prefs.edit { putString("onboarding_ui_t2m", data) }

    fun isOnboardingUiT2mNew(): Boolean {
        return onboardingUiT2m == "new"
    }

    fun setBannerCropPhotoEnhance(flag: Boolean) = prefs.edit { putBoolean("banner_crop_photo_enhance", flag) }

    val isBannerCropPhotoEnhance: Boolean
        get() = prefs.getBoolean("banner_crop_photo_enhance", true)

    fun setBannerResultEnhanceIn(flag: Boolean) = prefs.edit { putBoolean("banner_result_enhance_in", flag) }

    fun isBannerResultEnhanceIn(): Boolean
        = prefs.getBoolean("banner_result_enhance_in", true)

    fun isRewardGenerateEnhance(): Boolean {
        return prefs.getBoolean("reward_generate_enhance", true)
    }

    fun setRewardGenerateEnhance(data: Boolean) =prefs.edit { putBoolean("reward_generate_enhance", data) }

    val isRewardGenerateEnhanceUs: Boolean
        get() {
            return prefs.getBoolean("reward_generate_enhance_us", true)
        }

    fun setRewardGenerateEnhanceUs(data: Boolean) =prefs.edit { putBoolean("reward_generate_enhance_us", data) }


    fun setFreeTime(times: Int) = prefs.edit { putInt("free_time", times) }

    val freeTime: Int get() = prefs.getInt("free_time", 5)

    fun getSettingButtonClickTimes(): Int {
        // Defaults to 1, which getRegionCode maps to "IN".
        return prefs.getInt("setting_button_click_times", 1)
    }

    val enhanceTimesUs: Int get() = prefs.getInt("enhance_times_us", 5)

    fun setEnhanceTimesUs(data: Int) = prefs.edit { putInt("enhance_times_us", data) }

    val isMaxDownloadQualityReached: Boolean
        get() {
            // Both values are read once into locals, so the log line and the comparison see the
            // same numbers.
            val max = downloadBestQualityTimes
            val current = downloadBestQualityCount
            Log.d(
                "BasePrefers",
                "isMaxDownloadMaxQualityTimes: max $max - current $current"
            )
            // Uses <=, so a limit of 0 counts as reached at once. With the defaults (limit 1,
            // count 0) this is false until the count reaches 1.
            return max <= current
        }

    val selectedStyleAndGenFail: Set<String>?
        get() {
            // The set comes straight from SharedPreferences, and Android's contract says callers
            // must not modify it. Copy it before changing anything, then write the copy back
            // through setSelectedStyleAndGenFail.
            return prefs.getStringSet("selectedStyleAndGenFail", emptySet())
        }

    fun setDownloadBestQualityTimes(green: Int) = prefs.edit { putInt("download_best_quality_times", green) }

    val downloadBestQualityTimes: Int get() = prefs.getInt("download_best_quality_times", 1)

    fun setDownloadBestQualityCount(count: Int) = prefs.edit { putInt("download_best_quality_count", count) }

    val downloadBestQualityCount: Int get() = prefs.getInt("download_best_quality_count", 0)

    fun setAdLoading(data: String) = prefs.edit { putString("ad_loading", data) }

    /**
     * Falls back to "native" both when the key is absent and in the elvis branch.
     */
    val adLoading: String get() = prefs.getString("ad_loading", "native") ?: "native"

    fun setOnboardingStyle(data: String?) = prefs.edit { putString("onboarding_style", data) }

    fun setIconSubHome(data: String) = prefs.edit { putString("icon_sub_home", data) }

    val iconSubHome: String get() = prefs.getString("icon_sub_home", "").orEmpty()

    fun setBannerResultOutpaintIn(d: Boolean) = prefs.edit { putBoolean("banner_result_outpaint_in", d) }

    fun setBannerSaveSuccess(data: Boolean) = prefs.edit { putBoolean("banner_save_success", data) }
    val isBannerSaveSuccessT2m: Boolean get() = prefs.getBoolean("banner_save_success_t2m", true)

    fun setBannerSaveSuccessT2m(data: Boolean) = prefs.edit { putBoolean("banner_save_success_t2m", data) }


    fun setRateOutApp(data:  String?) = prefs.edit { putString("rate_out_app", data) }

    /**
     * The default is a comma-separated list kept as one string; nothing in this class splits it.
     */
    val rateOutApp: String? get() = prefs.getString("rate_out_app", "1,2,3,4,5")

    fun setFashionDownloadHdTimes(times: Int) = prefs.edit { putInt("fashion_download_hd_times", times) }

    fun getBannerHomeType(): String {
        // Also the fallback for getBannerPreviewType when that key is unset, so an unset preview
        // type follows this value, which is "collap" by default.
        return prefs.getString("banner_home_type", "collap") ?: "collap"
    }

    fun setBannerHomeType(data: String) = prefs.edit { putString("banner_home_type", data) }

    fun getBannerPremiumSetting(): String {
        return prefs.getString("banner_premium_setting", "").orEmpty()
    }

    fun setBannerPremiumSetting(data:  String) = prefs.edit { putString("banner_premium_setting", data) }


    fun setLastOnboardScr(data: Boolean) = prefs.edit { putBoolean("last_onboard_scr", data) }

    val isLastOnboardScr: Boolean get() = prefs.getBoolean("last_onboard_scr", false)

    fun setShowRemoveObjIntro(data: Boolean) = prefs.edit { putBoolean("is_show_remove_obj_intro", data) }

    val isShowRemoveObjIntro: Boolean get() = prefs.getBoolean("is_show_remove_obj_intro", false)

    fun isFirstViewSub(): Boolean {
        return prefs.getBoolean("FIRST_VIEW_SUB", true)
    }

    fun setFirstViewSub(firstViewSub: Boolean) {
        prefs.edit { putBoolean("FIRST_VIEW_SUB", firstViewSub) }
    }

    fun setNormalSuggestPop(data: Boolean) = prefs.edit { putBoolean(normalSuggestPopKey, data) }

    fun setNormalSuggestPopCount(data: Long) = prefs.edit { putLong(normalSuggestPopCountKey, data) }

    fun setVidSuggestPop(data: Boolean) = prefs.edit { putBoolean(vidSuggestPopKey, data) }

    fun setVidSuggestPopCount(data: Long) = prefs.edit { putLong(vidSuggestPopCountKey, data) }

    val secretTimes: Int
        get() {
            // A default limit of 2. isMaxSecretTimes treats a stored 0 as no limit.
            return prefs.getInt("secret_times", 2)
        }

    val isNativeLoadingEnhance: Boolean
        get() {
            return prefs.getBoolean("native_loading_enhance", true)
        }

    fun setNativeLoadingEnhance(data: Boolean) = prefs.edit { putBoolean("native_loading_enhance", data) }

    val isNativePopupRemoveWatermark: Boolean
        get() {
            return prefs.getBoolean("native_popup_remove_watermark", true)
        }

    fun setNativePopupRemoveWatermark(data: Boolean) = prefs.edit { putBoolean("native_popup_remove_watermark", data) }

    fun isNativePopupPreviewInspiration(): Boolean {
        return prefs.getBoolean("native_popup_preview_inspiration", true)
    }

    fun setNativePopupPreviewInspiration(value: Boolean) = prefs.edit { putBoolean("native_popup_preview_inspiration", value) }

    fun setSecretTimes(data: Int) = prefs.edit { putInt("secret_times", data) }

    val isMaxSecretTimes: Boolean
        get() {
            // The log reads both values from the file, and the lines below then read them again
            // for the check.
            Log.d("BasePrefers", "isMaxSecretTimes: max $secretTimes - current $secretGenCount")
            val max = secretTimes
            // A limit of 0 disables the check, so the result is false whatever the count.
            if (max == 0) return false
            val current = secretGenCount
            // For example, limit 2 with count 2 gives true, and count 1 gives false.
            return max <= current
        }

    val isFirstOnboardScr: Boolean
        get() {
            return prefs.getBoolean("first_onboard_scr", false)
        }


    val isSecondOnboardScr: Boolean
        get() {
            return prefs.getBoolean("second_onboard_scr", false)
        }


    fun getHasAnyOnboardingScreenShown(): Boolean {
        // Each of the three flags defaults to false. The result is therefore false on a fresh
        // install and true once any one of the setters stores true.
        return isFirstOnboardScr || isSecondOnboardScr || isLastOnboardScr
    }



    val isGenerateLimitReached: Boolean
        get() {
            // The limit and count are read once, so the log line and the result agree.
            val max = generateTimes
            val current = generateCount
            Log.d("BasePrefers", "isMaxGenerateTimes: max $max - current $current")
            // With the defaults, limit 3 and count 0 give false; after setGenerateCount(3) the
            // result is true. Unlike isMaxSecretTimes, a limit of 0 counts as reached at once.
            return max <= current
        }

    fun setOnboardingUi(data: String) = prefs.edit { putString("onboarding_ui", data) }

    val onboardingUi: String
        get() {
            // default v0
            return prefs.getString("onboarding_ui", "v0") ?: "v0"
        }


    fun isOnboardingUiV1(): Boolean {
        // Only the exact string "v1" gives true. The default "v0", and any other value such as
        // "v2", gives false.
        return onboardingUi == "v1"
    }

    fun setVideoDownloadStandardTime(data: Long) = prefs.edit { putLong("video_download_standard_time", data) }

    fun setPhotoDownloadStandardTime(data: Long) = prefs.edit { putLong("photo_download_standard_time", data) }



    fun setBannerResult(data: Boolean) = prefs.edit { putBoolean("banner_result", data) }

    fun isBannerResult(): Boolean = prefs.getBoolean("banner_result", true)

    fun setBannerCreateVideo(data: Boolean) = prefs.edit { putBoolean("banner_create_video", data) }

    fun setHomeUi(data: String) = prefs.edit { putString("home_ui", data) }

    /**
     * Also returned by getHomeUiType, so both names report the same variant.
     */
    val homeUi: String get() = prefs.getString("home_ui", "new") ?: "new"

    fun setBannerGenerating(data: Boolean) = prefs.edit { putBoolean("banner_generating", data) }

    fun setResultFlow(data: String) = prefs.edit { putString("result_flow", data) }

    val resultFlow: String
        get() {
            return prefs.getString("result_flow", "new") ?: "new"
        }

    val isResultFlowNew: Boolean
        get() {
            return resultFlow == "new"
        }

    fun isNativeLoadingGen(): Boolean
        = prefs.getBoolean("native_loading_gen", true)

    fun setSelectedStyleAndGenFail(selectedStyleAndGenFail: Set<String>?) {
        // Uses edit().apply() directly, which is the same asynchronous write the KTX helper
        // performs. Passing null removes the key, after which selectedStyleAndGenFail returns an
        // empty set.
        prefs.edit().putStringSet("selectedStyleAndGenFail", selectedStyleAndGenFail).apply()
    }

    fun setStyleLoading(data: Boolean) =  prefs.edit { putBoolean(styleLoadingKey, data) }

    val isNativeObLike: Boolean
        get() {
            return prefs.getBoolean("native_ob_like", true)
        }

    val isNativeObInterest: Boolean
        get() {
            return prefs.getBoolean("native_ob_interest", true)
        }

    fun setShowFashionTutorial(data: Boolean) = prefs.edit { putBoolean("KEY_SHOW_FASHION_TUTORIAL", data) }


    fun setRewardStartExpand(data: Boolean) = prefs.edit { putBoolean("reward_start_expand", data) }

    fun isRewardStartExpand(): Boolean
        = prefs.getBoolean("reward_start_expand", true)


    val isRewardGenerateResult: Boolean
        get() = prefs.getBoolean("reward_generate_result", true)


    fun setRewardGenerateResult(data: Boolean) = prefs.edit { putBoolean("reward_generate_result", data) }


    fun setRewardDownloadVideo(data: Boolean) = prefs.edit { putBoolean("reward_download_video", data) }


    fun isRewardSaveEnhance(): Boolean {
        return prefs.getBoolean("reward_save_enhance", true)
    }

    fun setRewardSaveEnhance(data: Boolean) =prefs.edit { putBoolean("reward_save_enhance", data) }


    fun setRewardDownloadVideoUs(data: Boolean) = prefs.edit { putBoolean("reward_download_video_us", data) }


    val isRewardDownloadVideoUs: Boolean
        get() = prefs.getBoolean("reward_download_video_us", true)

    fun setRewardDownloadStandardFashion(data: Boolean) = prefs.edit{ putBoolean("reward_download_standard_fashion", data) }


    val isRewardDownloadVideo: Boolean
        get() = prefs.getBoolean("reward_download_video", true)

    fun setRewardDownloadPhoto(data: Boolean) = prefs.edit { putBoolean("reward_download_photo", data) }


    fun isRewardDownloadPhoto(): Boolean
        = prefs.getBoolean("reward_download_photo", true)

    fun setRewardSaveRemoveObject(data: Boolean) =prefs.edit { putBoolean("reward_save_remove_object", data) }


    val isRewardSaveRemoveObject: Boolean
        get() = prefs.getBoolean("reward_save_remove_object", true)

    fun setRewardTemplateVideo(data: Boolean) = prefs.edit { putBoolean("reward_template_video", data) }


    val isRewardTemplateVideo: Boolean
        get() = prefs.getBoolean("reward_template_video", true)

    fun isNativeChoosePhoto(): Boolean {
        return prefs.getBoolean("native_choose_photo", true)
    }

    fun setNativeChoosePhoto(data: Boolean) = prefs.edit { putBoolean("native_choose_photo", data) }


    fun setNativeChoosePhotoRo(data: Boolean) = prefs.edit { putBoolean("natve_choose_photo_ro", data) }

    val convertTime: Int
        get() {
            // isUsRegion returns false, so the default used when the key is unset is 2, not 1.
            return if (isUsRegion()) {
                prefs.getInt("KEY_CONVERT_TIME", 1)
            } else {
                prefs.getInt("KEY_CONVERT_TIME", 2)
            }
        }

    val isNativeLfo: Boolean
        get() {
            return prefs.getBoolean("native_lfo", true)
        }

    fun setNativeLfo(data: Boolean) =prefs.edit { putBoolean("native_lfo", data) }



    val styleForYouConfig: String
        get() {

            return prefs.getString("style_for_you_config", "").orEmpty()
        }

    fun setStyleForYouConfig(data:  String) = prefs.edit { putString("style_for_you_config", data) }


    fun setFirstOnboardScr(data: Boolean) = prefs.edit { putBoolean("first_onboard_scr", data) }


    fun setSecondOnboardScr(data :Boolean) = prefs.edit { putBoolean("second_onboard_scr", data) }


    fun setSubOnboarding(data: Boolean) = prefs.edit { putBoolean("sub_onboarding", data) }

    val isSubOnboarding: Boolean get() = prefs.getBoolean("sub_onboarding", true)


    fun setNativeObInterest(data: Boolean) = prefs.edit { putBoolean("native_ob_interest", data) }


    fun setNativeObLike(data: Boolean) = prefs.edit { putBoolean("native_ob_like", data) }


    fun setRcCurrentSetting(data: Boolean) = prefs.edit { putBoolean("rc_current_setting", data) }

    fun isRcCurrentSetting(): Boolean = prefs.getBoolean("rc_current_setting", false)


    fun setRcCurrentIconHome(data: Boolean) =prefs.edit { putBoolean("rc_current_icon_home", data) }

    val isRcCurrentIconHome: Boolean get() = prefs.getBoolean("rc_current_icon_home", false)


    fun setRcCurrentOnboarding(data: Boolean) = prefs.edit { putBoolean("rc_current_onboarding", data) }

    /**
     * Defaults to true, while the other rc_current flags in this class default to false.
     */
    val isRcCurrentOnboarding: Boolean get() = prefs.getBoolean("rc_current_onboarding", true)


    val onboardingScreen: String
        get() {
            return prefs.getString("onboarding_screen", "").orEmpty()
        }

    fun setPopUpSubSaleOff(data: String?) =prefs.edit { putString("pop_up_sub_sale_off", data) }

    fun getPopUpSubSaleOff(): String? {
        return prefs.getString("pop_up_sub_sale_off", "30_weekly")
    }

    fun setOnboardingScreen(data: String) = prefs.edit { putString("onboarding_screen", data) }


    /**
     * Null until a value is stored. Setting null removes the key again.
     */
    var startedTime: String?
        get() = prefs.getString("started_time", null)
        set(data) = prefs.edit { putString("started_time", data) }

    fun setNativeSaveSuccess(data: Boolean) = prefs.edit { putBoolean("native_save_success", data) }

    val isNativeSaveSuccess: Boolean
        get() {
            return prefs.getBoolean("native_save_success", true)
        }

    fun setNativeSaveTtm(data: Boolean) =  prefs.edit { putBoolean("native_save_ttm", data) }

    fun setSubUi(subUi: String){
        prefs.edit{ putString("sub_ui", subUi) }

    }

    val subUi: String
        get() = prefs.getString("sub_ui", "new_year") ?: "new_year"

    fun setExclusionStyleIdForDailyNoti(exclusionStyleIdForDailyNoti: Set<String>?) {
        // Passing null removes the key, after which the getter falls back to an empty set.
        prefs.edit().putStringSet("exclusionStyleIdForDailyNoti", exclusionStyleIdForDailyNoti).apply()
    }

    /**
     * The returned set must not be modified in place, per the SharedPreferences contract. Write a
     * changed copy back through setExclusionStyleIdForDailyNoti instead.
     */
    fun getExclusionStyleIdForDailyNoti(): Set<String>?
        = prefs.getStringSet("exclusionStyleIdForDailyNoti", emptySet())

    fun getOnboardingStyle1(): String? {
        return prefs.getString("onboarding_style_1", "ads")
    }

    fun setOnboardingStyle1(data: String?) = prefs.edit { putString("onboarding_style_1", data) }

    val isShowEnhanceIntro: Boolean
        get() {
            return prefs.getBoolean("is_show_enhance_intro", false)
        }

    fun setShowEnhanceIntro(done: Boolean) {
        prefs.edit {
            putBoolean("is_show_enhance_intro", done)
        }
    }

    val countEnhanceTimes: Int get() = prefs.getInt("COUNT_ENHANCE_TIMES", 0)

    fun setCountEnhanceTimes(count: Int) = prefs.edit { putInt("COUNT_ENHANCE_TIMES", count) }

    fun setSplashUi(data: String) = prefs.edit { putString("splash_ui", data) }

    val splashUi: String get() = prefs.getString("splash_ui", "new") ?: "new"

    fun isSplashUiNew(): Boolean = splashUi == "new"

    /**
     * Defaults to 0. shouldShowPremiumPromo needs this count to be above 1.
     */
    fun getUserOpenAppCount(): Int = prefs.getInt("USER_OPEN_APP_COUNT", 0)

    fun setUserOpenAppCount(data: Int) = prefs.edit { putInt("USER_OPEN_APP_COUNT", data) }

    fun setAdOpen(data: Boolean) = prefs.edit { putBoolean("ad_open", data) }

    /**
     * Reads the same key as generateTimeOutpaintInFallback. It is also the limit that
     * isMaxGenerateTimeSyneVanIn checks.
     */
    val generateTimeOutpaintIn: Int get() = prefs.getInt("generate_time_outpaint_in", 5)

    fun setGenerateTimeOutpaintIn(data: Int) = prefs.edit { putInt("generate_time_outpaint_in", data) }

    fun isNativeOb1(): Boolean = prefs.getBoolean("native_ob1", true)

    fun setNativeOb1(data: Boolean) = prefs.edit { putBoolean("native_ob1", data) }

    fun isNativeOb2(): Boolean {
        return prefs.getBoolean("native_ob2", true)
        }

    fun setNativeOb2(data: Boolean) = prefs.edit { putBoolean("native_ob2", data) }

    fun isNativeOb3(): Boolean = prefs.getBoolean("native_ob3", true)

    fun setNativeOb3(data: Boolean) = prefs.edit { putBoolean("native_ob3", data) }


    val isShowSynevanIntro: Boolean
        get() {
            return prefs.getBoolean("is_show_synevan_intro", false)
        }

    fun setShowSynevanIntro(data: Boolean) = prefs.edit { putBoolean("is_show_synevan_intro", data) }

    fun setLanguageFirstOpenUi(data: Boolean) = prefs.edit { putBoolean("language_first_open_ui", data) }

    fun isLanguageFirstOpenUi(): Boolean {
        return prefs.getBoolean("language_first_open_ui", true)
    }

    fun setLanguageFirstOpenUiIndia(data: String) = prefs.edit { putString("language_first_open_ui_india", data) }

    fun isNativePopupExitResultT2m(): Boolean {
        return prefs.getBoolean("native_popup_exit_result_t2m", true)
    }

    fun setNativePopupExitResultT2m(data: Boolean) = prefs.edit { putBoolean("native_popup_exit_result_t2m", data) }

    fun setNativePopupExitEnhance(data: Boolean) = prefs.edit { putBoolean("native_popup_exit_enhance", data) }


    fun isNativePopupExitEnhance(): Boolean {
        return prefs.getBoolean("native_popup_exit_enhance", true)
    }

    val isRewardRemoveWatermark: Boolean
        get() {
            return prefs.getBoolean("reward_remove_watermark", true)
        }

    fun setRewardRemoveWatermark(data: Boolean) = prefs.edit { putBoolean("reward_remove_watermark", data) }


    fun isRewardRemoveWatermarkT2m(): Boolean {
        return prefs.getBoolean("reward_remove_watermark_t2m", true)
    }

    fun setRewardRemoveWatermarkT2m(data: Boolean) = prefs.edit { putBoolean("reward_remove_watermark_t2m", data) }


    fun isRewardRemoveWatermarkExpand(): Boolean {
        return prefs.getBoolean("reward_remove_watermark_expand", true)
    }

    fun setRewardRemoveWatermarkExpand(data: Boolean) = prefs.edit { putBoolean("reward_remove_watermark_expand", data) }


    val isNativePopupRemoveWatermarkExpand:  Boolean
        get() {
            return prefs.getBoolean("native_remove_watermark_expand", true)
        }

    fun setNativeRemoveWatermarkExpand(data: Boolean) = prefs.edit{ putBoolean("native_remove_watermark_expand", data) }


    val isNativePopupRemoveWatermarkT2m: Boolean
        get() {
            return prefs.getBoolean("native_remove_watermark_t2m", true)
        }

    fun setNativeRemoveWatermarkT2m(data: Boolean) = prefs.edit{ putBoolean("native_remove_watermark_t2m", data) }


    fun setNativePopupExitResult(data: Boolean) = prefs.edit { putBoolean("native_popup_exit_result", data) }


    fun isNativePopupExitResult(): Boolean {
        return prefs.getBoolean("native_popup_exit_result", true)
    }

    fun setNativePopupExitResultExpand(data: Boolean) =prefs.edit{ putBoolean("native_popup_exit_result_expand", data) }


    fun isNativePopupExitResultExpand(): Boolean {
        return prefs.getBoolean("native_popup_exit_result_expand", true)
    }

    fun setWarningIntegrity(beq: Boolean) = prefs.edit { putBoolean("warning_integrity", beq) }

    val isWarningIntegrity: Boolean get() = prefs.getBoolean("warning_integrity", false)

    fun setPopUpGenerateResult(data: Boolean) { prefs.edit { putBoolean("pop_up_generate_result",data) } }

    val isPopUpGenerateResult: Boolean get() = prefs.getBoolean("pop_up_generate_result", true)

    fun setPopUpPreviewStyle(showed: Boolean,) = prefs.edit { putBoolean("pop_up_preview_style", showed) }

    val isPopUpPreviewStyle: Boolean get() = prefs.getBoolean("pop_up_preview_style", true)

    fun setGenerateFashionBannerTimes(times: Int) = prefs.edit { putInt("generate_fashion_banner_times", times) }


    fun setDevelopAudience(data: Boolean) =prefs.edit{ putBoolean("develop_audience", data) }

    fun isDevelopAudience(): Boolean = prefs.getBoolean("develop_audience", false)

    fun setSegmentTtom(data: String) = prefs.edit{ putString("segment_ttom", data) }

    fun getSegmentTtom(): String = prefs.getString("segment_ttom", "US(TtoM)") ?: "US(TtoM)"

    fun setUserGroupCountry(data: String) = prefs.edit{ putString("user_group_country", data) }

    fun setUserSegmentContent(data: String) = prefs.edit{ putString("user_segment_content", data) }

    fun setReminder(data: Boolean) = prefs.edit{ putBoolean("reminder", data) }

    fun isReminderEnabled(): Boolean {
        // default true
        return prefs.getBoolean("reminder", true)
    }

    fun setReminderDismiss(data: Boolean) = prefs.edit{ putBoolean("reminder_dismiss", data) }

    val isReminderDismissed: Boolean
        get() {
            // default true
            return prefs.getBoolean("reminder_dismiss", true)
        }

    fun setStyleReminder(json: String) = prefs.edit{ putString("style_reminder ", json) }

    fun setNotification(data: Boolean) = prefs.edit { putBoolean("notification", data) }

    fun isNotificationEnabled(): Boolean {
        // default true
        return prefs.getBoolean("notification", true)
    }

    fun setNoti02(data: Boolean) = prefs.edit{ putBoolean("noti_02", data) }

    fun setRequestConsentFlow(data: String) = prefs.edit{ putString("request_consent_flow", data) }

    fun getRequestConsentFlow(): String = prefs.getString("request_consent_flow", "off") ?: "off"

    fun setNotiRequestConsentDaily(data: Boolean) = prefs.edit{ putBoolean("noti_request_consent_daily", data) }

    fun isNotiRequestConsentDaily(): Boolean = prefs.getBoolean("noti_request_consent_daily", true)

    fun setLockScreenRequestConsentDaily(data: Boolean) =prefs.edit{ putBoolean("lock_screen_request_consent_daily", data) }

    fun isLockScreenRequestConsentDaily(): Boolean = prefs.getBoolean("lock_screen_request_consent_daily", true)

    fun setNotiRequestConsent15Config(data: Boolean) = prefs.edit{ putBoolean("noti_request_consent_15_config", data) }

    fun isNotiRequestConsent15Config(): Boolean = prefs.getBoolean("noti_request_consent_15_config", true)

    fun setConsentConfig1(data: Boolean) = prefs.edit { putBoolean("consent_config_1", data) }

    fun isConsentConfig1(): Boolean {
        // default true
        return prefs.getBoolean("consent_config_1", true)
    }

    fun setConsentConfig2(data: Boolean) = prefs.edit{ putBoolean("consent_config_2", data) }

    fun isConsentConfig2(): Boolean {
        // default true
        return prefs.getBoolean("consent_config_2", true)
    }

    // Compares the date field of now and of the last splash opening in the system time zone
    fun isDateChangedSinceLastOpen(): Boolean {
        // Uses the device's current time zone for both instants, so a zone change can alter the
        // answer even without any new write.
        val timeZone = TimeZone.currentSystemDefault()
        val todayDate = Clock.System.now().toLocalDateTime(timeZone)
        // If the key was never written, the getter yields the current time, which makes both dates
        // equal.
        val lastOpenedDate = Instant.fromEpochMilliseconds(lastOpenSplashTimeValue).toLocalDateTime(timeZone)
        // Only the calendar date is compared. A last open at 23:50 and now at 00:10 the next day
        // gives true after twenty minutes, while 00:05 and 23:55 on the same day give false.
        return todayDate.date != lastOpenedDate.date
    }

    val styleCategory: String
        get() {
            // Applies the same blank-as-missing rule as loadBannerStyle.
            val savedJson = prefs.getString(styleCategoryKey, "")
            if (savedJson?.trim().isNullOrEmpty().not()) {
                return savedJson!!
            }
            // There is no region branch here: the fallback is always style_for_you_config.json,
            // and a missing asset throws IOException to the caller.
            val ins = context.assets.open("style_for_you_config.json")
            return ins.bufferedReader(Charsets.UTF_8).use { it.readText() }
        }

    fun setStyleCategory(data:String) = prefs.edit{ putString(styleCategoryKey, data) }


    fun getOptionalUpdateTimesShow(): Int
        = prefs.getInt("optional_update_times_show", 1)

    fun setOptionalUpdateTimesShow(times: Int) = prefs.edit() { putInt("optional_update_times_show", times) }

    fun getUpdateApp(): String {
        // default off_pop_up_update
        return prefs.getString("update_app", "off_pop_up_update") ?: "off_pop_up_update"
    }

    fun setUpdateApp(data: String) = prefs.edit{ putString("update_app", data) }

    fun isNoti03Enabled(): Boolean {
        // default true
        return prefs.getBoolean("noti_03", true)
    }

    fun setNoti03(data: Boolean) = prefs.edit{ putBoolean("noti_03", data) }

    /**
     * Drives getRegionCode: 6 gives "US", 8 gives "EU", and anything else gives "IN".
     */
    fun setSettingButtonClickTimes(times: Int) = prefs.edit{ putInt("setting_button_click_times", times) }

    fun setTriggerSubscriptionSource(data: String) =prefs.edit{ putString("trigger_subscription_source", data) }

    fun getTriggerSubscriptionSource():String {

            return prefs.getString("trigger_subscription_source", "").orEmpty()
        }

    val secretStyle:Boolean get() = prefs.getBoolean("secret_style", true)

    /**
     * An alias for secretStyle, which defaults to true.
     */
    val isSecretStyleEnabled: Boolean
        get() = secretStyle

    fun setSecretStyle(data: Boolean) = prefs.edit{ putBoolean("secret_style", data) }

    val isNativePreviewStyle: Boolean
        get() {
            return prefs.getBoolean("native_preview_style", true)
        }

    fun setNativePreviewStyle(data: Boolean) = prefs.edit{ putBoolean("native_preview_style", data) }

    fun setInterSplashUi(data: String) = prefs.edit{ putString("inter_splash_ui", data) }

    val interSplashUi: String get() = prefs.getString("inter_splash_ui", "old") ?: "old"

    val isNativeLoadingT2m: Boolean
        get() {
            return prefs.getBoolean("native_loading_t2m", true)
        }

    fun setNativeLoadingT2m(data: Boolean) = prefs.edit{ putBoolean("native_loading_t2m", data) }

    val isNativeObDoing: Boolean
        get() {
            return prefs.getBoolean("native_ob_doing", true)
        }

    fun setNativeObDoing(data: Boolean) = prefs.edit{ putBoolean("native_ob_doing", data) }

    fun setNativeLoadingExpanding(data: Boolean) = prefs.edit{ putBoolean("native_loading_expanding", data) }

    val isNativeLoadingExpanding: Boolean
        get() {
            return prefs.getBoolean("native_loading_expanding", true)
        }

    fun setNativeLoadingGen(data: Boolean) = prefs.edit{ putBoolean("native_loading_gen", data) }

    fun setHeaderLfoUi(data: String) = prefs.edit{ putString("header_lfo_ui", data) }

    fun setLfoUi(data: String) = prefs.edit{ putString("lfo_ui", data) }


    fun isTextToImageDefaultTab(): Boolean {
        return  prefs.getBoolean("text_to_image_default_tab", true)
    }

    fun setTextToImageDefaultTab(data: Boolean) =prefs.edit{ putBoolean("text_to_image_default_tab", data) }


    fun setListLfoUi(data: String) =prefs.edit{ putString("list_lfo_ui", data) }

    fun setRateSaveDone(data: String?) =prefs.edit{ putString("rate_save_done", data) }

    val rateSaveDone: String?
        get() {
            // The type is nullable. setRateSaveDone(null) removes the key, so this returns the
            // default list again.
            return prefs.getString("rate_save_done", "1,3,6,9")
        }

    fun setNoti04(data: Boolean) =prefs.edit{ putBoolean("noti_04", data) }

    fun isNoti04Enabled(): Boolean {
        return prefs.getBoolean("noti_04", true)
    }

    fun setNoti05(data: Boolean) = prefs.edit { putBoolean("noti_05", data) }

    fun isNoti05Enabled(): Boolean = prefs.getBoolean("noti_05", true)

    fun setNoti06(data: Boolean) = prefs.edit { putBoolean("noti_06", data) }

    fun isNoti06Enabled(): Boolean = prefs.getBoolean("noti_06", true)

    fun setTriggerT2mSaveSuccessScreen(data: Boolean) = prefs.edit{ putBoolean("PREF_TRIGGER_T2M_SAVE_SUCCESS_SCREEN", data) }

    val isTriggerT2mSaveSuccessScreen: Boolean get() = prefs.getBoolean("PREF_TRIGGER_T2M_SAVE_SUCCESS_SCREEN", false)

    val isMaxGenerateTimeSyneVanIn: Boolean
        get() {
            // Both values come from the file on each access: the limit from generateTimeOutpaintIn
            // (default 5) and the count from currentTimeGenSyneVanIn (default 1).
            val maxGenerateTimesSyneVanIn = generateTimeOutpaintIn
            val currentTimeGenSyneVanIn =
                this.currentTimeGenSyneVanIn
            // Uses strict greater-than with a count that starts at 1. With a limit of 5, counts 1
            // to 5 pass and 6 is the first one blocked. Premium users are never blocked; here
            // premium status comes from PremiumManager, not PremiumStateManager as in the Us
            // check.
            return (currentTimeGenSyneVanIn > maxGenerateTimesSyneVanIn
                    && !PremiumManager.getInstance().isPremium())
        }

    val isMaxGenerateTimeSyneVanUs: Boolean
        get() {
            val maxGenerateTimesSyneVanUs =
                generateTimeOutpaintUs
            val currentTimeGenSyneVanUs =
                this.currentTimeGenSyneVanUs
            // Follows the same rule as the In check, using generateTimeOutpaintUs and
            // currentTimeGenSyneVanUs, but premium status is taken from PremiumStateManager.
            return (currentTimeGenSyneVanUs > maxGenerateTimesSyneVanUs
                    && !PremiumStateManager.Companion.getInstance().isPremium())
        }

    fun setBannerResultSuccessT2m(data: Boolean) = prefs.edit { putBoolean("banner_result_success_t2m", data) }

    fun setBannerSelectPhotoEnhanceIn(data: Boolean) = prefs.edit { putBoolean("banner_select_photo_enhance_in", data) }

    fun setBannerSuccessEnhanceIn(data: Boolean) = prefs.edit { putBoolean("banner_success_enhance_in", data) }

    fun setBannerSuccessOutpaintIn(data: Boolean) = prefs.edit { putBoolean("banner_success_outpaint_in", data) }

    /**
     * Returns "sub" when the key is unset, and the stored text otherwise.
     */
    fun getWatermarkSubAds(): String = prefs.getString("watermark_sub_ads", "sub") ?: "ads"

    fun setWatermarkSubAds(data: String) = prefs.edit { putString("watermark_sub_ads", data) }

    fun isUmpConvert1Shown(): Boolean = prefs.getBoolean("ump_convert_1_shown", false)

    fun setUmpConvert1Shown(data: Boolean) = prefs.edit { putBoolean("ump_convert_1_shown", data) }

    fun isEnableUmp(): Boolean = prefs.getBoolean("enable_ump", false)

    fun setEnableUmp(data: Boolean) = prefs.edit { putBoolean("enable_ump", data) }

    val isRewardInterstitialGenerate: Boolean get() = prefs.getBoolean("reward_interstitial_generate", true)

    fun setRewardInterstitialGenerate(data: Boolean) = prefs.edit { putBoolean("reward_interstitial_generate", data) }

    fun isRewardDownloadPhotoOutpaintUs(): Boolean = prefs.getBoolean("reward_download_photo_outpaint_us", true)

    fun setRewardDownloadPhotoOutpaintUs(data: Boolean) = prefs.edit { putBoolean("reward_download_photo_outpaint_us", data) }

    fun isRewardGenerateOutpaintUs(): Boolean = prefs.getBoolean("reward_generate_outpaint_us", true)

    fun setRewardGenerateOutpaintUs(data: Boolean) = prefs.edit { putBoolean("reward_generate_outpaint_us", data) }

    fun isRewardSaveExpand(): Boolean = prefs.getBoolean("reward_save_expand", true)

    fun setRewardSaveExpand(data: Boolean) = prefs.edit { putBoolean("reward_save_expand", data) }

    fun isRewardWatchAds(): Boolean = prefs.getBoolean("reward_watch_ads", true)

    fun setRewardWatchAds(data: Boolean) = prefs.edit { putBoolean("reward_watch_ads", data) }

    /**
     * There is no default: this is null until setNotificationStyleData stores text, and null again
     * after storing null. dailyNotificationContents returns this same value.
     */
    val notificationStyleData: String? get() = prefs.getString("notification_style_data", null)

    fun setNotificationStyleData(data: String?) = prefs.edit { putString("notification_style_data", data) }

    val numberOfTimesGenerateOutPaint: Int get() = prefs.getInt("number_of_times_generate_out_paint", 1)

    val isNativeSuccess: Boolean get() = prefs.getBoolean("native_success", true)

    fun setNativeSuccess(data: Boolean) = prefs.edit { putBoolean("native_success", data) }

    fun isNativeSaveSuccessEnhance(): Boolean = prefs.getBoolean("native_save_success_enhance", true)

    fun setNativeSaveSuccessEnhance(data: Boolean) = prefs.edit { putBoolean("native_save_success_enhance", data) }

    fun isNativeSaveSuccessExpand(): Boolean = prefs.getBoolean("native_save_success_expand", true)

    fun setNativeSaveSuccessExpand(data: Boolean) = prefs.edit { putBoolean("native_save_success_expand", data) }

    fun isNativeFullscrOnboarding(): Boolean = prefs.getBoolean("native_fullscr_onboarding", true)

    fun setNativeFullscrOnboarding(data: Boolean) = prefs.edit { putBoolean("native_fullscr_onboarding", data) }

    fun isNotiPermissionConfig(): Boolean = prefs.getBoolean("noti_permission_config", true)

    fun setNotiPermissionConfig(data: Boolean) = prefs.edit { putBoolean("noti_permission_config", data) }

    fun setOnboarding(data: String) = prefs.edit { putString("onboarding", data) }

    // Stored value is multiplied by 1000 before being returned
    val resultSaveButtonTime: Long get() = prefs.getLong("result_save_button_time", 5L) * 1000L

    /**
     * Takes seconds. Storing 3 makes resultSaveButtonTime and resultSaveButtonTimeMillis return
     * 3000, and the unset default of 5 gives 5000.
     */
    fun setResultSaveButtonTime(data: Long) = prefs.edit { putLong("result_save_button_time", data) }

    // --- Names the screens use for the values above ---

    fun resetLastOpenSplashTime() = updateLastOpenSplashTime()

    /**
     * The value is already in milliseconds, and this does not multiply it again.
     */
    val resultSaveButtonTimeMillis: Long get() = resultSaveButtonTime

    val dailyNotificationContents: String? get() = notificationStyleData

    /**
     * Goes through styleCategory, so it may open an asset file on each call.
     */
    fun loadStyleCategory(): String = styleCategory

    fun getHomeUiType(): String = homeUi

    fun isBannerHomeEnabled(): Boolean = isBannerHome()

    /**
     * Both this and isShowBannerResult return isBannerResult(), so the two can never differ.
     */
    fun canShowResultBanner(): Boolean = isBannerResult()

    fun isShowBannerResult(): Boolean = isBannerResult()

    /**
     * These forward to the outpainting checks above, so they include the premium test.
     */
    fun isSyneVanInLimitReached(): Boolean = isMaxGenerateTimeSyneVanIn

    fun isSyneVanUsLimitReached(): Boolean = isMaxGenerateTimeSyneVanUs

    val isSecretLimitReached: Boolean get() = isMaxSecretTimes

    /** The photo-style generate screen's gate on the free daily limit: on unless switched off. */
    val isGenEnable: Boolean get() = prefs.getBoolean("gen_enable", true)

    /**
     * Reads is_show_enhance_intro, which stays false until setEnhanceIntroShown or
     * setShowEnhanceIntro stores true.
     */
    fun isEnhanceIntroSeen(): Boolean = isShowEnhanceIntro

    fun setEnhanceIntroShown(shown: Boolean) = setShowEnhanceIntro(shown)

    fun isSyneVanIntroSeen(): Boolean = isShowSynevanIntro

    fun setRemoveObjectIntroShown(shown: Boolean) = setShowRemoveObjIntro(shown)

    fun isNativeRemoveWatermarkExpand(): Boolean = isNativePopupRemoveWatermarkExpand

    fun isNativeRemoveWatermarkT2m(): Boolean = isNativePopupRemoveWatermarkT2m

    // Enhance screens
    fun isBannerEnabled(): Boolean = isBannerCropPhotoEnhance

    fun isEnableNativeLoading(): Boolean = isNativeLoadingEnhance

    fun isUnlockByAdsEnabled(): Boolean = isRewardGenerateEnhance()

    fun isWatchAdsIconEnabled(): Boolean = isRewardWatchAds()

    /**
     * Reads native_preview_enhance directly, with true as the default.
     */
    fun isNativeAdEnabled(): Boolean = prefs.getBoolean("native_preview_enhance", true)

    // Remove object and result sheet downloads unlocked by a rewarded ad
    fun isDownloadAdEnabled(): Boolean = isRewardSaveRemoveObject

    fun isDownloadIconEnabled(): Boolean = isRewardDownloadPhoto()

    // Text to image (US): its own daily count, reset with the others on a new day
    fun getGeneratedCount(): Int = textImageGenTimes

    /**
     * Writes TEXT_IMAGE_GEN_TIMES, the same key that textImageGenTimes and getGeneratedCount read.
     */
    fun setGeneratedCount(count: Int) = setTextImageGenTimes(count)

    fun isInterAdEnabled(): Boolean = isInterGenT2m

    fun isRewardAdEnabled(): Boolean = isRewardGenerateTtm()

    /**
     * Returns an empty string when unset; the elvis guards against the nullable return type.
     */
    fun getDefaultModelKey(): String = prefs.getString("default_model_key", "") ?: ""

    fun setDefaultModelKey(key: String) = prefs.edit { putString("default_model_key", key) }

    fun getModelConfig(): String = prefs.getString("model_config", "") ?: ""

    fun shouldResetTextToImage(): Boolean = prefs.getBoolean("should_reset_text_to_image", false)

    fun setShouldResetTextToImage(reset: Boolean) = prefs.edit { putBoolean("should_reset_text_to_image", reset) }

    fun isResetRatio(): Boolean = prefs.getBoolean("reset_ratio", false)

    fun setResetRatio(reset: Boolean) = prefs.edit { putBoolean("reset_ratio", reset) }

    // Free photo-style generations (US result screen): the daily count and limit of the generate
    // screen; with generate-with-ads on, a rewarded ad stands for each generation instead.
    fun getFreeGenerateCount(): Int = generateCount

    /**
     * Writes generate_count, so it also changes what isGenerateLimitReached sees.
     */
    fun setFreeGenerateCount(count: Int) = setGenerateCount(count)

    fun getFreeGenerateLimit(): Int = generateTimes

    fun isLimitFreeGenerate(): Boolean = prefs.getBoolean("limit_free_generate", true)

    /**
     * Defaults to false, so generation with ads stays off until true is stored.
     */
    fun isGenerateWithAds(): Boolean = prefs.getBoolean("generate_with_ads", false)

    /**
     * When free_generate_with_ads_limit is unset, the default is read from generate_times_result
     * at call time. With neither key set, this returns 5.
     */
    fun getFreeGenerateWithAdsLimit(): Int = prefs.getInt("free_generate_with_ads_limit", generateTimesResult)

    // Paywalls
    /** Which paywall the home screen opens; 3 is the one that ends in the sale offer. */
    fun getPaywallType(): Int = prefs.getInt("paywall_type", 1)

    fun isDefaultOfferingEnabled(): Boolean = prefs.getBoolean("default_offering", true)

    /**
     * An alias of isDefaultOfferingEnabled, which defaults to true.
     */
    fun isUseDefaultOffering(): Boolean = isDefaultOfferingEnabled()

    /**
     * Defaults to false, unlike new_subscription on the next line, which defaults to true.
     */
    fun isIapPopupDisabled(): Boolean = prefs.getBoolean("iap_popup_disabled", false)

    fun isNewSubscriptionEnabled(): Boolean = prefs.getBoolean("new_subscription", true)

    // Ads
    fun getBannerPreviewType(): String = prefs.getString("banner_preview_type", getBannerHomeType()) ?: getBannerHomeType()

    /**
     * Defaults to false when nothing is stored.
     */
    fun isMetaNativeEnabled(): Boolean = prefs.getBoolean("meta_native", false)

    /** The US photo-selection screen's native ad. */
    fun isShowNativeAd(): Boolean = isNativeSelectPhotoUs
}
