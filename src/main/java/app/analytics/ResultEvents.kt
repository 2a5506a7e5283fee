/*
 * Logs generation result events. Most of them read state at call time, the style category and
 * ratio from PhotoManager and the selected index from ModelStore, and merge it with the values
 * passed in. logResultEvent lets the caller choose the event name while the bundle layout stays
 * fixed.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ai.ModelStore
import app.ai.PhotoManager
import com.main.coreai.model.StyleModel

object ResultEvents {
    fun logAiResultStyleClick(styleModel: StyleModel) {
        // Builds the same keys as PregenEvents.logPregenBriraRiaClick under a different event
        // name. A null category or index leaves that key out.
        val params = Bundle().apply {
            putString("template_name", styleModel.name)

            PhotoManager.getInstance().styleCategory?.let { category ->
                putString("category_name", category.name)
            }

            ModelStore.selectedIndex?.let { index ->
                putInt("style_medium", index)
            }

            putString("style", styleModel.cmsStyleName)

            val isSubTemplate = styleModel.type != "free"
            putString("sub_template", if (isSubTemplate) "yes" else "no")
        }
        AnalyticsLogger.logEventWithBundle("ai_result_style_click", params)
    }

    fun logFashionResultSuccess(
        categoryName: String,
        isSubStyle: Boolean,
        isConceptStyle: Boolean
    ) {
        // isConceptStyle true sends fashion_type concept and false sends single; no shared state
        // is read.
        AnalyticsLogger.logEventWithBundle(
            "fashion_result_success", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "fashion_type" to if (isConceptStyle) "concept" else "single"
            )
        )
    }

    fun logFashionResultFailView() {
        AnalyticsLogger.logEvent("fashion_result_fail_view")
    }

    /**
     * failCode defaults to null, and bundleOf still writes a fail_code key holding null, just as
     * it does for a missing category or selected index. A call without failCode therefore sends
     * fail_code as null instead of dropping the key. template_name and style_name both get
     * styleModel.name.
     */
    fun logResultEvent(styleModel: StyleModel, eventName: String, failCode: Int? = null) {
        val photoManager = PhotoManager.getInstance()
        // The ratio text comes from AnalyticsLogger.ratioToString, not from the when mapping in
        // PregenEvents.
        AnalyticsLogger.logEventWithBundle(
            eventName,
            bundleOf(
                "template_name" to styleModel.name,
                "style_name" to styleModel.name,
                "category_name" to photoManager.styleCategory?.name,
                "sub_style" to if (styleModel.isPremiumStyle()) "yes" else "no",
                "ratio_size" to AnalyticsLogger.ratioToString(photoManager.ratio),
                "style_position" to ModelStore.selectedIndex,
                "fail_code" to failCode
            )
        )
    }

    /**
     * Names and the sub-style flag come from the caller rather than from a StyleModel. Category,
     * ratio and position are still read from shared state, so they must already be set for the
     * event to carry them.
     */
    fun logResultSuccessView(templateName: String, styleName: String, isSubStyle: Boolean) {
        val photoManager = PhotoManager.getInstance()
        AnalyticsLogger.logEventWithBundle(
            "result_success_view", bundleOf(
                "template_name" to templateName,
                "style_name" to styleName,
                "category_name" to photoManager.styleCategory?.name,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "ratio_size" to AnalyticsLogger.ratioToString(photoManager.ratio),
                "style_position" to ModelStore.selectedIndex
            )
        )
    }
}
