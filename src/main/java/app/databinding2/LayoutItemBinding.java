/*
 * Declares the abstract data binding that exposes four views, together with the static factories
 * that create it. Each inflate or bind overload without a component passes the default component
 * to its deprecated twin, which calls the library with R.layout.fragment_banner_home and casts the
 * result. The data binding runtime, not this class, decides which concrete subclass comes back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class LayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView imgBanner;

  @NonNull
  public final LinearLayout container;

  protected LayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView,
      ConstraintLayout rootLayout,
      ImageView _imageView,
      SimpleDraweeView imgBanner,
      LinearLayout container) {
    // The local field count from the subclass tells the runtime how many observable fields to
    // track; the four kept views are stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootLayout = rootLayout;
    this.imgBanner = imgBanner;
    this.container = container;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the returned binding
    // describes the inflated layout.
    return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.fragment_banner_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout root's layout params are not resolved against any container.
    return ViewDataBinding.<LayoutItemBinding>inflateInternal(inflater, R.layout.fragment_banner_home, null, false, component);
  }

  public static LayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime's binding for this layout is a subclass of this type.
    return (LayoutItemBinding)bind(component, view, R.layout.fragment_banner_home);
  }
}
