/*
 * Exposes eleven of the seventeen views that the subclass passes for layout
 * activity_us_subscription_convert_sale, including a CountdownView and a nested IapLayoutBinding.
 * The protected constructor stores these views. The inflate overloads create the layout and the
 * bind overloads attach to an existing root; each passes the layout id to ViewDataBinding, with
 * DataBindingUtil's default component when none is supplied.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.CountdownView;

/**
 * Abstract base of the sale paywall's binding (layout activity_us_subscription_convert_sale): the views that its callers
 * read, from the arguments IapCountdownBinding passes in constructor order.
 */
public abstract class BaseIapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvWeekPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final CountdownView countDownView;

  /**
   * Another binding rather than a View, so callers reach its views through that binding's own
   * fields.
   */
  @NonNull
  public final IapLayoutBinding layoutFeatures;

  /**
   * Seven TextViews arrive in a row, tvOriginalPrice through tvTerms, with _titleText after them.
   * Reordering among these still compiles, yet each text would then show in the wrong place. The
   * six underscore-named arguments only hold their positions and are not stored.
   */
  protected BaseIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClaim,
      TextView _headerText,
      LinearLayout _priceLayout,
      ImageView _bannerImage,
      ImageView imgBack,
      ImageView _badgeImage,
      LinearLayout _featureLayout,
      TextView tvOriginalPrice,
      TextView tvPeriod,
      TextView tvPolicy,
      TextView tvWeekPrice,
      TextView tvYearPrice,
      TextView tvSalePrice,
      TextView tvTerms,
      TextView _titleText,
      CountdownView countDownView,
      IapLayoutBinding layoutFeatures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.imgBack = imgBack;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriod = tvPeriod;
    this.tvPolicy = tvPolicy;
    this.tvWeekPrice = tvWeekPrice;
    this.tvYearPrice = tvYearPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTerms = tvTerms;
    this.countDownView = countDownView;
    this.layoutFeatures = layoutFeatures;
  }

  @NonNull
  public static BaseIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflation. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<BaseIapBinding>inflateInternal(inflater, R.layout.activity_us_subscription_convert_sale, root, attachToRoot, component);
  }

  @NonNull
  public static BaseIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseIapBinding>inflateInternal(inflater, R.layout.activity_us_subscription_convert_sale, null, false, component);
  }

  public static BaseIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast depends on the library mapping it to a
    // subclass of this type.
    return (BaseIapBinding)bind(component, view, R.layout.activity_us_subscription_convert_sale);
  }
}
