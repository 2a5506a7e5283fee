/*
 * Abstract holder for the views of a native ad item. A subclass passes the icon, headline,
 * call-to-action button, body text, RelativeLayout and the Google Mobile Ads NativeAdView to the
 * protected constructor. The constructor stores them in public final fields that callers read
 * directly. No inflate method is declared here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNativeAdBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView headlineText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton callToActionButton;
    @NonNull
    public final android.widget.TextView bodyText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * NativeAdView is the Mobile Ads container. The other views act as ad asset views only once
     * code registers them on it, for example with setHeadlineView.
     */
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;

    protected ItemNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView headlineText
        , androidx.appcompat.widget.AppCompatButton callToActionButton
        , android.widget.TextView bodyText
        , android.widget.RelativeLayout rootLayout
        , com.google.android.gms.ads.nativead.NativeAdView adView
    ) {
        // The local field count sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Stored unchanged with no null check, so the @NonNull fields depend on the subclass.
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.bodyText = bodyText;
        this.rootLayout = rootLayout;
        this.adView = adView;
    }


}
