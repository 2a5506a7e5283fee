/*
 * Only bind is offered, with no inflate, so the caller must already have the view tree. bind finds
 * a ShapeableImageView and three TextView children by id and returns them with the
 * ConstraintLayout root, or throws an exception naming the first missing id. The returned object
 * never looks up views again, so its fields stay fixed for its lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  private ShapeableHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookups run in a fixed order, so only the first missing view is reported. view must itself be
   * a ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ShapeableHeaderBinding bind(@NonNull View view) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.D4;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.sa;
      TextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ta;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ua;
      TextView captionText = ViewBindings.findChildViewById(view, id);
      if (captionText == null) {
        break missingId;
      }

      return new ShapeableHeaderBinding((ConstraintLayout) view, avatarImage, nameText,
          subtitleText, captionText);
    }
    // getResourceName turns the id of the missing view into its resource name for the
    // NullPointerException message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
