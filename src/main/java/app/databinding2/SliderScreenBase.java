/*
 * Abstract data binding for the activity_us_subscription_convert_normal layout. Its final fields
 * hold a close button, a banner, a SliderView, an offer title, three included card bindings, a
 * continue button, terms and privacy texts, and four feature texts. A generated subclass maps the
 * layout and passes everything to the constructor in a fixed order. The static inflate and bind
 * methods obtain that subclass from the framework using the default component or one that is
 * supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Holds the views of layout activity_us_subscription_convert_normal: the normal conversion paywall (US).
 */
public abstract class SliderScreenBase extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBannerTop;

  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final TextView tvOfferTitle;

  /**
   * This field and the next two are bindings of included layouts rather than views; each card has
   * its own root inside this layout.
   */
  @NonNull
  public final CardItemBinding9 layoutYearly;

  @NonNull
  public final CardItemBinding9 layoutWeekly;

  @NonNull
  public final CardItemBinding9 layoutLifetime;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView featureItem1;

  @NonNull
  public final TextView featureItem2;

  @NonNull
  public final TextView featureItem3;

  @NonNull
  public final TextView featureItem4;

  /**
   * The argument order must match the subclass's super call exactly, because several neighbouring
   * parameters share a type: swapping two TextViews or two cards would compile and silently bind
   * the wrong view.
   */
  protected SliderScreenBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose,
      ImageView imgBannerTop,
      SliderView sliderView,
      TextView tvOfferTitle,
      CardItemBinding9 layoutYearly,
      CardItemBinding9 layoutWeekly,
      CardItemBinding9 layoutLifetime,
      TextView btnContinue,
      TextView tvTerms,
      TextView tvPrivacy,
      TextView featureItem1,
      TextView featureItem2,
      TextView featureItem3,
      TextView featureItem4) {
    // Values are stored as given with no null checks, so the @NonNull fields depend on the mapping
    // having filled every slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgBannerTop = imgBannerTop;
    this.sliderView = sliderView;
    this.tvOfferTitle = tvOfferTitle;
    this.layoutYearly = layoutYearly;
    this.layoutWeekly = layoutWeekly;
    this.layoutLifetime = layoutLifetime;
    this.btnContinue = btnContinue;
    this.tvTerms = tvTerms;
    this.tvPrivacy = tvPrivacy;
    this.featureItem1 = featureItem1;
    this.featureItem2 = featureItem2;
    this.featureItem3 = featureItem3;
    this.featureItem4 = featureItem4;
  }

  @NonNull
  public static SliderScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<SliderScreenBase>inflateInternal(inflater, R.layout.activity_us_subscription_convert_normal, root, attachToRoot, component);
  }

  @NonNull
  public static SliderScreenBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root comes back detached.
    return ViewDataBinding.<SliderScreenBase>inflateInternal(inflater, R.layout.activity_us_subscription_convert_normal, null, false, component);
  }

  public static SliderScreenBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderScreenBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout maps to a subclass of this type.
    return (SliderScreenBase)bind(component, view, R.layout.activity_us_subscription_convert_normal);
  }
}
