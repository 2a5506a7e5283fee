/*
 * Gives typed access to the more-style result item layout through static factories. The inflate
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, and those inflate R.layout.ai_item_more_style_result through
 * ViewDataBinding.inflateInternal. bind(view) wraps an existing view through the registered
 * mapper.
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
 * Binding of layout ai_item_more_style_result. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class AiItemMoreStyleResultBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected AiItemMoreStyleResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/ai_item_more_style_result_0" makes the mapper return AiItemMoreStyleResultBindingImpl.
   */
  @NonNull
  @Deprecated
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiItemMoreStyleResultBinding>inflateInternal(inflater, R.layout.ai_item_more_style_result, root, attachToRoot, component);
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the detached root, and its layout attributes
    // are not resolved against any container.
    return ViewDataBinding.<AiItemMoreStyleResultBinding>inflateInternal(inflater, R.layout.ai_item_more_style_result, null, false, component);
  }

  public static AiItemMoreStyleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiItemMoreStyleResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the mapper to build this class for R.layout.ai_item_more_style_result.
    return (AiItemMoreStyleResultBinding)bind(component, view, R.layout.ai_item_more_style_result);
  }
}
