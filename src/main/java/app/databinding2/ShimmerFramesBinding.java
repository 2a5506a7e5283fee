/*
 * View binding for a ShimmerFrameLayout root with two FrameLayout children. bind looks up both
 * children by id and builds the instance, or throws naming the first missing child.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFramesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  private ShimmerFramesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame) {
    this.rootView = rootView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFramesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // The first null lookup breaks out with id still holding that view's id, so secondFrame is not
    // searched when firstFrame is missing.
    missingId: {
      id = R.id.P4;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.Q4;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShimmerFrameLayout.
      return new ShimmerFramesBinding((ShimmerFrameLayout) rootView, firstFrame, secondFrame);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
