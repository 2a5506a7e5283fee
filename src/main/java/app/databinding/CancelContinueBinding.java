/*
 * Inflates or binds the cancel/continue layout and exposes its two buttons as non-null fields;
 * bind checks each ID in turn and throws on the first one the view tree lacks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/cancel_continue.
 */
public final class CancelContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView continueButton;

  private CancelContinueBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView continueButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the root is added by hand when
    // attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cancel_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelContinueBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception below reports the ID that failed, for example
    // continueButton when only cancelButton exists.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new CancelContinueBinding((LinearLayout) rootView, cancelButton, continueButton);
    }
    // Reached only through break missingId, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
