package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.R;

/**
 * Binding of layout dialog_rate_app_anime. The layout has no variables and no views with ids, so the binding holds
 * only its root.
 */
public abstract class DialogRateAppAnimeBinding extends ViewDataBinding {
  protected DialogRateAppAnimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/dialog_rate_app_anime_0" makes the mapper return DialogRateAppAnimeBindingImpl.
   */
  @NonNull
  @Deprecated
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppAnimeBinding>inflateInternal(inflater, R.layout.dialog_rate_app_anime, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateAppAnimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRateAppAnimeBinding>inflateInternal(inflater, R.layout.dialog_rate_app_anime, null, false, component);
  }

  public static DialogRateAppAnimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateAppAnimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateAppAnimeBinding)bind(component, view, R.layout.dialog_rate_app_anime);
  }
}
