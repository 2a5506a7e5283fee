/*
 * Stand-in for Google Mobile Ads' native ad container (com.google.android.gms.ads.nativead.NativeAdView, not
 * usable here): the root of the app's native-ad layouts, a plain FrameLayout.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
