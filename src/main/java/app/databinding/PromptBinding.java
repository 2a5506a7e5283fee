/*
 * Binds the prompt_input layout: an EditText for input, a TextView counter and three ImageView
 * buttons for cancel, clear and keyboard. inflate creates the tree and calls bind, which finds the
 * five children in a fixed order and throws a NullPointerException naming the first one not
 * present. The returned object exposes the children as public final fields and the LinearLayout
 * root through getRoot.
 */
package app.databinding;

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
 * View binding of layout/prompt_input.
 */
public final class PromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ImageView keyboardButton;

  /**
   * This private constructor is reached only from bind, after every child has been found, so each
   * field is non-null.
   */
  private PromptBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton, @NonNull EditText inputView, @NonNull ImageView clearButton, @NonNull TextView counterView, @NonNull ImageView keyboardButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.inputView = inputView;
    this.clearButton = clearButton;
    this.counterView = counterView;
    this.keyboardButton = keyboardButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added explicitly below, so parent must not be null.
    View root = inflater.inflate(R.layout.prompt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancelButton, inputView, clearButton, counterView, then keyboardButton.
    // Suppose cancelButton and inputView exist but clearButton and counterView do not: id holds
    // clearButton at the break, so only that name appears in the message.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.keyboardButton;
      ImageView keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      // The cast fails unless rootView is a LinearLayout.
      return new PromptBinding((LinearLayout) rootView, cancelButton, inputView, clearButton, counterView, keyboardButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
