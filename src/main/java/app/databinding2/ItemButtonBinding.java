/*
 * Abstract data binding base with an icon ImageView, a thumbnail SimpleDraweeView, a title
 * TextView and a button TextView, filled by a subclass in constructor order. Its static factories
 * wrap inflateInternal and bind for R.layout.dialog_inspiration_detail. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout dialog_inspiration_detail: the inspiration detail dialog.
 */
public abstract class ItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView button;

  protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      SimpleDraweeView imgThumbnail,
      TextView title,
      TextView button) {
    // The local field count tells ViewDataBinding how many observable fields to track; the four
    // views are then stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    // title and button are both TextViews, so a subclass that swaps them still compiles.
    this.icon = icon;
    this.imgThumbnail = imgThumbnail;
    this.title = title;
    this.button = button;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout, creates the binding for its layout id, and adds the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.dialog_inspiration_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent to give layout params.
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.dialog_inspiration_detail, null, false, component);
  }

  public static ItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding for this layout is of another type.
    return (ItemButtonBinding)bind(component, view, R.layout.dialog_inspiration_detail);
  }
}
