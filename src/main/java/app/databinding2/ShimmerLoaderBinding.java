/*
 * Wraps a ShimmerFrameLayout root and seven required child views of a layout that has no binding
 * expressions. bind looks up each child by id under the given view and throws a
 * NullPointerException naming the first id it cannot find. Only after all seven are found does it
 * call the private constructor, which is the sole way this class creates an instance. The fields
 * are final, so a binding stays tied to the views found at bind time.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

@SuppressWarnings("unused")
public final class ShimmerLoaderBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final ShimmerFrameLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final DotsIndicator dots;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    private ShimmerLoaderBinding(
            @NonNull ShimmerFrameLayout root,
            @NonNull ImageView image,
            @NonNull DotsIndicator dots,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull TextView dateText,
            @NonNull TextView priceText
    ) {
        this.root = root;
        this.image = image;
        this.dots = dots;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        // Returns the same view that was passed to bind, cast to ShimmerFrameLayout.
        return root;
    }

    @NonNull
    public static ShimmerLoaderBinding bind(@NonNull View view) {
        // Lookups run in field order. The first missing id ends bind, so views after it are not
        // checked.
        int imageId = R.id.image_view;
        // findChildViewById returns null when view is not a ViewGroup or when no child carries the
        // id. Both cases lead to the throw below.
        ImageView image = ViewBindings.findChildViewById(view, imageId);
        if (image == null) {
            // getResourceName turns the numeric id into its package:type/entry name so the message
            // is readable.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(imageId)));
        }
        int dotsId = R.id.dots_indicator;
        DotsIndicator dots = ViewBindings.findChildViewById(view, dotsId);
        if (dots == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(dotsId)));
        }
        int titleTextId = R.id.title_text;
        // A view with id title_text is found the same way and becomes titleText.
        TextView titleText = ViewBindings.findChildViewById(view, titleTextId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleTextId)));
        }
        int subtitleTextId = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, subtitleTextId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(subtitleTextId)));
        }
        int timeTextId = R.id.time_text;
        TextView timeText = ViewBindings.findChildViewById(view, timeTextId);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(timeTextId)));
        }
        int dateTextId = R.id.date_text;
        TextView dateText = ViewBindings.findChildViewById(view, dateTextId);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(dateTextId)));
        }
        int priceTextId = R.id.price_text;
        // priceText is the last check. Reaching the return means all seven children exist.
        TextView priceText = ViewBindings.findChildViewById(view, priceTextId);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(priceTextId)));
        }
        // The cast throws ClassCastException if the root is not a ShimmerFrameLayout. It runs
        // after the child checks, so a missing child is reported first.
        return new ShimmerLoaderBinding((ShimmerFrameLayout) view, image, dots, titleText,
            subtitleText, timeText, dateText, priceText);
    }
}
