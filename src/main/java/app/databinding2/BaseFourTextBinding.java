/*
 * Exposes the two TextViews of layout us_dialog_object_removal_result_exit, btnLostResult and
 * btnSave, as typed fields. The inflate overloads create the layout, and the bind overloads wrap a
 * root view that already exists. Every path ends in ViewDataBinding with this layout id and,
 * unless the caller supplies one, DataBindingUtil's default component.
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

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout us_dialog_object_removal_result_exit: the exit dialog of the object removal result.
 */
public abstract class BaseFourTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLostResult;

  @NonNull
  public final TextView btnSave;

  /**
   * Both arguments are TextViews, so only their order keeps btnLostResult and btnSave from trading
   * places.
   */
  protected BaseFourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLostResult,
      TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLostResult = btnLostResult;
    this.btnSave = btnSave;
  }

  @NonNull
  public static BaseFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, and that happens only when root
    // is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseFourTextBinding>inflateInternal(inflater, R.layout.us_dialog_object_removal_result_exit, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFourTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseFourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseFourTextBinding>inflateInternal(inflater, R.layout.us_dialog_object_removal_result_exit, null, false, component);
  }

  public static BaseFourTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFourTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes that its mapped binding
    // extends this class.
    return (BaseFourTextBinding)bind(component, view, R.layout.us_dialog_object_removal_result_exit);
  }
}
