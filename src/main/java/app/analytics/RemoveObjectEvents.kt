/*
 * Logs the remove-object flow through AnalyticsLogger. Each function sends one fixed event name
 * with no parameters, from the home entry and photo selection through loading and generation
 * success to the saved-result view and share click.
 */
package app.analytics

import app.ads.reward.AnalyticsLogger

object RemoveObjectEvents {
    fun logRemoveChoosePhotoClickNext() {
        AnalyticsLogger.logEvent("remove_choose_photo_click_next")
    }

    fun logRemoveChoosePhotoView() {
        AnalyticsLogger.logEvent("remove_choose_photo_view")
    }

    fun logRemoveObjectGenerateSuccess() {
        AnalyticsLogger.logEvent("remove_object_generate_success")
    }

    fun logRemoveHomeClick() {
        AnalyticsLogger.logEvent("remove_home_click")
    }

    fun logRemoveLoadingView() {
        AnalyticsLogger.logEvent("remove_loading_view")
    }

    fun logRemoveObjectSaveSuccessView() {
        AnalyticsLogger.logEvent("remove_object_save_success_view")
    }

    fun logRemoveObjectShareClick() {
        AnalyticsLogger.logEvent("remove_object_share_click")
    }
}
