/*
 * Gives typed access to the btnAdd image view of the item_add layout. Each static inflate and bind
 * method passes R.layout.item_add to ViewDataBinding.inflateInternal or bind. The library then
 * returns ItemAddBindingImpl, which supplies btnAdd. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.R;

/**
 * View references of layout item_add. Each is final and set once by the constructor of
 * ItemAddBindingImpl.
 */
public abstract class ItemAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAdd;

  /**
   * Only the subclass constructor calls this, passing the view it mapped into slot 1.
   */
  protected ItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_add_0" makes the mapper return ItemAddBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddBinding>inflateInternal(inflater, R.layout.item_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form still ends in inflateInternal, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root for the caller to place.
    return ViewDataBinding.<ItemAddBinding>inflateInternal(inflater, R.layout.item_add, null, false, component);
  }

  public static ItemAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id here choosing the item_add binding.
    return (ItemAddBinding)bind(component, view, R.layout.item_add);
  }
}
