/*
 * The share targets ShareHelper.share dispatches on, one branch per value.
 */
package app.ads.reward

enum class ShareType {
    Default,
    Twitter,
    Facebook,
    Tiktok,
    Instagram,
}
