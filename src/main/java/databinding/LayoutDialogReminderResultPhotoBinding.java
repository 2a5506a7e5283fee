/*
 * Inflates or binds layout layout_dialog_reminder_result_photo and returns the result as
 * LayoutDialogReminderResultPhotoBinding, which keeps only the root view. The component-free
 * overloads use DataBindingUtil's default component and pass on to the deprecated overloads. Those
 * hand R.layout.layout_dialog_reminder_result_photo to inflateInternal or bind, and the library
 * chooses the concrete class for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;

/**
 * Binding of layout layout_dialog_reminder_result_photo. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class LayoutDialogReminderResultPhotoBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up; the Impl gives 0 for _localFieldCount, as it observes nothing.
   */
  protected LayoutDialogReminderResultPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDialogReminderResultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/layout_dialog_reminder_result_photo_0" makes the mapper return LayoutDialogReminderResultPhotoBindingImpl.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogReminderResultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root; false uses root only for layout params,
    // and a null root gives none.
    return ViewDataBinding.<LayoutDialogReminderResultPhotoBinding>inflateInternal(inflater, R.layout.layout_dialog_reminder_result_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogReminderResultPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogReminderResultPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the root is returned detached.
    return ViewDataBinding.<LayoutDialogReminderResultPhotoBinding>inflateInternal(inflater, R.layout.layout_dialog_reminder_result_photo, null, false, component);
  }

  public static LayoutDialogReminderResultPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogReminderResultPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogReminderResultPhotoBinding)bind(component, view, R.layout.layout_dialog_reminder_result_photo);
  }
}
