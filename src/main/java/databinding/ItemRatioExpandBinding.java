/*
 * Holds typed references to the image, container and text views of layout item_ratio_expand and
 * provides its inflate and bind entry points. Callers read the fields after inflate or bind
 * returns. The one-argument and three-argument inflate overloads, like bind(View), add
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.item_ratio_expand to the library.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;

/**
 * View references of layout item_ratio_expand. Each is final and set once by the constructor of
 * ItemRatioExpandBindingImpl.
 */
public abstract class ItemRatioExpandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRatio;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final TextView tvRatio;

  /**
   * Parameters come in the order imgRatio, layoutRatio, tvRatio, which differs from the subclass
   * slot order 2, 1, 3, so callers must pass views in this parameter order.
   */
  protected ItemRatioExpandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRatio, LinearLayout layoutRatio, TextView tvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRatio = imgRatio;
    this.layoutRatio = layoutRatio;
    this.tvRatio = tvRatio;
  }

  @NonNull
  public static ItemRatioExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_ratio_expand_0" makes the mapper return ItemRatioExpandBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemRatioExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRatioExpandBinding>inflateInternal(inflater, R.layout.item_ratio_expand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatioExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatioExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached, with no layout params taken from a
    // parent.
    return ViewDataBinding.<ItemRatioExpandBinding>inflateInternal(inflater, R.layout.item_ratio_expand, null, false, component);
  }

  public static ItemRatioExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatioExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under layout id R.layout.item_ratio_expand, cast to this
    // type.
    return (ItemRatioExpandBinding)bind(component, view, R.layout.item_ratio_expand);
  }
}
