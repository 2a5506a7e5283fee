/*
 * Declares the typed fields of the activity_sub_splash layout, covering plain views and three
 * bindings of the same item layout. Only a subclass's constructor can set them. The static inflate
 * and bind methods are how callers get an instance. The overloads without a component forward with
 * DataBindingUtil's default component to the deprecated ones, which inflate or bind through
 * ViewDataBinding and cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Abstract base of the splash paywall's binding (layout activity_sub_splash): the views that its callers read, from the
 * arguments PackSplashBinding passes in constructor order.
 */
public abstract class PackSplashBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout packContainer;

  /**
   * Three fields share the ItemPackSubSplashBinding type. Each included copy of that item layout
   * has its own binding, and its inner views are reached through it.
   */
  @NonNull
  public final ItemPackSubSplashBinding layoutLifetime;

  @NonNull
  public final ItemPackSubSplashBinding layoutWeekly;

  @NonNull
  public final ItemPackSubSplashBinding layoutYearly;

  @NonNull
  public final TextView txtFeatureFirst;

  @NonNull
  public final TextView txtFeatureFourth;

  @NonNull
  public final TextView txtFeatureSecond;

  @NonNull
  public final TextView txtFeatureThird;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsOfService;

  protected PackSplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue,
      ImageView _bannerImage,
      ImageView btnClose,
      LinearLayout _featureLayout,
      LinearLayout _policyLayout,
      LinearLayout packContainer,
      ItemPackSubSplashBinding layoutLifetime,
      ItemPackSubSplashBinding layoutWeekly,
      ItemPackSubSplashBinding layoutYearly,
      SliderView _sliderView,
      TextView txtFeatureFirst,
      TextView txtFeatureFourth,
      TextView txtFeatureSecond,
      TextView txtFeatureThird,
      TextView _noteText,
      TextView txtPrivacyPolicy,
      TextView txtTermsOfService,
      TextView _titleText) {
    // The local field count goes to ViewDataBinding, which uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnClose = btnClose;
    this.packContainer = packContainer;
    this.layoutLifetime = layoutLifetime;
    this.layoutWeekly = layoutWeekly;
    this.layoutYearly = layoutYearly;
    this.txtFeatureFirst = txtFeatureFirst;
    this.txtFeatureFourth = txtFeatureFourth;
    this.txtFeatureSecond = txtFeatureSecond;
    this.txtFeatureThird = txtFeatureThird;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsOfService = txtTermsOfService;
  }

  @NonNull
  public static PackSplashBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and leaves parent handling to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackSplashBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<PackSplashBindingBase>inflateInternal(inflater, R.layout.activity_sub_splash, root, attachToRoot, component);
  }

  @NonNull
  public static PackSplashBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackSplashBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null root and false, the caller gets a detached view and must add it to a parent.
    return ViewDataBinding.<PackSplashBindingBase>inflateInternal(inflater, R.layout.activity_sub_splash, null, false, component);
  }

  public static PackSplashBindingBase bind(@NonNull View view) {
    // Uses the default component to bind a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackSplashBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_sub_splash, so that the
    // binding found for it is this type.
    return (PackSplashBindingBase)bind(component, view, R.layout.activity_sub_splash);
  }
}
