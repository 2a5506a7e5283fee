/*
 * Declares the three views that a data binding for layout item_lfo_new_value_v1 exposes: two
 * AppCompatImageViews and a TextView, set once by the subclass constructor in that order. The
 * inflate overloads call ViewDataBinding.inflateInternal with this layout id. The bind overloads
 * call the library's bind with the view and layout id and then cast the result. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public abstract class ItemIconBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextView label;

  /**
   * The component, root and local field count go unchanged to ViewDataBinding; the three views
   * follow in field order.
   */
  protected ItemIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon,
      AppCompatImageView secondIcon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.label = label;
  }

  @NonNull
  public static ItemIconBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIconBindingBase>inflateInternal(inflater, R.layout.item_lfo_new_value_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIconBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<ItemIconBindingBase>inflateInternal(inflater, R.layout.item_lfo_new_value_v1, null, false, component);
  }

  public static ItemIconBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be a root of item_lfo_new_value_v1 for the
    // library to return a matching binding.
    return (ItemIconBindingBase)bind(component, view, R.layout.item_lfo_new_value_v1);
  }
}
