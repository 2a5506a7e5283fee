/*
 * Fetches Firebase Remote Config, activates it, and on success copies the values it reads into
 * setters on the AppPreferences singleton, where the rest of the app reads them. Each call builds
 * fresh settings with a one-hour minimum fetch interval and a 30-second timeout, then registers
 * three listeners on one fetch task. onCompleted runs whenever that task finishes, after the
 * preference writes when it succeeded. onSuccess and onFailure come from separate listeners on the
 * same task. Values are read as Boolean, String or Long, and some Longs are narrowed to Int before
 * storing.
 */
package app.ads.reward

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Holds no fields, so each call builds its own settings and registers its own listeners on the
 * shared FirebaseRemoteConfig instance.
 */
object RemoteConfigLoader {

    /**
     * Returns at once; all work and every callback happen later, in the Task listeners. A caller
     * always gets onCompleted when the task ends. It also gets onSuccess when the task succeeds,
     * or onFailure when the task fails with an exception. A cancelled task reaches only
     * onCompleted, because the Tasks API reports cancellation to neither the success nor the
     * failure listener. Nothing here fixes the order between onCompleted and the other callback.
     */
    fun fetchRemoteConfig(onCompleted: () -> Unit, onSuccess: () -> Unit, onFailure: () -> Unit) {
        // getInstance returns the instance tied to the default FirebaseApp, so Firebase must
        // already be initialised before this method is called.
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // The 3600-second minimum interval means a second call within the hour reuses the cached
        // fetch instead of going to the network, so a value changed in the console can take up to
        // an hour to reach a device. The 30-second timeout bounds each network attempt.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .setFetchTimeoutInSeconds(30L)
            .build()
        // These settings apply to the shared instance, so they govern any other fetch made on it
        // as well.
        remoteConfig.setConfigSettingsAsync(configSettings)



        // fetchAndActivate succeeds when values were fetched, or reused from cache, and then
        // activated. Its Boolean result, which says whether anything new was activated, is
        // ignored, so every successful call rewrites all preferences below with the active values.
        // On failure none of the writes run, so AppPreferences keeps what it already held.
        // Listeners added without an executor run on the main thread, so these writes happen
        // there.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {

                // Khai báo biến
                val inter_splash = remoteConfig.getBoolean("inter_splash")
                // A key with no active or default value comes back as the library's static
                // default: false for getBoolean and 0 for getLong. An absent flag therefore reads
                // as off instead of throwing.
                val inter_splash_high = remoteConfig.getBoolean("inter_splash_high")
                // The local inter_oanative_oapen holds the ad_open key and is stored further down
                // through setAdOpen.
                val inter_oanative_oapen = remoteConfig.getBoolean("ad_open")
                val native_lfo = remoteConfig.getBoolean("native_lfo")
                val native_ob = remoteConfig.getBoolean("native_ob")
                val reward_gen = remoteConfig.getBoolean("reward_gen")
                val reward_watch_ads = remoteConfig.getBoolean("reward_watch_ads")
                val inter_lose_it = remoteConfig.getBoolean("inter_lose_it")
                val banner_home = remoteConfig.getBoolean("banner_home")
                val banner_home_high = remoteConfig.getBoolean("banner_home_high")
                val inter_gen_t2m = remoteConfig.getBoolean("inter_gen_t2m")
                val normal_suggest_pop = remoteConfig.getBoolean("normal_suggest_pop")
                // These count keys stay Long, as getLong returns them, and go to
                // setNormalSuggestPopCount and setVidSuggestPopCount without narrowing, unlike the
                // toInt() counts further down.
                val normal_suggest_pop_count = remoteConfig.getLong("normal_suggest_pop_count")
                val vid_suggest_pop = remoteConfig.getBoolean("vid_suggest_pop")
                val vid_suggest_pop_count = remoteConfig.getLong("vid_suggest_pop_count")
                val style_loading = remoteConfig.getBoolean("style_loading")
                // String keys are stored exactly as read. Nothing here validates or parses them,
                // so a malformed console value reaches AppPreferences unchanged.
                val rate_out_app = remoteConfig.getString("rate_out_app")
                val rate_save_done = remoteConfig.getString("rate_save_done")
                val onboarding = remoteConfig.getString("onboarding")
                val style_config = remoteConfig.getString("style_config")
                val style_banner = remoteConfig.getString("style_banner")
                val onboarding_style = remoteConfig.getString("onboarding_style")
                // The three timing values are also passed on as Long, with no conversion.
                val result_save_button_time = remoteConfig.getLong("result_save_button_time")
                val photo_download_standard_time = remoteConfig.getLong("photo_download_standard_time")
                val video_download_standard_time = remoteConfig.getLong("video_download_standard_time")
                val inter_dialog_save_photo_standard =
                    remoteConfig.getBoolean("inter_dialog_save_photo_standard")
                val native_success = remoteConfig.getBoolean("native_success")
                val reminder = remoteConfig.getBoolean("reminder")
                // reminder, notification and reminder_dismiss are each written right after they
                // are read. Every read here comes from the same activated config, so writing early
                // gives the same stored result as the deferred writes below.
                AppPreferences.getInstance().setReminder(reminder)

                val notification = remoteConfig.getBoolean("notification")
                AppPreferences.getInstance().setNotification(notification)

                val reminder_dismiss = remoteConfig.getBoolean("reminder_dismiss")
                AppPreferences.getInstance().setReminderDismiss(reminder_dismiss)




                // This is the separate key onboarding_style_1. It is distinct from
                // onboarding_style, which was read above and is stored later through
                // setOnboardingStyle.
                val onboarding_style1 = remoteConfig.getString("onboarding_style_1")
                AppPreferences.getInstance().setOnboardingStyle1(onboarding_style1)

                // The style_config and style_banner keys are stored through setters with different
                // names, setStyleCategory and setBannerStyleCategory. Search by key and by setter
                // name when tracing these values.
                AppPreferences.getInstance().setStyleCategory(style_config)
                AppPreferences.getInstance().setBannerStyleCategory(style_banner)


                AppPreferences.getInstance().setNormalSuggestPop(normal_suggest_pop)
                AppPreferences.getInstance().setNormalSuggestPopCount(
                    normal_suggest_pop_count)
                AppPreferences.getInstance().setVidSuggestPop(vid_suggest_pop)
                AppPreferences.getInstance().setVidSuggestPopCount(
                    vid_suggest_pop_count)
                AppPreferences.getInstance().setStyleLoading(style_loading)
                AppPreferences.getInstance().setRateOutApp(rate_out_app)
                AppPreferences.getInstance().setRateSaveDone(rate_save_done)
                AppPreferences.getInstance().setOnboarding(onboarding)
                AppPreferences.getInstance().setInterSplash(inter_splash)
                AppPreferences.getInstance().setAdOpen(inter_oanative_oapen)
                AppPreferences.getInstance().setNativeLfo(native_lfo)
                // native_ob1, native_ob2 and native_ob3 are each read inline and passed to their
                // own setter, with no local variable.
                AppPreferences.getInstance().setNativeOb1(remoteConfig.getBoolean("native_ob1"))
                AppPreferences.getInstance().setNativeOb2(remoteConfig.getBoolean("native_ob2"))
                AppPreferences.getInstance().setNativeOb3(remoteConfig.getBoolean("native_ob3"))
                AppPreferences.getInstance().setRewardGen(reward_gen)
                AppPreferences.getInstance().setRewardWatchAds(reward_watch_ads)
                AppPreferences.getInstance().setInterLoseIt(inter_lose_it)
                AppPreferences.getInstance().setInterGenT2m(inter_gen_t2m)
                AppPreferences.getInstance().setBannerHome(banner_home)
                AppPreferences.getInstance().setOnboardingStyle(onboarding_style)
                AppPreferences.getInstance().setResultSaveButtonTime(result_save_button_time)
                AppPreferences.getInstance().setPhotoDownloadStandardTime(
                    photo_download_standard_time)
                AppPreferences.getInstance().setVideoDownloadStandardTime(
                    video_download_standard_time)
                AppPreferences.getInstance().setInterDialogSavePhotoStandard(
                    inter_dialog_save_photo_standard)
                AppPreferences.getInstance().setNativeSuccess(native_success)
                AppPreferences.getInstance().setNativeChoosePhoto(
                    remoteConfig.getBoolean("native_choose_photo"))
                AppPreferences.getInstance().setNativeSelectPhotoUs(
                    remoteConfig.getBoolean("native_select_photo_us"))
                AppPreferences.getInstance().setInterRegen(remoteConfig.getBoolean("inter_regen"))
                AppPreferences.getInstance().setRewardDownloadPhoto(
                    remoteConfig.getBoolean("reward_download_photo"))
                AppPreferences.getInstance().setRewardRemoveWatermark(
                    remoteConfig.getBoolean("reward_remove_watermark"))
                // From here on most keys are read inline and passed straight to their setter, with
                // no local variable.
                AppPreferences.getInstance().setPopUpSubSaleOff(remoteConfig.getString("pop_up_sub_sale_off"))
                AppPreferences.getInstance().setNotificationStyleData(remoteConfig.getString("notification_style_data"))
                AppPreferences.getInstance().setUserGroupCountry(
                    remoteConfig.getString("user_group_country"))
                AppPreferences.getInstance().setBannerHomeType(remoteConfig.getString("banner_home_type"))
                AppPreferences.getInstance().setHomeUi(remoteConfig.getString("home_ui"))
                // toInt() keeps only the low 32 bits of the Long, so a console value outside Int
                // range wraps: 3000000000 becomes -1294967296. Values inside the range, such as 5,
                // pass through unchanged. Every getLong(...).toInt() below follows the same rule.
                AppPreferences.getInstance().setDownloadBestQualityTimes(remoteConfig.getLong("download_best_quality_times").toInt())
                AppPreferences.getInstance().setSecretTimes(remoteConfig.getLong("secret_times").toInt())
                AppPreferences.getInstance().setGenerateTimes(remoteConfig.getLong("generate_times").toInt())
                AppPreferences.getInstance().setLanguageFirstOpenUi(
                    remoteConfig.getBoolean("language_first_open_ui"))
                AppPreferences.getInstance().setNativeLoadingGen(
                    remoteConfig.getBoolean("native_loading_gen"))
                AppPreferences.getInstance().setStyleReminder(
                    remoteConfig.getString("style_reminder"))
                AppPreferences.getInstance().setSubUi(remoteConfig.getString("sub_ui"))
                AppPreferences.getInstance().setOnboardingUi(remoteConfig.getString("onboarding_ui"))
                AppPreferences.getInstance().setNativePopupRemoveWatermark(
                    remoteConfig.getBoolean("native_popup_remove_watermark"))
                AppPreferences.getInstance().setNativePopupExitResult(
                    remoteConfig.getBoolean("native_popup_exit_result"))
                AppPreferences.getInstance().setBannerSaveSuccess(
                    remoteConfig.getBoolean("banner_save_success"))
                AppPreferences.getInstance().setBannerResult(
                    remoteConfig.getBoolean("banner_result"))
                AppPreferences.getInstance().setBannerCreateVideo(
                    remoteConfig.getBoolean("banner_create_video"))
                AppPreferences.getInstance().setRewardDownloadVideoUs(
                    remoteConfig.getBoolean("reward_download_video_us"))
                AppPreferences.getInstance().setVideoFlow(
                    remoteConfig.getBoolean("video_flow"))
                AppPreferences.getInstance().setVideoFlowIndia(
                    remoteConfig.getBoolean("video_flow_india"))
                AppPreferences.getInstance().setRewardDownloadVideo(
                    remoteConfig.getBoolean("reward_download_video"))
                AppPreferences.getInstance().setRewardDownloadStandardFashion(
                    remoteConfig.getBoolean("reward_download_standard_fashion"))
                AppPreferences.getInstance().setRewardGenerateResult(
                    remoteConfig.getBoolean("reward_generate_result"))
                AppPreferences.getInstance().setNativePreviewStyle(
                    remoteConfig.getBoolean("native_preview_style"))
                AppPreferences.getInstance().setBannerCreateVideo(
                    remoteConfig.getBoolean("banner_create_video"))
                // update_app is stored as a String, while optional_update_times_show is narrowed
                // to Int under the same wrap rule as the other counts.
                AppPreferences.getInstance().setUpdateApp(remoteConfig.getString("update_app"))
                AppPreferences.getInstance().setOptionalUpdateTimesShow(remoteConfig.getLong("optional_update_times_show").toInt())
                AppPreferences.getInstance().setPremiumStyleFlow(remoteConfig.getString("premium_style_flow"))
                // Each of noti_02 through noti_06 is a separate Boolean with its own setter, so
                // adding another one needs both a key and a setter.
                AppPreferences.getInstance().setNoti02(
                    remoteConfig.getBoolean("noti_02"))
                AppPreferences.getInstance().setNoti03(
                    remoteConfig.getBoolean("noti_03"))
                AppPreferences.getInstance().setNoti04(
                    remoteConfig.getBoolean("noti_04"))
                AppPreferences.getInstance().setNoti05(
                    remoteConfig.getBoolean("noti_05"))
                AppPreferences.getInstance().setNoti06(
                    remoteConfig.getBoolean("noti_06"))
                // These fashion counters are narrowed to Int, so values above Int range wrap as
                // described for the earlier counts.
                AppPreferences.getInstance().setGenerateFashionBannerTimes(
                    remoteConfig.getLong("generate_fashion_banner_times").toInt())
                AppPreferences.getInstance().setFashionDownloadHdTimes(
                    remoteConfig.getLong("fashion_download_hd_times").toInt())
                AppPreferences.getInstance().setInterSplashUi(remoteConfig.getString("inter_splash_ui"))
                AppPreferences.getInstance().setSecretStyle(remoteConfig.getBoolean("secret_style"))
                AppPreferences.getInstance().setStyleForYouConfig(remoteConfig.getString("style_for_you_config"))
                AppPreferences.getInstance().setResultFlow(remoteConfig.getString("result_flow"))
                AppPreferences.getInstance().setLanguageFirstOpenUiIndia(
                    remoteConfig.getString("language_first_open_ui_india"))
                AppPreferences.getInstance().setSubOnboarding(
                    remoteConfig.getBoolean("sub_onboarding"))
                AppPreferences.getInstance().setTemplateVideo(remoteConfig.getString("template_video"))
                AppPreferences.getInstance().setTemplateVideoIndia(remoteConfig.getString("template_video_india"))
                AppPreferences.getInstance().setLfoUi(
                    remoteConfig.getString("lfo_ui"))
                AppPreferences.getInstance().setUserSegmentContent(
                    remoteConfig.getString("user_segment_content"))
                AppPreferences.getInstance().setSplashUi(remoteConfig.getString("splash_ui"))
                AppPreferences.getInstance().setServiceApiKey(remoteConfig.getString("service_api_key"))
                AppPreferences.getInstance().setPopUpGenerateResult(
                    remoteConfig.getBoolean("pop_up_generate_result"))
                AppPreferences.getInstance().setGenerateTimesResult(remoteConfig.getLong("generate_times_result").toInt())
                AppPreferences.getInstance().setPreviewStyleScreen(
                    remoteConfig.getBoolean("preview_style_screen"))
                AppPreferences.getInstance().setRewardGenerateTtm(
                    remoteConfig.getBoolean("reward_generate_ttm"))
                AppPreferences.getInstance().setWarningIntegrity(
                    remoteConfig.getBoolean("warning_integrity"))
                AppPreferences.getInstance().setFreeTime(remoteConfig.getLong("free_time").toInt())
                AppPreferences.getInstance().setSegmentTtom(remoteConfig.getString("segment_ttom"))
                AppPreferences.getInstance().setNativeLoadingT2m(
                    remoteConfig.getBoolean("native_loading_t2m"))
                AppPreferences.getInstance().setBannerResultSuccessT2m(
                    remoteConfig.getBoolean("banner_result_success_t2m"))
                AppPreferences.getInstance().setBannerSaveSuccessT2m(
                    remoteConfig.getBoolean("banner_save_success_t2m"))
                AppPreferences.getInstance().setInterDownloadT2m(
                    remoteConfig.getBoolean("inter_download_t2m"))
                AppPreferences.getInstance().setNativeRemoveWatermarkT2m(
                    remoteConfig.getBoolean("native_remove_watermark_t2m"))
                AppPreferences.getInstance().setRewardRemoveWatermarkT2m(
                    remoteConfig.getBoolean("reward_remove_watermark_t2m"))
                AppPreferences.getInstance().setNativePopupExitResultT2m(
                    remoteConfig.getBoolean("native_popup_exit_result_t2m"))
                AppPreferences.getInstance().setWatermarkSubAds(remoteConfig.getString("watermark_sub_ads"))
                AppPreferences.getInstance().setNativePopupPreviewInspiration(
                    remoteConfig.getBoolean("native_popup_preview_inspiration"))
                AppPreferences.getInstance().setRewardTemplateVideo(
                    remoteConfig.getBoolean("reward_template_video"))
                AppPreferences.getInstance().setTopBannerUi(remoteConfig.getString("top_banner_ui"))
                AppPreferences.getInstance().setTextToImageDefaultTab(
                    remoteConfig.getBoolean("text_to_image_default_tab"))
                AppPreferences.getInstance().setPopUpPreviewStyle(
                    remoteConfig.getBoolean("pop_up_preview_style"))
                AppPreferences.getInstance().setOnboardingUiT2m(
                    remoteConfig.getString("onboarding_ui_t2m"))
                // The consent-related keys are only recorded in AppPreferences here; this method
                // does not start any consent or permission flow itself.
                AppPreferences.getInstance().setEnableUmp(
                    remoteConfig.getBoolean("enable_ump"))
                AppPreferences.getInstance().setRequestConsentFlow(remoteConfig.getString("request_consent_flow"))
                AppPreferences.getInstance().setConsentConfig1(
                    remoteConfig.getBoolean("consent_config_1"))
                AppPreferences.getInstance().setConsentConfig2(
                    remoteConfig.getBoolean("consent_config_2"))
                AppPreferences.getInstance().setNotiPermissionConfig(
                    remoteConfig.getBoolean("noti_permission_config"))
                AppPreferences.getInstance().setRemoteEnableShareTiktok(
                    remoteConfig.getBoolean("remote_enable_share_tiktok"))
                // Outpaint generation limits are split by region suffix: the _in and _us keys are
                // read separately, and each is narrowed to Int.
                AppPreferences.getInstance().setGenerateTimeOutpaintIn(remoteConfig.getLong("generate_time_outpaint_in").toInt())
                AppPreferences.getInstance().setGenerateTimeOutpaintUs(remoteConfig.getLong("generate_time_outpaint_us").toInt())
                AppPreferences.getInstance().setRewardGenerateOutpaintUs(
                    remoteConfig.getBoolean("reward_generate_outpaint_us"))
                AppPreferences.getInstance().setRewardDownloadPhotoOutpaintUs(
                    remoteConfig.getBoolean("reward_download_photo_outpaint_us"))
                AppPreferences.getInstance().setRewardStartExpand(remoteConfig.getBoolean("reward_start_expand"))
                AppPreferences.getInstance().setNativeRemoveWatermarkExpand(remoteConfig.getBoolean("native_remove_watermark_expand"))
                AppPreferences.getInstance().setBannerResultOutpaintIn(remoteConfig.getBoolean("banner_result_outpaint_in"))
                AppPreferences.getInstance().setBannerSuccessOutpaintIn(remoteConfig.getBoolean("banner_success_outpaint_in"))
                AppPreferences.getInstance().setRewardRemoveWatermarkExpand(remoteConfig.getBoolean("reward_remove_watermark_expand"))
                AppPreferences.getInstance().setRewardSaveExpand(remoteConfig.getBoolean("reward_save_expand"))
                AppPreferences.getInstance().setNativeLoadingExpanding(remoteConfig.getBoolean("native_loading_expanding"))
                AppPreferences.getInstance().setNativePopupExitResultExpand(remoteConfig.getBoolean("native_popup_exit_result_expand"))
                AppPreferences.getInstance().setInterRegenExpand(remoteConfig.getBoolean("inter_regen_expand"))
                AppPreferences.getInstance().setInterRegenOutpaintUs(remoteConfig.getBoolean("inter_regen_outpaint_us"))
                // This reads generate_time_outpaint_in again, the same key already stored through
                // setGenerateTimeOutpaintIn, so both setters receive the same Int.
                AppPreferences.getInstance().setGenerateTimeOutpaintInCount(remoteConfig.getLong("generate_time_outpaint_in").toInt())
                AppPreferences.getInstance().setAdLoading(remoteConfig.getString("ad_loading"))
                AppPreferences.getInstance().setBannerGenerating(remoteConfig.getBoolean("banner_generating")) // Đọc boolean
                AppPreferences.getInstance().setHeaderLfoUi(remoteConfig.getString("header_lfo_ui"))
                AppPreferences.getInstance().setListLfoUi(remoteConfig.getString("list_lfo_ui"))
                AppPreferences.getInstance().setTtmConfigIndia(remoteConfig.getBoolean("ttm_config_india"))
                AppPreferences.getInstance().setSubSquareUi(remoteConfig.getBoolean("sub_square_ui"))
                AppPreferences.getInstance().setSubConvertUiIndia(remoteConfig.getBoolean("sub_convert_ui_india"))
                // enhance_times_us is narrowed to Int in the same way as the other counts; the
                // enhance flags that follow are plain Booleans.
                AppPreferences.getInstance().setEnhanceTimesUs(remoteConfig.getLong("enhance_times_us").toInt())
                AppPreferences.getInstance().setRewardGenerateEnhance(remoteConfig.getBoolean("reward_generate_enhance"))
                AppPreferences.getInstance().setRewardGenerateEnhanceUs(remoteConfig.getBoolean("reward_generate_enhance_us"))
                AppPreferences.getInstance().setBannerSelectPhotoEnhanceIn(remoteConfig.getBoolean("banner_select_photo_enhance_in"))
                AppPreferences.getInstance().setBannerCropPhotoEnhance(remoteConfig.getBoolean("banner_crop_photo_enhance"))
                AppPreferences.getInstance().setNativeLoadingEnhance(remoteConfig.getBoolean("native_loading_enhance"))
                AppPreferences.getInstance().setBannerResultEnhanceIn(remoteConfig.getBoolean("banner_result_enhance_in"))
                AppPreferences.getInstance().setNativePopupExitEnhance(remoteConfig.getBoolean("native_popup_exit_enhance"))
                AppPreferences.getInstance().setBannerSuccessEnhanceIn(remoteConfig.getBoolean("banner_success_enhance_in"))
                AppPreferences.getInstance().setRewardSaveEnhance(remoteConfig.getBoolean("reward_save_enhance"))
                AppPreferences.getInstance().setExpandEnhanceNavigationIndia(remoteConfig.getBoolean("expand_enhance_navigation_india"))
                // The extra parentheses around these three daily-consent reads change nothing;
                // each value is a plain Boolean passed straight to its setter.
                AppPreferences.getInstance().setLockScreenRequestConsentDaily((remoteConfig.getBoolean("lock_screen_request_consent_daily")))
                AppPreferences.getInstance().setNotiRequestConsentDaily((remoteConfig.getBoolean("noti_request_consent_daily")))
                AppPreferences.getInstance().setNotiRequestConsent15Config((remoteConfig.getBoolean("noti_request_consent_15_config")))
                AppPreferences.getInstance().setOnboardingLfoFlow(remoteConfig.getString("onboarding_lfo_flow"))
                AppPreferences.getInstance().setIconSubHome(remoteConfig.getString("icon_sub_home"))
                AppPreferences.getInstance().setBannerPremiumSetting(remoteConfig.getString("banner_premium_setting"))
                // The ad_save_success keys are read as Strings, while the native_save keys just
                // below are Booleans, so the two families need different setter types.
                AppPreferences.getInstance().setAdSaveSuccess(remoteConfig.getString("ad_save_success"))
                AppPreferences.getInstance().setAdSaveSuccessTtm(remoteConfig.getString("ad_save_success_ttm"))
                AppPreferences.getInstance().setAdSaveSuccessOutpaintIn(remoteConfig.getString("ad_save_success_outpaint_in"))
                AppPreferences.getInstance().setAdSaveSuccessEnhanceIn(remoteConfig.getString("ad_save_success_enhance_in"))
                AppPreferences.getInstance().setNativeSaveSuccess(remoteConfig.getBoolean("native_save_success"))
                AppPreferences.getInstance().setNativeSaveTtm(remoteConfig.getBoolean("native_save_ttm"))
                AppPreferences.getInstance().setNativeSaveSuccessExpand(remoteConfig.getBoolean("native_save_success_expand"))
                AppPreferences.getInstance().setNativeSaveSuccessEnhance(remoteConfig.getBoolean("native_save_success_enhance"))
                AppPreferences.getInstance().setRcCurrentOnboarding(remoteConfig.getBoolean("rc_current_onboarding"))
                AppPreferences.getInstance().setRcCurrentIconHome(remoteConfig.getBoolean("rc_current_icon_home"))
                AppPreferences.getInstance().setRcCurrentSetting(remoteConfig.getBoolean("rc_current_setting"))
                AppPreferences.getInstance().setRcCurrentPremiumStyle(remoteConfig.getBoolean("rc_current_premium_style"))
                AppPreferences.getInstance().setRewardSaveRemoveObject(remoteConfig.getBoolean("reward_save_remove_object"))
                // The key is read as natve_choose_photo_ro, exactly as written, because lookups
                // match the console parameter name character for character.
                AppPreferences.getInstance().setNativeChoosePhotoRo(remoteConfig.getBoolean("natve_choose_photo_ro"))
                AppPreferences.getInstance().setOnboardingScreen(remoteConfig.getString("onboarding_screen"))
                // This key starts with an upper-case O. Remote Config keys are case-sensitive, so
                // the console parameter must use the same capitalisation.
                AppPreferences.getInstance().setOnboardingFlowNew(remoteConfig.getString("Onboarding_flow_new"))
                AppPreferences.getInstance().setNativeFullscrOnboarding(remoteConfig.getBoolean("native_fullscr_onboarding"))
                AppPreferences.getInstance().setRewardInterstitialGenerate(remoteConfig.getBoolean("reward_interstitial_generate"))
                AppPreferences.getInstance().setNativeObDoing(remoteConfig.getBoolean("native_ob_doing"))
                AppPreferences.getInstance().setNativeObLike(remoteConfig.getBoolean("native_ob_like"))
                AppPreferences.getInstance().setNativeObInterest(remoteConfig.getBoolean("native_ob_interest"))
                AppPreferences.getInstance().setFirstOnboardScr(remoteConfig.getBoolean("first_onboard_scr"))
                AppPreferences.getInstance().setSecondOnboardScr(remoteConfig.getBoolean("second_onboard_scr"))
                AppPreferences.getInstance().setLastOnboardScr(remoteConfig.getBoolean("last_onboard_scr"))
                AppPreferences.getInstance().setUiAdNativeLfo(remoteConfig.getString("ui_ad_native_lfo"))
                AppPreferences.getInstance().setUiAdNativeOb(remoteConfig.getString("ui_ad_native_ob"))
                // This is the last write before onCompleted, so on a successful fetch every setter
                // above has run by the time onCompleted is called.
                AppPreferences.getInstance().setUiAdNativeChoosePhoto(remoteConfig.getString("ui_ad_native_choose_photo"))
            }
            // Gọi phương thức callback khi hoàn tất
            onCompleted()

        }.addOnFailureListener {
            // Xử lý lỗi
            // Gọi phương thức callback khi có lỗi
            onFailure()
        }
            .addOnSuccessListener {
                // onSuccess fires from its own listener on the same task. Nothing here orders it
                // after the preference writes in the complete listener, so its caller cannot rely
                // on those writes being done.
                onSuccess()
            }

    }


}
