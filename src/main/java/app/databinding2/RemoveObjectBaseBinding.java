/*
 * Holds typed references to the views of R.layout.activity_remove_object, including two nested
 * bindings, actionBarBinding and notDetectBinding, for screen code to read after inflation. A
 * subclass extracts the views from the inflated tree and passes them by position to the protected
 * constructor, which stores them in the public final fields. The static inflate and bind helpers
 * go through ViewDataBinding, which returns the concrete subclass registered for that layout typed
 * as this base.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.classes.main.remove_obj.widget.RemoveObjectView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class RemoveObjectBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRemoveObject;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ActionBarBinding actionBarBinding;

  @NonNull
  public final ButtonLayoutBinding notDetectBinding;

  @NonNull
  public final RecyclerView rvObjects;

  @NonNull
  public final TextView tvGenFailed;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final View btnCompare;

  @NonNull
  public final View viewDisableRemove;

  @NonNull
  public final RemoveObjectView removeObjectView;

  /**
   * Arguments are matched by position, not by name, and several TextView and View slots share a
   * type, so swapping two compiles but assigns the wrong view to a field.
   */
  protected RemoveObjectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRemoveObject,
      ImageView btnBack,
      ActionBarBinding actionBarBinding,
      ButtonLayoutBinding notDetectBinding,
      RecyclerView rvObjects,
      TextView tvGenFailed,
      TextView _titleText,
      TextView txtSave,
      TextView _descriptionText,
      View btnCompare,
      View viewDisableRemove,
      RemoveObjectView removeObjectView,
      View _dividerView) {
    // The local field count passed up sizes the framework's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveObject = btnRemoveObject;
    this.btnBack = btnBack;
    this.actionBarBinding = actionBarBinding;
    this.notDetectBinding = notDetectBinding;
    this.rvObjects = rvObjects;
    this.tvGenFailed = tvGenFailed;
    this.txtSave = txtSave;
    this.btnCompare = btnCompare;
    this.viewDisableRemove = viewDisableRemove;
    this.removeObjectView = removeObjectView;
  }

  @NonNull
  public static RemoveObjectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveObjectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveObjectBaseBinding>inflateInternal(inflater, R.layout.activity_remove_object, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveObjectBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveObjectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoveObjectBaseBinding>inflateInternal(inflater, R.layout.activity_remove_object, null, false, component);
  }

  public static RemoveObjectBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveObjectBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_remove_object.
    return (RemoveObjectBaseBinding)bind(component, view, R.layout.activity_remove_object);
  }
}
