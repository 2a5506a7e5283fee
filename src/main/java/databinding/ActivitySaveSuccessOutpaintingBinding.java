/*
 * Supplies the static entry points that produce the save-success screen's binding. The inflate
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, and those inflate R.layout.activity_save_success_synevan through
 * ViewDataBinding.inflateInternal. bind(view) wraps a view that is already inflated, by way of the
 * registered mapper.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;

/**
 * Binding of layout activity_save_success_synevan. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class ActivitySaveSuccessOutpaintingBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observed fields, and the subclass passes 0 because nothing is
   * observed.
   */
  protected ActivitySaveSuccessOutpaintingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySaveSuccessOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/activity_save_success_synevan_0" makes the mapper return ActivitySaveSuccessOutpaintingBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ActivitySaveSuccessOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSuccessOutpaintingBinding>inflateInternal(inflater, R.layout.activity_save_success_synevan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSuccessOutpaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSuccessOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent and without attaching leaves the root's layout attributes
    // unresolved until the caller adds it to a container.
    return ViewDataBinding.<ActivitySaveSuccessOutpaintingBinding>inflateInternal(inflater, R.layout.activity_save_success_synevan, null, false, component);
  }

  public static ActivitySaveSuccessOutpaintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSuccessOutpaintingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this class for
    // R.layout.activity_save_success_synevan; it fails if the mapper returns anything else.
    return (ActivitySaveSuccessOutpaintingBinding)bind(component, view, R.layout.activity_save_success_synevan);
  }
}
