/*
 * Builds and starts the app's screen intents, picking the US or IN variant of most screens from
 * AppPreferences.isUsRegion() and from stored flags such as onboardingUi, subUi and convertTime.
 * The open* methods start the activity themselves and can clear the task or finish the caller. The
 * create* and get* methods only return an intent, which the caller adds extras to and starts. Many
 * public names are thin aliases that lead into createRegionPaywallIntent, createLoadingIntent,
 * openHome or openSaveSuccess. Picking a paywall also writes state: it records the trigger as the
 * subscription source and can move the stored convertTime to 4. The onboarding, home, splash and
 * subscription-flow paths first refresh the shared AppConfig through initAppConfig.
 */
package com.elrino.artimindchatbox.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.config.AppConfig
import app.di.AppBuildFlags
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity
import com.elrino.artimindchatbox.classes.india.result.InResultVideoUnavailableActivity
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity
import com.elrino.artimindchatbox.classes.main.enhance.ui.intro.AiToolsIntroActivity
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageFirstOpenActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import com.elrino.artimindchatbox.classes.main.onboard.newboard.OnboardingQuestionActivity
import com.elrino.artimindchatbox.classes.main.onboardv2.OnboardingV2Activity
import com.elrino.artimindchatbox.classes.main.synevan.ui.expand.ExpandActivity
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageActivity
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivity
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity
import com.elrino.artimindchatbox.classes.us.onboard.UsOnboardingActivity
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultActivity
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity
import com.elrino.artimindchatbox.classes.us.result.premium.UsGeneratePremiumResultActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionEntryPackActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionOnePackActivity
import com.elrino.artimindchatbox.classes.us.sub.splash.UsSubSplashActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertSaleActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertUndefinedActivity
import cropper.CropOptions
import app.ai.EditorScreen
import app.ai.PhotoManager
import app.ui.text.PaywallTriggers
import app.ads.reward.AppPreferences
import app.storage.prefs.AppPreferences as SharedPrefsHelper

/**
 * Has no fields of its own; every choice is read from AppPreferences and PhotoManager when a
 * method is called, so the same call can open a different screen after those values change. The
 * only instance comes from getInstance().
 */
