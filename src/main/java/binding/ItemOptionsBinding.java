/*
 * Gives typed access to the tvTag text view of the item_options layout. Each static inflate and
 * bind method passes R.layout.item_options to ViewDataBinding, which returns
 * ItemOptionsBindingImpl with tvTag filled. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.R;

/**
 * View references of layout item_options. Each is final and set once by the constructor of
 * ItemOptionsBindingImpl.
 */
public abstract class ItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Called from the subclass constructor with the TextView from mapped slot 1.
   */
  protected ItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_options_0" makes the mapper return ItemOptionsBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionsBinding>inflateInternal(inflater, R.layout.item_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root.
    return ViewDataBinding.<ItemOptionsBinding>inflateInternal(inflater, R.layout.item_options, null, false, component);
  }

  public static ItemOptionsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the mapper builds, and the cast depends on it.
    return (ItemOptionsBinding)bind(component, view, R.layout.item_options);
  }
}
