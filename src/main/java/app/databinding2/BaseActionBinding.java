/*
 * Exposes three views of layout dialog_bottom_remove_ads_result as typed fields: a subclass passes
 * every view to the protected constructor, which keeps only btnRemoveAds, btnWatchAd and
 * tvContent. The static inflate and bind overloads are the entry points, and each sends this
 * layout id to ViewDataBinding, using DataBindingUtil's default component when the caller gives
 * none. The fields are final and set in the constructor, so they are ready as soon as any of these
 * methods returns.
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

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class BaseActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRemoveAds;

  @NonNull
  public final AppCompatButton btnWatchAd;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments are matched by position, not by name. btnRemoveAds and btnWatchAd share a type, so
   * swapping them still compiles but wires each field to the other button. The underscore-named
   * views only hold their slots and are not stored.
   */
  protected BaseActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRemoveAds,
      AppCompatButton btnWatchAd,
      LinearLayout _buttonsLayout,
      ImageView _closeButton,
      TextView _tvTitle,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveAds = btnRemoveAds;
    this.btnWatchAd = btnWatchAd;
    this.tvContent = tvContent;
  }

  @NonNull
  public static BaseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseActionBinding>inflateInternal(inflater, R.layout.dialog_bottom_remove_ads_result, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view with no parent, so the root's
    // layout parameters are not resolved from one.
    return ViewDataBinding.<BaseActionBinding>inflateInternal(inflater, R.layout.dialog_bottom_remove_ads_result, null, false, component);
  }

  public static BaseActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes that the binding the library
    // maps to this layout id extends this class.
    return (BaseActionBinding)bind(component, view, R.layout.dialog_bottom_remove_ads_result);
  }
}
