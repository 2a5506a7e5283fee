/*
 * Inflates or binds layout item_photo_camera and returns the result typed as
 * ItemPhotoCameraBinding. The overloads without a component fill in DataBindingUtil's default
 * component and pass on to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_photo_camera, and the library picks the concrete class from the layout id and root
 * tag.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

/**
 * Binding of layout item_photo_camera. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class ItemPhotoCameraBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass tracks; ItemPhotoCameraBindingImpl
   * passes 0.
   */
  protected ItemPhotoCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/item_photo_camera_0" makes the mapper return ItemPhotoCameraBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoCameraBinding>inflateInternal(inflater, R.layout.item_photo_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ItemPhotoCameraBinding>inflateInternal(inflater, R.layout.item_photo_camera, null, false, component);
  }

  public static ItemPhotoCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds this layout's subclass for
    // R.layout.item_photo_camera.
    return (ItemPhotoCameraBinding)bind(component, view, R.layout.item_photo_camera);
  }
}
