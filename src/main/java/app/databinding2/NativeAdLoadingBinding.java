/*
 * Holds typed references to the views of a native ad layout inside a shimmer container: an icon, a
 * headline, an action button, body text, a media container, the NativeAdView and the
 * ShimmerFrameLayout. A subclass finds these views and passes them to the protected constructor.
 * The constructor stores each one after the superclass has recorded the component, the root and
 * the observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    
    @NonNull
    public final TextView headlineText;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final TextView bodyText;
    
    @NonNull
    public final RelativeLayout mediaContainer;
    
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdView;
    
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;
    
    protected NativeAdLoadingBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView iconImage, final TextView headlineText,
            final Button actionButton, final TextView bodyText,
            final RelativeLayout mediaContainer,
            final com.google.android.gms.ads.nativead.NativeAdView nativeAdView,
            final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.mediaContainer = mediaContainer;
        this.nativeAdView = nativeAdView;
        this.shimmerContainer = shimmerContainer;
    }
}
