/*
 * Holds three TextView buttons of a dialog layout as final fields and offers static factories for
 * R.layout.in_dialog_object_removal_result_exit. Inflating or binding goes through
 * ViewDataBinding, whose binding for that layout is cast to this abstract type. Callers then read
 * the three fields directly.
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
 * Holds the views of layout in_dialog_object_removal_result_exit: the exit dialog of the object removal result (India).
 */
public abstract class UnsavedChangesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLostResult;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnCancel;

  /**
   * The three parameters share the TextView type, so a subclass that passes them in another order
   * still compiles but swaps which view each field holds.
   */
  protected UnsavedChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLostResult,
      TextView btnSave,
      TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLostResult = btnLostResult;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static UnsavedChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnsavedChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnsavedChangesBinding>inflateInternal(inflater, R.layout.in_dialog_object_removal_result_exit, root, attachToRoot, component);
  }

  @NonNull
  public static UnsavedChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnsavedChangesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves the caller to add the root
    // wherever the dialog needs it.
    return ViewDataBinding.<UnsavedChangesBinding>inflateInternal(inflater, R.layout.in_dialog_object_removal_result_exit, null, false, component);
  }

  public static UnsavedChangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnsavedChangesBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnsavedChangesBinding)bind(component, view, R.layout.in_dialog_object_removal_result_exit);
  }
}
