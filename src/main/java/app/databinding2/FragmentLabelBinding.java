/*
 * Wraps the fragment_label layout, whose root FrameLayout is the only view it exposes; inflate
 * adds the view to a parent only when asked and then builds the binding through bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/fragment_label.
 */
public final class FragmentLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLabelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the new root, not the parent; passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelBinding bind(@NonNull View rootView) {
    // With no child views to look up, the root is the only required view; the cast below throws if
    // it is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentLabelBinding((FrameLayout) rootView);
  }
}
