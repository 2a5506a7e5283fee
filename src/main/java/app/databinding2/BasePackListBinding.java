/*
 * Exposes fifteen of the eighteen views passed for layout
 * activity_us_subscription_convert_three_package, including three nested ItemPackSubSplashBinding
 * instances and a SliderView. The protected constructor stores each one once. The inflate
 * overloads create the layout and the bind overloads attach to an existing root; each passes this
 * layout id to ViewDataBinding, with DataBindingUtil's default component in place of a missing
 * one.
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
 * Abstract base of the three-package paywall's binding (layout activity_us_subscription_convert_three_package): the views
 * that its callers read, from the arguments PackListBinding passes in constructor order.
 */
public abstract class BasePackListBinding extends ViewDataBinding {
  /**
   * A TextView despite the btn prefix, so only TextView methods apply to it without a cast.
   */
  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final ImageView imgBannerTop;

  @NonNull
  public final ImageView btnClose;

  /**
   * layoutWeekly, layoutYearly and layoutLifetime share one binding type, so which item each field
   * reaches is fixed only by argument order.
   */
  @NonNull
  public final ItemPackSubSplashBinding layoutWeekly;

  @NonNull
  public final ItemPackSubSplashBinding layoutYearly;

  @NonNull
  public final ItemPackSubSplashBinding layoutLifetime;

  @NonNull
  public final LinearLayout packContainer;

  @NonNull
  public final SliderView sliderView;

  /**
   * The feature texts arrive in the order First, Fourth, Second, Third, which is alphabetical
   * rather than numeric. Code that fills them by position must follow that sequence.
   */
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

  @NonNull
  public final TextView txtTitle;

  /**
   * Nine TextViews, from btnPurchase through txtTitle, and the three nested bindings could each be
   * swapped within their type without a compile error. _featureLayout, _policyLayout and _noteText
   * are accepted only to hold their slots.
   */
  protected BasePackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPurchase,
      ImageView imgBannerTop,
      ImageView btnClose,
      ItemPackSubSplashBinding layoutWeekly,
      ItemPackSubSplashBinding layoutYearly,
      ItemPackSubSplashBinding layoutLifetime,
      LinearLayout _featureLayout,
      LinearLayout packContainer,
      LinearLayout _policyLayout,
      SliderView sliderView,
      TextView txtFeatureFirst,
      TextView txtFeatureFourth,
      TextView txtFeatureSecond,
      TextView txtFeatureThird,
      TextView _noteText,
      TextView txtPrivacyPolicy,
      TextView txtTermsOfService,
      TextView txtTitle) {
    // This must run first. ViewDataBinding keeps the root view and allots observer slots according
    // to _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.imgBannerTop = imgBannerTop;
    this.btnClose = btnClose;
    this.layoutWeekly = layoutWeekly;
    this.layoutYearly = layoutYearly;
    this.layoutLifetime = layoutLifetime;
    this.packContainer = packContainer;
    this.sliderView = sliderView;
    this.txtFeatureFirst = txtFeatureFirst;
    this.txtFeatureFourth = txtFeatureFourth;
    this.txtFeatureSecond = txtFeatureSecond;
    this.txtFeatureThird = txtFeatureThird;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsOfService = txtTermsOfService;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static BasePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<BasePackListBinding>inflateInternal(inflater, R.layout.activity_us_subscription_convert_three_package, root, attachToRoot, component);
  }

  @NonNull
  public static BasePackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasePackListBinding>inflateInternal(inflater, R.layout.activity_us_subscription_convert_three_package, null, false, component);
  }

  public static BasePackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast relies on the mapped binding
    // extending this class.
    return (BasePackListBinding)bind(component, view, R.layout.activity_us_subscription_convert_three_package);
  }
}
