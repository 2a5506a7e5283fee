/*
 * Wraps a large screen layout, exposing twenty views and one BindingHelper as final public fields.
 * A subclass supplies all of them through the protected constructor, which sets up ViewDataBinding
 * first and then assigns the fields in parameter order. The static inflate methods build the
 * binding from a LayoutInflater with no parent. The one-argument form passes DataBindingUtil's
 * default component to the deprecated two-argument form.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bindingregistry.BindingHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ConstraintLayout panelLayout;
    /**
     * Unlike every other field here, this one holds a BindingHelper object rather than a view. It
     * is stored exactly as the subclass passes it.
     */
    @NonNull
    public final BindingHelper toolbarBinding;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final View divider;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View separator;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Many parameters share a type: six ConstraintLayouts, four TextViews, two ImageViews and two
     * plain Views. Passing two of the same type in swapped order still compiles but puts the views
     * in the wrong fields.
     */
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerLayout, ConstraintLayout contentLayout, ScrollView scrollView,
            ConstraintLayout footerLayout, ConstraintLayout bottomLayout,
            ConstraintLayout toolbarLayout, ConstraintLayout panelLayout,
            BindingHelper toolbarBinding, FrameLayout overlayFrame,
            ImageView iconImage, ImageView badgeImage, View divider,
            LottieAnimationView animationView, RecyclerView recyclerView,
            LinearLayout linearContainer, TextView titleText, TextView subtitleText,
            TextView hintText, TextView labelText, View separator, ViewPager2 viewPager) {
        // ViewDataBinding must be initialised with the component, root and field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.toolbarLayout = toolbarLayout;
        this.panelLayout = panelLayout;
        this.toolbarBinding = toolbarBinding;
        this.overlayFrame = overlayFrame;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.separator = separator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that callers without a component still get DataBindingUtil's default one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root is detached. Layout
        // params from a parent are not applied until the caller adds the view somewhere.
        return (MainLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
    }
}
