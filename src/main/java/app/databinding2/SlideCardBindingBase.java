/*
 * Abstract data binding for the bottom_sheet_premium_exit layout, holding two AppCompatButtons and
 * an ImageSlideView as final fields. A generated subclass maps the layout and supplies the views
 * to the constructor in a fixed order. The static inflate and bind methods obtain that subclass
 * from the framework, using either the default component or one that is supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.ImageSlideView;

/**
 * Abstract base of the premium-exit sheet's binding (layout bottom_sheet_premium_exit): the views that UnlockDialog reads,
 * from the arguments SlideCardBinding passes in constructor order.
 */
public abstract class SlideCardBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLostIt;

  @NonNull
  public final AppCompatButton btnUnlock;

  @NonNull
  public final ImageSlideView slideCard;

  protected SlideCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLostIt,
      AppCompatButton btnUnlock,
      TextView _subtitleText,
      TextView _titleText,
      ImageSlideView slideCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLostIt = btnLostIt;
    this.btnUnlock = btnUnlock;
    this.slideCard = slideCard;
  }

  @NonNull
  public static SlideCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<SlideCardBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_premium_exit, root, attachToRoot, component);
  }

  @NonNull
  public static SlideCardBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<SlideCardBindingBase>inflateInternal(inflater, R.layout.bottom_sheet_premium_exit, null, false, component);
  }

  public static SlideCardBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideCardBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes bottom_sheet_premium_exit maps to a
    // subclass of this type.
    return (SlideCardBindingBase)bind(component, view, R.layout.bottom_sheet_premium_exit);
  }
}
