/*
 * Declares an abstract binding for a layout holding an image, a title, a divider and a container;
 * the protected constructor stores them in final public fields. Callers create it through the
 * inflate methods, which inflate R.layout.w1 into an optional parent. The three-argument form uses
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  /**
   * Parameter order differs from field order: imageView, container, titleView, then divider.
   */
  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, LinearLayout container, TextView titleView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.divider = divider;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // With a null root there is nothing to attach to; with a parent and attachToRoot false, the
    // parent only supplies layout params to the inflated view.
    return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.w1, root, attachToRoot, dataBindingComponent);
  }
}
