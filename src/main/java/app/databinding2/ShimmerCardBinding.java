/*
 * Declares the seven view fields of a card layout with a shimmer container: an icon, a title, a
 * subtitle, footer text, an action button and the card itself. They are set once by the protected
 * constructor, and a concrete binding class fills them.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final TextView footerText;

    protected ShimmerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView icon, TextView title, Button actionButton, TextView subtitle,
                                 CardView cardView, ShimmerFrameLayout shimmerContainer, TextView footerText) {
        // _localFieldCount goes straight to ViewDataBinding. Each view is stored exactly as
        // passed, and three of the parameters are TextViews, so the caller's argument order alone
        // decides which one becomes title, subtitle or footerText.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
        this.cardView = cardView;
        this.shimmerContainer = shimmerContainer;
        this.footerText = footerText;
    }
}
