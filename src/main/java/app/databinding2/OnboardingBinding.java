/*
 * Declares the typed view fields and included-binding fields of the activity_ai_result_new layout
 * and sets them from the constructor arguments that a concrete binding supplies. The static
 * inflate and bind methods are the entry points. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those ask
 * ViewDataBinding to inflate the layout, or to bind an existing view, and cast the result to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSaving;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Holds the binding of an included layout rather than a view, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final NativeAdLoadingBinding headerBinding;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView logoImage;

  /**
   * Also holds an included layout's binding, so its views are read through this object.
   */
  @NonNull
  public final BannerCountdownBinding2 includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout ctlMoreStyle;

  @NonNull
  public final ImageView backgroundImage;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSaving,
      ConstraintLayout emptyLayout,
      ScrollView _scrollView,
      ConstraintLayout _contentLayout,
      ConstraintLayout bottomLayout,
      ConstraintLayout _actionsLayout,
      ConstraintLayout ctlMoreStyle,
      NativeAdLoadingBinding headerBinding,
      FrameLayout frAds,
      ImageView logoImage,
      ImageView backgroundImage,
      BannerCountdownBinding2 includedBinding,
      LottieAnimationView _animationView,
      RecyclerView recyclerView,
      TabLayout tabLayout,
      TabItem _firstTab,
      TabItem _secondTab,
      TextView _titleText,
      TextView _subtitleText,
      View _divider,
      ViewPager2 viewPager) {
    // Passes the local field count to ViewDataBinding, which sizes its observed-field tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSaving = clSaving;
    this.emptyLayout = emptyLayout;
    this.bottomLayout = bottomLayout;
    this.headerBinding = headerBinding;
    this.frAds = frAds;
    this.logoImage = logoImage;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.ctlMoreStyle = ctlMoreStyle;
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.activity_ai_result_new, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, layout attributes of the layout's root that need a parent
    // are not resolved, and the caller must add the view itself.
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.activity_ai_result_new, null, false, component);
  }

  public static OnboardingBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding produced for activity_ai_result_new on this view is of
    // this type.
    return (OnboardingBinding)bind(component, view, R.layout.activity_ai_result_new);
  }
}