class ActivityNavigator private constructor() {
    /**
     * Refreshes AppConfig, then starts the question onboarding with the caller's bundle. With the
     * default clearTask the caller's task is emptied anyway, so finishSource only changes the
     * outcome when clearTask is false.
     */
    fun openOnboardingQuestion(
        fromActivity: Activity,
        data: Bundle,
        clearTask: Boolean = true,
        finishSource: Boolean = false
    ) {
        initAppConfig(fromActivity)
        val intent = Intent(fromActivity, OnboardingQuestionActivity::class.java)
        intent.putExtras(data)
        if (clearTask) {
            // Assigning flags replaces any flags already on the intent. NEW_TASK together with
            // CLEAR_TASK empties the current task, so the new screen becomes its root and Back
            // does not lead to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    /**
     * For US users, onboardingUi "v1" or "v2" opens UsOnboardingActivity, and "v0" or any other
     * value opens OnBoardingByStepActivity. Elsewhere, onboarding style "sub" opens
     * OnboardingV2Activity and anything else opens the step onboarding. For example, a US user
     * with onboardingUi "v3" lands on OnBoardingByStepActivity.
     */
    fun openOnboarding(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTask: Boolean = true,
        finishSource: Boolean = false
    ) {
        initAppConfig(fromActivity)
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> when (AppPreferences.getInstance().onboardingUi) {
                "v0" -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
                "v1", "v2" -> Intent(fromActivity, UsOnboardingActivity::class.java)
                else -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
            }

            else -> when (AppPreferences.getInstance().getOnboardingStyle1()) {
                "sub" -> Intent(fromActivity, OnboardingV2Activity::class.java)
                else -> Intent(fromActivity, OnBoardingByStepActivity::class.java)
            }
        }
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        intent.putExtras(data)

        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    /**
     * The remove-object and enhance intros both go through AiToolsIntroActivity.start and differ
     * only in the type string they pass.
     */
    private fun openRemoveObjectIntro(activity: Activity, finishCaller: Boolean = false) {
        AiToolsIntroActivity.start(activity, "TYPE_REMOVE_OBJECT")
        if (finishCaller) {
            activity.finish()
        }
    }

    /**
     * Hands the current generation to an activity of another package by class name. The ratio and
     * three image paths from PhotoManager go in as extras before the caller's bundle.
     */
    fun startExternalActivity(
        fromActivity: Activity,
        className: String,
        ratio: String,
        data: Bundle
    ) {
        try {
            val intent = Intent()
                .setClassName("com.wavy.photoeditor.alledor.artgenerator", className)
            intent.putExtra("RATIO_VIDEO_EXTRA", ratio)
            // When PhotoManager holds no photo, the safe call puts a null origin path rather than
            // failing.
            intent.putExtra("ORIGIN_PATH_EXTRA", PhotoManager.getInstance().photo?.picturePath)
            intent.putExtra("AI_PATH_EXTRA", PhotoManager.getInstance().getOutputPath())
            intent.putExtra("ORIGIN_CROPPED_PATH_EXTRA", PhotoManager.getInstance().previewPath)
            // The caller's bundle is added last, so any of its keys that match the four above
            // replace them.
            intent.putExtras(data)
            fromActivity.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Non-US users always get INGenerateResultActivity. For US users, the first matching case
     * wins: a locked style with the new premium flow, then the new result flow, then the old
     * screen. legacyResult forces UsGenerateResultActivity in both new flows. Example: styleLocked
     * true, isPremiumStyleFlowNew false, isResultFlowNew true gives UsResultActivity.
     */
    fun openGenerateResult(
        fromActivity: Activity,
        extraData: Bundle = bundleOf(),
        finishSource: Boolean = false,
        styleLocked: Boolean = false,
        legacyResult: Boolean = false
    ) {
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> {
                when {
                    // This case is skipped when the style is not locked, even if the premium flow
                    // is on. The check then falls through to isResultFlowNew.
                    styleLocked && AppPreferences.getInstance().isPremiumStyleFlowNew -> {
                        if (legacyResult) {
                            Intent(fromActivity, UsGenerateResultActivity::class.java)
                        } else {
                            Intent(fromActivity, UsGeneratePremiumResultActivity::class.java)
                        }
                    }
                    AppPreferences.getInstance().isResultFlowNew -> {
                        if (legacyResult) {
                            Intent(fromActivity, UsGenerateResultActivity::class.java)
                        } else {
                            Intent(fromActivity, UsResultActivity::class.java)
                        }
                    }
                    else -> {
                        // Writes into the caller's own extraData bundle, so the caller sees
                        // "style_locked" afterwards. A premium user gets false even for a locked
                        // style; for example, locked and premium gives true && false = false.
                        extraData.putBoolean(
                            "style_locked",
                            styleLocked && !PremiumStateManager.getInstance().isPremium()
                        )
                        Intent(fromActivity, UsGenerateResultActivity::class.java)
                    }
                }
            }

            else -> Intent(fromActivity, INGenerateResultActivity::class.java)
        }
        intent.putExtras(extraData)
        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    fun openVideoUnavailable(
        fromActivity: Activity,
        ratio: String,
        finishSource: Boolean
    ) {
        // The IN unavailable-video screen is used whatever the region. It gets the current output
        // path from PhotoManager along with the ratio.
        val intent = Intent(fromActivity, InResultVideoUnavailableActivity::class.java)
        intent.putExtras(
            bundleOf(
                "AI_PATH_EXTRA" to PhotoManager.getInstance().getOutputPath(),
                "ratio_size" to ratio
            )
        )
        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    fun openSaveSuccess(
        fromActivity: Activity,
        uri: Uri?,
        finishSource: Boolean = true,
        isPhotoResult: Boolean = true,
        templateName: String? = "",
    ) {
        // The US gets SaveSuccessfullyActivity and other regions get INSaveSuccessfullyActivity.
        // Both receive the same three extras.
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                SaveSuccessfullyActivity::class.java
            )

            else -> Intent(fromActivity, INSaveSuccessfullyActivity::class.java)
        }
        intent.putExtras(
            bundleOf(
                "intent_key_uri" to uri.toString(),
                "IS_PHOTO_RESULT" to isPhotoResult,
                "template_name" to templateName
            )
        )
        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    /**
     * Entry from a notification that names a style. The selection screen for the region opens with
     * that style id, and the task is reset under it.
     */
    fun openSplashWithStyle(fromActivity: Activity, notifyStyleId: String) {
        initAppConfig(fromActivity)
        // The editor screen is set to SPLASH before the intent is built and started, so it is
        // already in place when the selection activity is created.
        PhotoManager.getInstance().screen = EditorScreen.SPLASH
        val intent = createAiSelectionIntent(fromActivity)
        intent.putExtra("KEY_STYLE_ID", notifyStyleId)
        // No finish call follows; CLEAR_TASK removes the calling activity from the task on its
        // own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fromActivity.startActivity(intent)
    }

    fun openExpandScreen(
        activity: Activity,
        imagePath: String?,
        finishCaller: Boolean
    ) {
        val intent =
            Intent(activity, ExpandActivity::class.java)
        // imagePath may be null and is passed on unchanged.
        intent.putExtra("OUT_PAINT_PATH_IMAGE_KEY", imagePath)
        activity.startActivity(intent)
        if (finishCaller) activity.finish()
    }

    /**
     * The intro runs while isShowRemoveObjIntro is false. Once it is true, the selection screen
     * opens directly.
     */
    fun openRemoveObject(activity: Activity) {
        if (!AppPreferences.getInstance().isShowRemoveObjIntro) {
            openRemoveObjectIntro(activity, false)
        } else {
            // Marks the editor screen as REMOVE_OBJ so the shared selection screen is opened for
            // object removal rather than for the splash style path.
            PhotoManager.getInstance().screen = EditorScreen.REMOVE_OBJ
            val intent = createAiSelectionIntent(activity)
            activity.startActivity(intent)
        }
    }

    /**
     * Only builds the intent for the region's loading screen; the caller adds its own extras and
     * starts it.
     */
    fun createLoadingIntent(fromActivity: Activity, extraData: Bundle = bundleOf()): Intent {
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                UsGenerateLoadingActivity::class.java
            )

            else -> Intent(fromActivity, INGenerateLoadingActivity::class.java)
        }
        intent.putExtras(extraData)
        return intent
    }

    /**
     * For US users, subUi "old" gives the plain SubscriptionActivity and any other value gives the
     * entry-pack screen. Elsewhere, the India convert UI flag routes through
     * createTriggerFlowIntent, which records the trigger and may rewrite convertTime; otherwise
     * SubscriptionActivity opens.
     */
    fun createSubscriptionFlowIntent(
        fromActivity: Activity,
        trigger: String,
        data: Bundle = bundleOf()
    ): Intent {
        val subUi = AppPreferences.getInstance().subUi
        initAppConfig(fromActivity)
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> {
                when (subUi) {
                    "old" -> createSubscriptionIntent(fromActivity, trigger)
                    else -> Intent(fromActivity, UsSubscriptionEntryPackActivity::class.java)
                }
            }

            else -> when {
                // This branch has side effects in AppPreferences, unlike the other branches, which
                // only build an intent.
                AppPreferences.getInstance().isSubConvertUiIndia() -> createTriggerFlowIntent(
                    fromActivity,
                    trigger,
                    data
                )

                else -> createSubscriptionIntent(fromActivity, trigger)
            }
        }
        // "triggerFrom" is set before data is added, so a "triggerFrom" key inside data replaces
        // the trigger argument.
        intent.putExtra("triggerFrom", trigger)
        intent.putExtras(data)
        return intent
    }

    /**
     * Picks the paywall from the stored convertTime. 1 or 2 opens the convert screen, with three
     * packages only for a known trigger. 3 opens the sale screen until the sale countdown has
     * ended (isSaleOffEnded); then convertTime becomes 4 and the convert screen opens. Any other
     * value also opens the convert screen, and a value below 4 is raised to 4. For example, 0 is
     * stored as 4.
     */
    fun createPaywallIntent(
        fromActivity: Activity,
        trigger: String,
        data: Bundle = bundleOf()
    ): Intent {
        // A known trigger leads to the three-package convert screen and an unknown one to the
        // undefined-package convert screen.
        var isTriggerKnown = PaywallTriggers.isKnownTrigger(trigger)
        // The home trigger never uses the three-package screen when the square sub UI is on
        if (trigger == "TRIGGER_AT_HOME" && AppPreferences.getInstance().isSubSquareUi) {
            isTriggerKnown = false
        }
        // The source is stored before convertTime is read, so it is recorded whichever screen is
        // picked.
        AppPreferences.getInstance().setTriggerSubscriptionSource(trigger)
        val convertTime = AppPreferences.getInstance().convertTime
        val intent = when (convertTime) {
            1, 2 -> {
                val isThreePackage = isTriggerKnown
                createConvertIntent(fromActivity, isThreePackage).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }

            3 -> {
                if (!CountDownTimeManager.isSaleOffEnded()) {
                    createSaleIntent(fromActivity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                } else {
                    // Once 4 is stored, later calls take the else branch and no longer check the
                    // sale countdown.
                    AppPreferences.getInstance().setConvertTime(4)
                    val isThreePackage = isTriggerKnown
                    createConvertIntent(fromActivity, isThreePackage).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                }
            }

            else -> {
                // Values of 4 and above are left as they are; for example, a stored 7 stays 7 and
                // still opens the convert screen.
                if (convertTime < 4) AppPreferences.getInstance().setConvertTime(4)
                val isThreePackage = isTriggerKnown
                createConvertIntent(fromActivity, isThreePackage).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }
        }
        // The caller's bundle is added after "KEY_POSITION_TRIGGER", so a key of the same name in
        // it wins.
        intent.putExtras(data)
        return intent
    }

    fun createSaveTextToImageIntent(
        activity: Activity,
        resultUri: String, prompt: String
    ): Intent {
        // One screen for every region; the result is passed as a uri string next to the prompt.
        val intent = Intent(activity, SaveSuccessTextToImageActivity::class.java)
        intent.putExtras(
            bundleOf(
                "intent_key_uri" to resultUri,
                "KEY_POSITIVE_PROMPT" to prompt
            )
        )
        return intent
    }

    /**
     * Carries no extras. Callers add what the screen needs, such as "KEY_STYLE_ID" in
     * openSplashWithStyle.
     */
    fun createAiSelectionIntent(fromActivity: Activity): Intent {
        return when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                AIGeneratorSelectionActivity::class.java
            )

            else -> Intent(fromActivity, INAIGeneratorSelectionActivity::class.java)
        }
    }

