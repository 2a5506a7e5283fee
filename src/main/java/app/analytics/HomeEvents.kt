/*
 * Sends home-screen style events, reading the current style category from the PhotoManager
 * singleton at call time, so the category sent is whatever PhotoManager holds when the click is
 * logged.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.ads.reward.AnalyticsLogger
import app.ai.PhotoManager
import com.main.coreai.model.StyleModel

object HomeEvents {
    fun logHomeBannerBtnClick(style: StyleModel) {
        AnalyticsLogger.logEventWithBundle(
            "home_banner_btn_click",
            bundleOf(
                "style_name" to style.name,
                "sub_style" to if (style.isPremiumStyle()) "yes" else "no",
                "category_name" to PhotoManager.getInstance().styleCategory?.name
            )
        )
    }

    fun logHomeStyleClick(style: StyleModel, position: Int) {
        // Secret status comes from comparing the id with a fixed string, not from a model flag;
        // any other id sends false.
        val isSecretStyle = (style.id == "secret_style_id")
        val subStyle = if (style.isPremiumStyle()) "yes" else "no"
        AnalyticsLogger.logEventWithBundle(
            "home_style_click",
            bundleOf(
                "style_name" to style.name,
                "category_name" to PhotoManager.getInstance().styleCategory?.name,
                "style_position" to position,
                "sub_style" to subStyle,
                "secret_style" to isSecretStyle
            )
        )
    }

}
