/*
 * Holds typed references to a slider screen: container and content layouts, a frame, thumbnail and
 * badge images, a nested binding for an included feature button, an animation view, two text views
 * and a custom slider view. A concrete subclass finds each view and passes them all to this
 * constructor. Callers then reach them as public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.EnhanceSliderView;

public abstract class SliderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageView badgeView;

    /**
     * This field is a nested binding for an included layout, not a view. That layout's views are
     * reached through its own fields.
     */
    @NonNull
    public final FeatureButtonBinding sliderBinding;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final EnhanceSliderView sliderView;

    protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerLayout, ConstraintLayout contentLayout,
            FrameLayout frameContainer, ImageView thumbnailView, ImageView badgeView,
            FeatureButtonBinding sliderBinding, LottieAnimationView animationView,
            TextView titleView, TextView subtitleView, EnhanceSliderView sliderView) {
        // The base class stores the component, root and observed field count before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.sliderBinding = sliderBinding;
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.sliderView = sliderView;
    }

}
