/*
 * Holds the views of R.layout.layout_bottom_sheet_convert4: weekly, yearly and lifetime layouts,
 * their price texts, a subtitle and a close button, for caller code to fill and wire. A subclass
 * maps the inflated tree and hands the views to the protected constructor by position, which
 * stores them in the public final fields. The static inflate and bind helpers return the concrete
 * binding registered for that layout, typed as this base.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class ResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutWeekly;

  @NonNull
  public final ConstraintLayout layoutYearly;

  @NonNull
  public final ConstraintLayout layoutLifetime;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvPriceLifetime;

  /**
   * Twenty-one views follow the three framework arguments, most of them TextViews. Order alone
   * decides which view lands in tvPriceWeekly, tvPriceYearly, tvPriceLifetime and tvSubtitle, so a
   * swapped argument compiles silently.
   */
  protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutWeekly,
      ConstraintLayout layoutYearly,
      ConstraintLayout layoutLifetime,
      ImageView btnClose,
      ImageView _imgBanner,
      TextView _textView21,
      TextView tvPriceWeekly,
      TextView tvSubtitle,
      TextView _textView19,
      TextView _textView20,
      TextView _textView8,
      TextView _textView10,
      TextView _textView11,
      TextView _textView12,
      TextView tvPriceYearly,
      TextView _textView6,
      TextView _textView15,
      TextView tvPriceLifetime,
      TextView _textView7,
      TextView _textView3,
      View _divider) {
    // _localFieldCount sizes the framework's table of observable fields this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWeekly = layoutWeekly;
    this.layoutYearly = layoutYearly;
    this.layoutLifetime = layoutLifetime;
    this.btnClose = btnClose;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvSubtitle = tvSubtitle;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPriceLifetime = tvPriceLifetime;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_convert4, root, attachToRoot, component);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ResultBinding>inflateInternal(inflater, R.layout.layout_bottom_sheet_convert4, null, false, component);
  }

  public static ResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from R.layout.layout_bottom_sheet_convert4.
    return (ResultBinding)bind(component, view, R.layout.layout_bottom_sheet_convert4);
  }
}
