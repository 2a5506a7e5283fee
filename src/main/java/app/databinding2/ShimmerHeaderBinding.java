/*
 * View binding for a ShimmerFrameLayout root holding a title, a button, a subtitle, a
 * ConstraintLayout and a detail TextView. bind resolves the children by id in that order, stops at
 * the first missing one and throws with its resource name; otherwise it builds the instance
 * through the private constructor. The root fills both rootView and shimmerContainer, so the two
 * fields are the same object.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerHeaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detailText;

  private ShimmerHeaderBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView title,
      @NonNull Button button, @NonNull TextView subtitle, @NonNull ConstraintLayout contentLayout,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.shimmerContainer = shimmerContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    missingId: {
      id = R.id.c;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.d;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.e;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.g;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is reused as the container rather than looked up. A root that is not a
      // ShimmerFrameLayout throws ClassCastException here, before detailText is searched.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.Q8;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // shimmerContainer is passed twice, once as the root and once as the container field.
      return new ShimmerHeaderBinding(shimmerContainer, title, button, subtitle, contentLayout,
          shimmerContainer, detailText);
    }
    // id still names the last lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
