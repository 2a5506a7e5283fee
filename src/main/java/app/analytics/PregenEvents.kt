/*
 * Logs pre-generation screen events. The style-choice and generate events combine the passed
 * StyleModel with state read at call time: the category from PhotoManager and the selected index
 * from ModelStore. The popup events send fixed names.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ai.ModelStore
import app.ai.PhotoManager
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel

object PregenEvents {
    fun logPregenBriraRiaClick(styleModel: StyleModel) {
        // A null category or index leaves that key out entirely, because each put sits inside a
        // ?.let block.
        val params = Bundle().apply {
            putString("template_name", styleModel.name)

            PhotoManager.getInstance().styleCategory?.let { category ->
                putString("category_name", category.name)
            }

            ModelStore.selectedIndex?.let { index ->
                putInt("style_medium", index)
            }

            putString("style", styleModel.cmsStyleName)

            // Any type other than the exact string free counts as a sub template: free gives no,
            // anything else gives yes.
            val isSubTemplate = styleModel.type != "free"
            putString("sub_template", if (isSubTemplate) "yes" else "no")
        }
        AnalyticsLogger.logEventWithBundle("pregen_choose_style_click", params)
    }

    fun logPregenPopupExit() {
        AnalyticsLogger.logEvent("pregen_popup_exit")
    }

    fun logPregenGenerateClick(selectedStyle: StyleModel, index: Int, ratioSize: RatioEnum) {
        // Maps the ratio enum to the text that is sent. RATIO_9_16 gives 9_16, and every enum
        // value not listed here is reported as free.
        val ratioSizeString = when (ratioSize) {
            RatioEnum.RATIO_4_5 -> "4_5"
            RatioEnum.RATIO_9_16 -> "9_16"
            RatioEnum.RATIO_16_9 -> "16_9"
            RatioEnum.RATIO_1_1 -> "1_1"
            RatioEnum.RATIO_2_3 -> "2_3"
            else -> "free"
        }
        // Unlike the Bundle built in logPregenBriraRiaClick, bundleOf keeps a null category_name
        // as a key holding null rather than omitting it.
        AnalyticsLogger.logEventWithBundle(
            "pregen_generate_click",
            bundleOf(
                "style_name" to selectedStyle.name,
                "category_name" to PhotoManager.getInstance().styleCategory?.name,
                "sub_style" to if (selectedStyle.isPremiumStyle()) "yes" else "no",
                "style_position" to index,
                "secret_style" to selectedStyle.isSecretStyle,
                "ratio" to ratioSizeString
            )
        )
    }

    fun logPregenPopupRemoveAdClick() {
        AnalyticsLogger.logEvent("pregen_popup_remove_ad_click")
    }

    fun logPregenPopupView() {
        AnalyticsLogger.logEvent("pregen_popup_view")
    }

    /**
     * A null model sends nothing.
     */
    fun logPregenStyleClick(selectedModel: StyleModel?) {
        selectedModel?.let {
            AnalyticsLogger.logEventWithBundle(
                "pregen_style_click", bundleOf(
                    "style_name" to it.name
                )
            )
        }
    }
}
