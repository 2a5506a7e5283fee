/*
 * Holds the root ConstraintLayout and four TextViews of R.layout.layout_banner_countdown, which a
 * concrete subclass passes in. The protected constructor forwards the component, root and field
 * count to ViewDataBinding, then stores each view in a public final field. BannerHomeBinding
 * receives an object of this type in its include slot 14. The static inflate and bind methods
 * resolve the layout id through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout layout_banner_countdown: the countdown banner that screens include; clRoot is its root.
 */
public abstract class BannerCountdownBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvMinuteTens;

  @NonNull
  public final TextView tvMinuteUnits;

  @NonNull
  public final TextView tvSecondTens;

  @NonNull
  public final TextView tvSecondUnits;

  /**
   * The four TextView arguments share one type, so swapping any two still compiles but assigns
   * them to the wrong fields; they must come in the declared order.
   */
  protected BannerCountdownBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      TextView tvMinuteTens,
      TextView tvMinuteUnits,
      TextView tvSecondTens,
      TextView tvSecondUnits) {
    // _localFieldCount is passed through unchanged; this class defines no observed fields of its
    // own.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvMinuteTens = tvMinuteTens;
    this.tvMinuteUnits = tvMinuteUnits;
    this.tvSecondTens = tvSecondTens;
    this.tvSecondUnits = tvSecondUnits;
  }

  @NonNull
  public static BannerCountdownBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCountdownBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The class is abstract, so inflateInternal returns the concrete binding mapped to
    // layout_banner_countdown.
    return ViewDataBinding.<BannerCountdownBinding2>inflateInternal(inflater, R.layout.layout_banner_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCountdownBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCountdownBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent layout parameters.
    return ViewDataBinding.<BannerCountdownBinding2>inflateInternal(inflater, R.layout.layout_banner_countdown, null, false, component);
  }

  public static BannerCountdownBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerCountdownBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view must be a layout_banner_countdown root, or the cast to this type fails.
    return (BannerCountdownBinding2)bind(component, view, R.layout.layout_banner_countdown);
  }
}
