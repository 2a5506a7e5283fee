/*
 * Declares the views of layout item_pack_sub_splash. These are a ConstraintLayout container with a
 * selection RadioButton, a star image, a best-value label and a name-only label, plus a
 * LinearLayout block with name, price and price-detail texts. A subclass fills all nine fields
 * through the protected constructor in declaration order. The static inflate and bind factories
 * defer to ViewDataBinding with this layout id, use DataBindingUtil's default component when none
 * is given, and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout item_pack_sub_splash: one subscription pack of the paywalls.
 */
public abstract class ItemPackSubSplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvSubNameOnly;

  @NonNull
  public final LinearLayout llSubWithDescription;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDetail;

  /**
   * The arguments after _localFieldCount must come in the same order as the fields; each is stored
   * once, since the fields are final.
   */
  protected ItemPackSubSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContainer,
      RadioButton rbSelect,
      ImageView imgStar,
      TextView tvBestValue,
      TextView tvSubNameOnly,
      LinearLayout llSubWithDescription,
      TextView tvSubName,
      TextView tvPrice,
      TextView tvPriceDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.rbSelect = rbSelect;
    this.imgStar = imgStar;
    this.tvBestValue = tvBestValue;
    this.tvSubNameOnly = tvSubNameOnly;
    this.llSubWithDescription = llSubWithDescription;
    this.tvSubName = tvSubName;
    this.tvPrice = tvPrice;
    this.tvPriceDetail = tvPriceDetail;
  }

  @NonNull
  public static ItemPackSubSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackSubSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // new view is added to root.
    return ViewDataBinding.<ItemPackSubSplashBinding>inflateInternal(inflater, R.layout.item_pack_sub_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackSubSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackSubSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return ViewDataBinding.<ItemPackSubSplashBinding>inflateInternal(inflater, R.layout.item_pack_sub_splash, null, false, component);
  }

  public static ItemPackSubSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackSubSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout and view, and the cast fixes its type for
    // callers.
    return (ItemPackSubSplashBinding)bind(component, view, R.layout.item_pack_sub_splash);
  }
}
