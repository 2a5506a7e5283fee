/*
 * Logs style events for the preview, result, save and share screens. Most functions start from
 * AnalyticsLogger.buildStyleBundle for a StyleModel and add keys for the event with Bundle.apply
 * before sending. The rest send fixed names or a one-key bundle. logVideoSaveSuccessfullyView
 * takes its style from the PhotoManager singleton instead of a parameter.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ai.PhotoManager
import com.main.coreai.model.StyleModel

object PhotoStyleEvents {
    fun logPregenBackClick() {
        AnalyticsLogger.logEvent("pregen_back_click")
    }

    fun logSavePhotoCreateMore(styleModel: StyleModel, stylePosition: Int) {
        // The fixed category_name is put after buildStyleBundle returns. putString replaces any
        // category_name that bundle already holds, so this event reports Trending whatever the
        // style's category.
        val params = AnalyticsLogger.buildStyleBundle(styleModel).apply {
            putInt("style_position", stylePosition)
            putString("category_name", "Trending")
        }
        AnalyticsLogger.logEventWithBundle("save_photo_create_more", params)
    }

    fun logSavePhotoMoreStyleClick(styleModel: StyleModel, stylePosition: Int) {
        // Keeps whatever category buildStyleBundle produced and adds only the position.
        val params = AnalyticsLogger.buildStyleBundle(styleModel).apply {
            putInt("style_position", stylePosition)
        }
        AnalyticsLogger.logEventWithBundle("save_photo_more_style_click", params)
    }

    fun logPreviewStyleNextClick() {
        AnalyticsLogger.logEvent("preview_style_next_click")
    }

    fun logResultIapLockPopUpTryFreeClick(styleModel: StyleModel) {
        AnalyticsLogger.logEventWithBundle(
            "result_iap_lock_pop_up_tryfree_click",
            AnalyticsLogger.buildStyleBundle(styleModel)
        )
    }

    fun logResultIapLockTryFreeClick(styleModel: StyleModel) {
        AnalyticsLogger.logEventWithBundle("result_iap_lock_tryfree_click", AnalyticsLogger.buildStyleBundle(styleModel))
    }



    fun logResultSuccessTryFreeClick(styleModel: StyleModel) {
        AnalyticsLogger.logEventWithBundle(
            "result_sucess_tryfree_click",
            AnalyticsLogger.buildStyleBundle(styleModel)
        )
    }

    /**
     * Sends tab_ai_art_click, whatever the function name suggests.
     */
    fun logTabAlleDorClick() {
        AnalyticsLogger.logEvent("tab_ai_art_click")
    }

    /**
     * Sends "alledor_preview_style_btn_click". The near-identical function below sends a different
     * event name, so the two can't be swapped.
     */
    fun logAlledorPreviewStyleBtnClick(styleName: String) {
        AnalyticsLogger.logEventWithBundle(
            "alledor_preview_style_btn_click",
            bundleOf("style_name" to styleName),
        )
    }

    /**
     * styleName may be null; bundleOf then stores the key with a null value instead of leaving it
     * out.
     */
    fun logAlleDorPreviewStyleBtnClick(styleName: String?) {
        AnalyticsLogger.logEventWithBundle(
            "ai_art_preview_style_btn_click",
            bundleOf("style_name" to styleName),
        )
    }

    fun logSavePhotoSuccessfullyShare(styleModel: StyleModel, shareType: String) {
        val params = AnalyticsLogger.buildStyleBundle(styleModel).apply { putString("share_type", shareType) }
        AnalyticsLogger.logEventWithBundle("save_photo_successfully_share", params)
    }

    fun logVideoSaveSuccessfullyShare(styleModel: StyleModel, shareType: String, videoName: String?) {
        // videoName may be null and is then stored as a null string under video_name.
        val params = AnalyticsLogger.buildStyleBundle(styleModel).apply {
            putString("share_type", shareType)
            putString("video_name", videoName)
        }
        AnalyticsLogger.logEventWithBundle("video_save_successfully_share", params)
    }

    fun logPreviewStyleView() {
        AnalyticsLogger.logEvent("preview_style_view")
    }

    fun logResultIapLockView(styleModel: StyleModel) {
        AnalyticsLogger.logEventWithBundle("result_iap_lock_view", AnalyticsLogger.buildStyleBundle(styleModel))
    }

    fun logVideoSaveSuccessfullyView(videoName: String?) {
        // No event is sent when PhotoManager holds no current style model.
        PhotoManager.getInstance().styleModel?.let { style ->
            val params = AnalyticsLogger.buildStyleBundle(style).apply { putString("video_name", videoName) }
            AnalyticsLogger.logEventWithBundle("video_save_successfully_view", params)
        }
    }

}
