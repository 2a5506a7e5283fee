/*
 * Supplies typed entry points that inflate the dialog_bottom_remove_ads layout or attach to an
 * already inflated one, and return its binding. Every inflate overload ends in inflateInternal,
 * and every bind overload ends in the base bind with the same layout id. The non-deprecated
 * overloads only add DataBindingUtil's default component, which is null unless the app installed
 * one. The object handed back is always the concrete subclass picked from the root's layout tag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

/**
 * Binding of layout dialog_bottom_remove_ads. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class DialogBottomRemoveAdsBinding extends ViewDataBinding {
  /**
   * Hands the local field count straight to the base class. The concrete subclass passes 0, so no
   * observable fields are ever tracked.
   */
  protected DialogBottomRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/dialog_bottom_remove_ads_0" makes the mapper return DialogBottomRemoveAdsBindingImpl.
   */
  @NonNull
  @Deprecated
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view. With true,
    // the view is added to root, and the binding still refers to the layout's own root, not to
    // root.
    return ViewDataBinding.<DialogBottomRemoveAdsBinding>inflateInternal(inflater, R.layout.dialog_bottom_remove_ads, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout_ attributes on the XML root produce no LayoutParams here, so
    // the caller must add the view to a container itself.
    return ViewDataBinding.<DialogBottomRemoveAdsBinding>inflateInternal(inflater, R.layout.dialog_bottom_remove_ads, null, false, component);
  }

  public static DialogBottomRemoveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomRemoveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_bottom_remove_ads. The cast holds because
    // the mapper returns the concrete subclass for that layout's tag.
    return (DialogBottomRemoveAdsBinding)bind(component, view, R.layout.dialog_bottom_remove_ads);
  }
}
