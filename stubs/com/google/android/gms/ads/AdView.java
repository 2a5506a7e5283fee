/*
 * Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView; play-services-ads is not
 * usable here: its API classes are in an artifact that no registry serves). A plain, empty FrameLayout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
