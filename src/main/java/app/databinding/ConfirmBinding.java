/*
 * Binds the confirm layout: a dismiss icon, title and message texts, a positive FrameLayout with a
 * separate positiveLabel text, and a negative text button. inflate hands the inflated root to
 * bind. bind looks the six views up in declaration order and throws NullPointerException naming
 * the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/confirm.
 */
public final class ConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * A FrameLayout, unlike negativeButton; the label is a separate required view, positiveLabel.
   */
  @NonNull
  public final FrameLayout positiveButton;

  @NonNull
  public final TextView positiveLabel;

  @NonNull
  public final TextView negativeButton;

  private ConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismissButton, @NonNull TextView titleView, @NonNull TextView messageView, @NonNull FrameLayout positiveButton, @NonNull TextView positiveLabel, @NonNull TextView negativeButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.titleView = titleView;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.positiveLabel = positiveLabel;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent;
    // attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // still set to the view that was not found.
    int id;
    missingId: {
      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      FrameLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positiveLabel;
      TextView positiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (positiveLabel == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, so a different root type
      // throws ClassCastException.
      return new ConfirmBinding((LinearLayout) rootView, dismissButton, titleView, messageView, positiveButton, positiveLabel, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as package:id/titleView when the title is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
