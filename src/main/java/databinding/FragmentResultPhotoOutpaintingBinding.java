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
 * Binding of layout fragment_result_photo_synevan. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class FragmentResultPhotoOutpaintingBinding extends ViewDataBinding {
  protected FragmentResultPhotoOutpaintingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/fragment_result_photo_synevan_0" makes the mapper return FragmentResultPhotoOutpaintingBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultPhotoOutpaintingBinding>inflateInternal(inflater, R.layout.fragment_result_photo_synevan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultPhotoOutpaintingBinding>inflateInternal(inflater, R.layout.fragment_result_photo_synevan, null, false, component);
  }

  public static FragmentResultPhotoOutpaintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResultPhotoOutpaintingBinding)bind(component, view, R.layout.fragment_result_photo_synevan);
  }
}
