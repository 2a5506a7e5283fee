/*
 * Entry points for inflating or binding layout_loading_native_large_2 as a data binding. Each
 * inflate and bind overload without a component passes DataBindingUtil's default component to the
 * deprecated overload that takes one. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout's resource id, and that layout id decides which concrete binding comes
 * back.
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
 * Binding of layout layout_loading_native_large_2. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class LayoutLoadingNativeLarge2Binding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0.
   */
  protected LayoutLoadingNativeLarge2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingNativeLarge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With a null root nothing is
    // attached and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/layout_loading_native_large_2_0" makes the mapper return LayoutLoadingNativeLarge2BindingImpl.
   */
  @NonNull
  @Deprecated
  public static LayoutLoadingNativeLarge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingNativeLarge2Binding>inflateInternal(inflater, R.layout.layout_loading_native_large_2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingNativeLarge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingNativeLarge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the view gets no layout params from a
    // container and the caller must add it itself.
    return ViewDataBinding.<LayoutLoadingNativeLarge2Binding>inflateInternal(inflater, R.layout.layout_loading_native_large_2, null, false, component);
  }

  public static LayoutLoadingNativeLarge2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingNativeLarge2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The result is cast to this type, so view must come
    // from layout_loading_native_large_2.
    return (LayoutLoadingNativeLarge2Binding)bind(component, view, R.layout.layout_loading_native_large_2);
  }
}
