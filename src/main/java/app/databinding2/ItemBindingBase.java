/*
 * Abstract data binding base for the item_fashion_4_5 layout, exposing a SimpleDraweeView image,
 * its ConstraintLayout rootLayout and a title TextView. A subclass supplies the three views by
 * position. The inflate and bind factories produce the runtime's binding for that layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public abstract class ItemBindingBase extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image,
      ConstraintLayout rootLayout,
      TextView title) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks;
    // the views are then stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through the runtime, which builds the concrete binding for this layout id and
    // attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.item_fashion_4_5, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the layout detached, with no parent to supply layout params.
    return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.item_fashion_4_5, null, false, component);
  }

  public static ItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view carries a binding of another type.
    return (ItemBindingBase)bind(component, view, R.layout.item_fashion_4_5);
  }
}
