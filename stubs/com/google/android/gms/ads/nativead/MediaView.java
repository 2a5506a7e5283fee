/*
 * Stand-in for Google Mobile Ads' native ad media view (com.google.android.gms.ads.nativead.MediaView, not
 * usable here): a plain FrameLayout in the app's native-ad layouts.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