    fun openEnhanceIntro(
        activity: Activity,
        finishCaller: Boolean = false
    ) {
        // The intro is always shown here; nothing like the isShowRemoveObjIntro check in
        // openRemoveObject is made.
        AiToolsIntroActivity.start(activity, "TYPE_ENHANCE")
        if (finishCaller) {
            activity.finish()
        }
    }

    fun openEnhancePreview(
        activity: Activity,
        imagePath: String?,
        finishCaller: Boolean
    ) {
        // The preview screen builds its own intent from the path; this method only decides whether
        // the caller closes.
        EnhancePreviewActivity.start(activity, imagePath)
        if (finishCaller) {
            activity.finish()
        }
    }

    /**
     * Opens the region's generate screen for a picked image. The crop source, crop options and
     * style id go inside a nested bundle under "CROP_IMAGE_EXTRA_BUNDLE", while the regenerate
     * flag is a top-level extra, so the receiving screen reads from both places.
     */
    fun openPhotoGeneration(
        fromActivity: Activity,
        uri: Uri,
        cropImageOptions: CropOptions,
        styleId: String?,
        regenerateWithOtherStyle: Boolean
    ) {
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                UsGeneratePhotoActivity::class.java
            )

            else -> Intent(fromActivity, INGeneratePhotoActivity::class.java)
        }
        val bundle = Bundle()
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
        // A null styleId is stored as a null string value under the key, not left out.
        bundle.putString("KEY_STYLE_ID", styleId)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        intent.putExtras(bundleOf("REGENERATE_WITH_OTHER_STYLE" to regenerateWithOtherStyle))
        fromActivity.startActivity(intent)
    }

    /**
     * With the default clearTask, home replaces the whole task, so Back from home leaves the app's
     * task rather than returning to the caller.
     */
    fun openHome(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTask: Boolean = true,
        finishSource: Boolean = false
    ) {
        initAppConfig(fromActivity)
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                UsHomeActivity::class.java
            )

            else -> Intent(fromActivity, HomeActivity::class.java)
        }
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        intent.putExtras(data)
        fromActivity.startActivity(intent)
        if (finishSource) fromActivity.finish()
    }

    /**
     * Unlike openHome, this uses CLEAR_TOP, which removes the activities above an existing home in
     * the task instead of emptying the task. The caller is finished only on request.
     */
    fun openHomeClearTop(
        fromActivity: Activity,
        data: Bundle = bundleOf(),
        clearTask: Boolean = true,
        finishSource: Boolean = false,
        isAnim: Boolean = false
    ) {
        initAppConfig(fromActivity)
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                UsHomeActivity::class.java
            )

            else -> Intent(fromActivity, HomeActivity::class.java)
        }
        if (clearTask) {
            // With clearTask false, no flags are set and a new home is stacked over the caller.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtras(data)
        fromActivity.startActivity(intent)
        // The fade has to be requested right after startActivity so that it applies to this
        // transition.
        if (isAnim) fromActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        if (finishSource) fromActivity.finish()
    }

    /**
     * Same target and flags as openHomeClearTop with clearTask on, but the caller is always
     * finished and no animation is set.
     */
    fun restartHome(fromActivity: Activity, data: Bundle = bundleOf()) {
        initAppConfig(fromActivity)
        val intent = when {
            AppPreferences.getInstance().isUsRegion() -> Intent(
                fromActivity,
                UsHomeActivity::class.java
            )

            else -> Intent(fromActivity, HomeActivity::class.java)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtras(data)
        fromActivity.startActivity(intent)
        fromActivity.finish()
    }

    fun openLanguageFirstOpen(
        fromActivity: Activity,
        data: Bundle
    ) {
        // Refreshes AppConfig before the first-open language screen. That is the step that copies
        // the stored language code into it.
        initAppConfig(fromActivity)
        val intent = Intent(fromActivity, LanguageFirstOpenActivity::class.java)
        intent.putExtras(data)
        fromActivity.startActivity(intent)
        // The caller is always closed, so Back from the language screen does not return to it.
        fromActivity.finish()
    }

    // --- Paywalls: the screen that the region and the remote settings pick for a trigger ---

    /**
     * US users get the convert screens that createPaywallIntent picks from convertTime; the others
     * get the subscription flow of their region. The trigger travels as "KEY_POSITION_TRIGGER" or
     * "triggerFrom", as each screen reads it.
     */
    private fun createRegionPaywallIntent(activity: Activity, trigger: String): Intent =
        if (AppPreferences.getInstance().isUsRegion()) {
            createPaywallIntent(activity, trigger)
        } else {
            createSubscriptionFlowIntent(activity, trigger)
        }

    /**
     * This and the aliases below up to createMainIntent all return createRegionPaywallIntent
     * unchanged, whatever their parameter is called.
     */
    fun getSubscriptionIntent(activity: Activity, source: String): Intent =
        createRegionPaywallIntent(activity, source)

    fun createSubscriptionSourceIntent(context: Activity, source: String): Intent =
        createRegionPaywallIntent(context, source)

    fun createSubscriptionPopupIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    fun createSourcePaywallIntent(activity: Activity, source: String): Intent =
        createRegionPaywallIntent(activity, source)

    fun createDefaultPaywallIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    /** The countdown banners open the paywall of the running sale. */
    fun createBannerIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    fun createFlowIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    fun createSaveResultIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    /** A subscription deep link met during onboarding (US). */
    fun createDeeplinkSubscriptionIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    fun createMainIntent(activity: Activity, trigger: String): Intent =
        createRegionPaywallIntent(activity, trigger)

    /** A subscription deep link met during onboarding (other regions). */
    fun createDeeplinkIntent(activity: Activity, trigger: String): Intent =
        createSubscriptionFlowIntent(activity, trigger)

    /** The free-trial paywall (one package with its trial), told where it was opened from. */
    fun createTrialPaywallIntent(activity: Activity, placement: String): Intent {
        // Chosen without a region or convertTime check. The placement is still recorded as the
        // subscription source, as the convert paths do with their trigger.
        AppPreferences.getInstance().setTriggerSubscriptionSource(placement)
        return Intent(activity, UsSubscriptionOnePackActivity::class.java).apply {
            putExtra("triggerFrom", placement)
        }
    }

    /**
     * The caller is not finished, so it stays below the paywall in the task.
     */
    fun openPaywall(activity: Activity, trigger: String = "") {
        activity.startActivity(createRegionPaywallIntent(activity, trigger))
    }

    /** The subscription splash, the paywall shown while a generation waits. */
    fun openSplash(activity: Activity, trigger: String = "") {
        // Unlike the paywall paths, this does not record the trigger through
        // setTriggerSubscriptionSource; it only passes it as "triggerFrom".
        activity.startActivity(Intent(activity, UsSubSplashActivity::class.java).apply {
            putExtra("triggerFrom", trigger)
        })
    }

    // --- Generation, result and save ---

    /** The loading screen of the region; the caller adds "PROMPT" and "PURCHASED". */
    fun createGenerateIntent(activity: Activity): Intent = createLoadingIntent(activity)

    /**
     * getGenerateIntent and createHomeIntent below both return the loading-screen intent, exactly
     * like createGenerateIntent.
     */
    fun getGenerateIntent(activity: Activity): Intent = createLoadingIntent(activity)

    fun createHomeIntent(activity: Activity): Intent = createLoadingIntent(activity)

    /**
     * Returns the region's selection-screen intent with no extras.
     */
    fun getSelectPhotoIntent(activity: Activity): Intent = createAiSelectionIntent(activity)

    fun openResult(activity: Activity, data: Bundle = bundleOf()) {
        // Uses openGenerateResult's defaults: the caller stays, the style is not locked, and the
        // new US flows are allowed.
        openGenerateResult(activity, data)
    }

    /** A failed generation (IN) shows its error code on the result screen; the source stays. */
    fun openResultError(activity: Activity, data: Bundle) {
        // The region is not checked here, so every caller lands on the IN result screen.
        val intent = Intent(activity, INGenerateResultActivity::class.java)
        intent.putExtras(data)
        activity.startActivity(intent)
    }

    /**
     * navigateToSaveResult and openSaveResult both leave templateName at its default "".
     */
    fun navigateToSaveResult(
        activity: Activity,
        uri: Uri?,
        finishSource: Boolean = true,
        isPhotoResult: Boolean = true
    ) = openSaveSuccess(activity, uri, finishSource, isPhotoResult)

    fun openSaveResult(
        activity: Activity,
        uri: Uri?,
        finishSource: Boolean = true,
        isPhotoResult: Boolean = true
    ) = openSaveSuccess(activity, uri, finishSource, isPhotoResult)

    // --- Home and onboarding ---

    fun navigateToHome(activity: Activity) = openHome(activity)

    /**
     * navigateToHome and openHomeDefault both call openHome with all defaults, which clears the
     * task.
     */
    fun openHomeDefault(activity: Activity) = openHome(activity)

    /**
     * The clear-top variant with its defaults: no animation, and the caller is not finished.
     */
    fun openHomeReset(activity: Activity) = openHomeClearTop(activity)

    /** Onboarding ends here; isRemoveLoading also closes the onboarding screen. */
    fun openHomeScreen(context: Activity, option: Bundle = bundleOf(), isRemoveLoading: Boolean = false) =
        openHome(context, option, finishSource = isRemoveLoading)

    /** After an outpaint is saved, back to home. */
    fun openScreen(activity: Activity, data: Bundle = bundleOf()) = openHome(activity, data)

    /**
     * The question flow of the new onboarding. Its last page goes on to the usual onboarding
     * (OnboardingQuestionActivity.launchMainScreen), which isNavigateContinueOld names.
     */
    fun openOnboardingNewFlow(activity: Activity, data: Bundle, isNavigateContinueOld: Boolean = true) =
        openOnboardingQuestion(activity, data)

    /**
     * Called at the start of the onboarding, home, splash and subscription-flow paths, so
     * AppConfig holds current AppPreferences values each time. The activity is only used to read
     * the app name and the language preference; the context handed to AppConfig is App.shared.
     */
    private fun initAppConfig(activity: Activity) {
        AppConfig.getInstance().apply {
            setContext(App.shared)
            setBuildDebug(AppBuildFlags.build_debug)
            setAppName(activity.getString(R.string.app_name))
            setPackageName("com.wavy.photoeditor.alledor.artgenerator")
            // Ads are set off and logging on for every call; only setBuildDebug follows the build
            // flag.
            setAdsEnabled(false)
            setLogEnabled(true)
            setAppLabel("Wavy")
            setIconRes(R.drawable.ic_app_icon)
            setPrimaryColor(R.color.color_primary)
            setSecondaryColor(R.color.color_primary)
            setBackgroundColor(R.color.color_background)
            setTextColor(R.color.color_primary)
            setAccentColor(R.color.color_primary)
            setBannerRes(R.drawable.img_banner)
            setLogoRes(R.drawable.img_logo)
            // Reads the stored "LanguageAppCode" through SharedPrefsHelper and falls back to "en"
            // when none is saved.
            setLanguageCode(
                SharedPrefsHelper(activity).getString(
                    "LanguageAppCode",
                    "en"
                )
            )
            // The rate and service-key values are copied from AppPreferences on each call, so a
            // change there reaches AppConfig at the next navigation that runs this.
            setRateOutApp(AppPreferences.getInstance().rateOutApp)
            setRateSaveDone(AppPreferences.getInstance().rateSaveDone)
            setServiceApiKey(AppPreferences.getInstance().serviceApiKey)
        }
    }

    private fun createSubscriptionIntent(
        activity: Activity,
        trigger: String
    ): Intent {
        // The plain subscription screen, used by subUi "old" in the US and by other regions when
        // the India convert UI is off.
        return Intent(activity, SubscriptionActivity::class.java).apply {
            putExtra("triggerFrom", trigger)
        }
    }

    /**
     * Defaults to three packages, which is what createTriggerFlowIntent relies on; only
     * createPaywallIntent passes false, for an unknown trigger.
     */
    private fun createConvertIntent(
        context: Context,
        threePackage: Boolean = true
    ): Intent {
        return when {
            threePackage -> Intent(
                context,
                UsSubscriptionConvertThreePackageActivity::class.java
            )

            else -> Intent(context, UsSubscriptionConvertUndefinedActivity::class.java)
        }
    }

    /**
     * Follows the same convertTime steps as createPaywallIntent, but every convert case opens the
     * three-package screen, because the trigger is not checked. Example: convertTime 0 stores 4
     * and opens UsSubscriptionConvertThreePackageActivity.
     */
    fun createTriggerFlowIntent(
        activity: Activity,
        trigger: String,
        data: Bundle = bundleOf()
    ): Intent {
        AppPreferences.getInstance().setTriggerSubscriptionSource(trigger)
        val convertTime = AppPreferences.getInstance().convertTime
        val intent = when (convertTime) {
            1, 2 -> createConvertIntent(activity).apply {
                putExtra("KEY_POSITION_TRIGGER", trigger)
            }

            3 -> {
                if (!CountDownTimeManager.isSaleOffEnded()) {
                    createSaleIntent(activity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                } else {
                    // Moving to 4 ends the sale step, so later calls go straight to the convert
                    // screen.
                    AppPreferences.getInstance().setConvertTime(4)
                    createConvertIntent(activity).apply {
                        putExtra("KEY_POSITION_TRIGGER", trigger)
                    }
                }
            }

            else -> {
                if (convertTime < 4) AppPreferences.getInstance().setConvertTime(4)
                createConvertIntent(activity).apply {
                    putExtra("KEY_POSITION_TRIGGER", trigger)
                }
            }
        }
        intent.putExtras(data)
        return intent
    }

    private fun createSaleIntent(context: Context): Intent {
        return Intent(context, UsSubscriptionConvertSaleActivity::class.java)
    }

    companion object {
        /**
         * Created eagerly when the companion is initialised; the private constructor makes this
         * the only instance.
         */
        private val instance: ActivityNavigator = ActivityNavigator()

        @JvmStatic
        fun getInstance(): ActivityNavigator = instance
    }
}
