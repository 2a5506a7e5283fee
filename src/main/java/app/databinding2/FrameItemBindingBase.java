/*
 * Declares the typed view fields for bindings of the dialog_enhance_exit_result layout, along with
 * static factories that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in the library's
 * bind call with the same id. The shorter overloads fill in DataBindingUtil's default component.
 * The concrete binding the library picks for the layout supplies the views to the protected
 * constructor, which copies them into final fields before any caller can read them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class FrameItemBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatImageView imgAdReward;

  @NonNull
  public final FrameIncludeBinding includeShimmer;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnNegative;

  /**
   * Subclasses must pass views in exactly this parameter order. The two TextView buttons share a
   * type, so swapping them would still compile but would wire each field to the other view.
   */
  protected FrameItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNativeAds,
      ImageView btnClose,
      AppCompatImageView imgAdReward,
      FrameIncludeBinding includeShimmer,
      LinearLayout _buttonsLayout,
      TextView _titleText,
      TextView _messageText,
      TextView btnPositive,
      TextView btnNegative) {
    // The base constructor has to run first. _localFieldCount tells it how many observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNativeAds = flNativeAds;
    this.btnClose = btnClose;
    this.imgAdReward = imgAdReward;
    this.includeShimmer = includeShimmer;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @NonNull
  public static FrameItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. The library
    // casts the result to this type, so the layout must map to a subclass of it.
    return ViewDataBinding.<FrameItemBindingBase>inflateInternal(inflater, R.layout.dialog_enhance_exit_result, root, attachToRoot, component);
  }

  @NonNull
  public static FrameItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<FrameItemBindingBase>inflateInternal(inflater, R.layout.dialog_enhance_exit_result, null, false, component);
  }

  public static FrameItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dialog_enhance_exit_result. The cast fails if the
    // library returns a binding of another type.
    return (FrameItemBindingBase)bind(component, view, R.layout.dialog_enhance_exit_result);
  }
}
