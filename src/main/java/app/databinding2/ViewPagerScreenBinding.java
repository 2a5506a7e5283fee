/*
 * Holds typed references to a paged screen's views: a constraint layout root, a dots indicator, a
 * title, a linear progress indicator, a CustomViewPager and an overlay that is itself a
 * NativeAdBinding4. A subclass finds these views and passes them to the protected constructor in
 * its parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CustomViewPager;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final DotsIndicator dotsIndicator;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final NativeAdBinding4 overlayLayout;
    
    @NonNull
    public final LinearProgressIndicator progressBar;
    
    @NonNull
    public final CustomViewPager viewPager;
    
    protected ViewPagerScreenBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ConstraintLayout rootLayout,
            final DotsIndicator dotsIndicator, final TextView titleText,
            final NativeAdBinding4 overlayLayout, final LinearProgressIndicator progressBar,
            final CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.dotsIndicator = dotsIndicator;
        this.titleText = titleText;
        // The overlay is kept as a nested binding, so its views are reached through
        // overlayLayout's own fields.
        this.overlayLayout = overlayLayout;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }
}
