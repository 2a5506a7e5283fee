/*
 * Holds typed references to the icon image and title text views of layout item_ratio and offers
 * inflate and bind entry points for it. Callers read imgRatioIcon and txtRatioTitle after inflate
 * or bind returns, and nothing in the binding writes to them afterwards. The overloads without a
 * component add DataBindingUtil's default component and forward to the deprecated ones.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

/**
 * View references of layout item_ratio. Each is final and set once by the constructor of
 * ItemRatioBindingImpl.
 */
public abstract class ItemRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRatioIcon;

  @NonNull
  public final TextView txtRatioTitle;

  /**
   * The views arrive already found and cast by the subclass; this constructor only stores them
   * once the superclass is set up.
   */
  protected ItemRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgRatioIcon, TextView txtRatioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRatioIcon = imgRatioIcon;
    this.txtRatioTitle = txtRatioTitle;
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_ratio_0" makes the mapper return ItemRatioBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemRatioBinding>inflateInternal(inflater, R.layout.item_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRatioBinding>inflateInternal(inflater, R.layout.item_ratio, null, false, component);
  }

  public static ItemRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRatioBinding)bind(component, view, R.layout.item_ratio);
  }
}
