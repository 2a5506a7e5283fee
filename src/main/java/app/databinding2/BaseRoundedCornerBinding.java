/*
 * Exposes the four views of layout layout_object_removal_preview_bottom_sheet, two ImageViews and
 * two TextViews, as typed fields set once by the protected constructor. Instances come from the
 * inflate overloads, which create the layout, or from the bind overloads, which wrap a root view
 * already inflated from it. Each path gives ViewDataBinding this layout id, plus DataBindingUtil's
 * default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout layout_object_removal_preview_bottom_sheet: the preview bottom sheet of object removal.
 */
public abstract class BaseRoundedCornerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView imgIconStandard;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvCancel;

  /**
   * Each pair shares a type, so swapping ivImage with imgIconStandard, or tvNext with tvCancel,
   * compiles but binds the wrong view.
   */
  protected BaseRoundedCornerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      ImageView imgIconStandard,
      TextView tvNext,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.imgIconStandard = imgIconStandard;
    this.tvNext = tvNext;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static BaseRoundedCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRoundedCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseRoundedCornerBinding>inflateInternal(inflater, R.layout.layout_object_removal_preview_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BaseRoundedCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseRoundedCornerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a view with no parent, whose root layout parameters stay unresolved until it is
    // added to one.
    return ViewDataBinding.<BaseRoundedCornerBinding>inflateInternal(inflater, R.layout.layout_object_removal_preview_bottom_sheet, null, false, component);
  }

  public static BaseRoundedCornerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseRoundedCornerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes that the mapped binding
    // extends this class.
    return (BaseRoundedCornerBinding)bind(component, view, R.layout.layout_object_removal_preview_bottom_sheet);
  }
}
