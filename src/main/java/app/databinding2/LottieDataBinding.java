/*
 * Gives typed access to a Lottie animation view and a text label of layout_dialog_saving_image,
 * set once by a concrete subclass's constructor. Static helpers either inflate that layout through
 * the data binding runtime or bind an existing view of it, and both return the runtime's concrete
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout layout_dialog_saving_image: the saving dialog: an animation and its label.
 */
public abstract class LottieDataBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textLabel;

  /**
   * The two views arrive by position; because their types differ, passing them in the wrong order
   * would fail to compile.
   */
  protected LottieDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.textLabel = textLabel;
  }

  @NonNull
  public static LottieDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LottieDataBinding>inflateInternal(inflater, R.layout.layout_dialog_saving_image, root, attachToRoot, component);
  }

  @NonNull
  public static LottieDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container, so the
    // caller supplies params when it attaches the view.
    return ViewDataBinding.<LottieDataBinding>inflateInternal(inflater, R.layout.layout_dialog_saving_image, null, false, component);
  }

  public static LottieDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (LottieDataBinding)bind(component, view, R.layout.layout_dialog_saving_image);
  }
}
