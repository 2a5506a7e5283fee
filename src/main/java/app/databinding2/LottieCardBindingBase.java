/*
 * Gives callers direct typed access to the views of layout_dialog_mystery_box that they read,
 * including a Lottie animation and a constraint Group. The inflate and bind helpers defer to the
 * data binding runtime, which builds the concrete subclass for that layout and passes the views up
 * to this constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class LottieCardBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * As a constraint Group, its visibility setting applies to every view it references, so callers
   * can show or hide several views with one call.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView dismissView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  /**
   * Parameters are matched by position, so if the order here and in the subclass's call drifted
   * apart, views of the same type, such as the three TextViews, would be bound to the wrong fields
   * without any compile error.
   */
  protected LottieCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton,
      ConstraintLayout _contentLayout,
      Group contentGroup,
      ImageView dismissView,
      ImageView _imageView,
      LottieAnimationView animationView,
      LottieAnimationView _backgroundAnimation,
      TextView titleText,
      TextView subtitleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.dismissView = dismissView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  @NonNull
  public static LottieCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component from DataBindingUtil, which stays null unless
    // the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to layout_dialog_mystery_box, and the abstract return type
    // is filled by the subclass the runtime builds for it.
    return ViewDataBinding.<LottieCardBindingBase>inflateInternal(inflater, R.layout.layout_dialog_mystery_box, root, attachToRoot, component);
  }

  @NonNull
  public static LottieCardBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LottieCardBindingBase>inflateInternal(inflater, R.layout.layout_dialog_mystery_box, null, false, component);
  }

  public static LottieCardBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieCardBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binding an already inflated view reuses that view tree instead of inflating a new one; the
    // cast assumes the view came from the mystery box layout.
    return (LottieCardBindingBase)bind(component, view, R.layout.layout_dialog_mystery_box);
  }
}
