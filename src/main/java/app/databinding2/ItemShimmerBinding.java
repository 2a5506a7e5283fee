/*
 * View binding for a layout whose root is a ShimmerFrameLayout. bind looks up seven child views by
 * ID in a fixed order and takes the root itself as the shimmer layout. The first missing ID ends
 * the lookups with a NullPointerException naming it. No inflate method is provided, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, because bind fills both from the passed root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView footerText;

  private ItemShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull AppCompatButton actionButton, @NonNull TextView priceText,
      @NonNull CardView cardView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.priceText = priceText;
    this.cardView = cardView;
    this.shimmerLayout = shimmerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root must already be inflated and must be a ShimmerFrameLayout.
   */
  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path after this block. id always holds the ID
    // just tried, so the message reports that one.
    missingId: {
      id = R.id.a;
      // findChildViewById searches the root's descendants for the ID.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.c;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.d;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.e;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.z1;
      // CardView is looked up like any other child; only the root skips lookup.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly. A root of another type throws
      // ClassCastException before footerText is checked.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.Q8;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through shimmerLayout.
      return new ItemShimmerBinding((ShimmerFrameLayout) rootView, titleText, iconImage,
          subtitleText, actionButton, priceText, cardView, shimmerLayout, footerText);
    }
    // getResourceName gives the ID's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
