package bindingregistry;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included layout whose views no caller reads: it holds the include's root.
 */
public final class BindingHelper implements ViewBinding {
  @NonNull
  private final View rootView;

  private BindingHelper(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingHelper bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BindingHelper(rootView);
  }
}
