/*
 * Supplies typed entry points that inflate item_folder or bind to an inflated one, and return its
 * binding. All inflate overloads reach inflateInternal with R.layout.item_folder, and both bind
 * overloads reach the base bind with that id. The non-deprecated overloads pass DataBindingUtil's
 * default component, which is null unless the app installed one. Callers receive the concrete
 * subclass chosen by the root's layout tag.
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
 * Binding of layout item_folder. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class ItemFolderBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to the base class without checking it.
   */
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_folder_0" makes the mapper return ItemFolderBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // In a list, passing the parent with attachToRoot false lets the parent's layout params apply
    // while leaving the adding to the container. true instead adds the view to root immediately.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  public static ItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_folder, whose tag makes the mapper return a
    // subclass of this type, so the cast succeeds.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
