/*
 * Looks up the six views of layout/prompt that have ids and keeps them in final fields, together
 * with the root LinearLayout. inflate inflates the layout, adds it to parent only when asked, and
 * hands the root to bind. bind searches for each id in a fixed order and builds the binding only
 * when all six are found. The first id that is not found leaves the labeled block, and its
 * resource name goes into a NullPointerException, so callers get either a full binding or an
 * exception, never a partial one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/prompt.
 */
public final class PromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView ignoreButton;

  @NonNull
  public final TextView confirmButton;

  private PromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull EditText input, @NonNull ImageView clearButton, @NonNull TextView counterText, @NonNull TextView ignoreButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.input = input;
    this.clearButton = clearButton;
    this.counterText = counterText;
    this.ignoreButton = ignoreButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below means the returned root is the inflated view, not
    // parent, while layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.prompt, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptBinding bind(@NonNull View rootView) {
    // id keeps the id last looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      TextView ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new PromptBinding((LinearLayout) rootView, closeButton, input, clearButton, counterText, ignoreButton, confirmButton);
    }
    // Example: if input is missing, id is still R.id.input, so the message ends with that id's
    // full resource name, of the form package:id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
