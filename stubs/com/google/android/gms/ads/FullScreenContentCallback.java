/*
 * Stand-in for Google Mobile Ads' full-screen ad callback (com.google.android.gms.ads.FullScreenContentCallback,
 * not usable here): the hooks, each a no-op for the app to override. The stand-in ads show none, so they
 * are never called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}
}
