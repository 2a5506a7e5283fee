/*
 * Gives typed access to the start button, close button and banner image of the
 * activity_synevan_intro layout. It also provides the factories that inflate that layout or bind a
 * view already inflated from it. The subclass passes eight views in constructor order, and three
 * of them are kept in public fields. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and then reach the same ViewDataBinding call.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class CardItemBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBanner;

  /**
   * btnClose and imgBanner are both ImageView and adjacent, so reversing them compiles but points
   * each field at the other view.
   */
  protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnStart,
      ConstraintLayout _contentLayout,
      CardView _cardView,
      ImageView btnClose,
      ImageView imgBanner,
      TextView _titleText,
      TextView _descriptionText,
      TextView _startText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.btnClose = btnClose;
    this.imgBanner = imgBanner;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to the inflation of activity_synevan_intro.
    return ViewDataBinding.<CardItemBinding4>inflateInternal(inflater, R.layout.activity_synevan_intro, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attachment leaves the returned root detached for the caller to place.
    return ViewDataBinding.<CardItemBinding4>inflateInternal(inflater, R.layout.activity_synevan_intro, null, false, component);
  }

  public static CardItemBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding4 bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_synevan_intro; the cast assumes that layout's
    // binding type.
    return (CardItemBinding4)bind(component, view, R.layout.activity_synevan_intro);
  }
}
