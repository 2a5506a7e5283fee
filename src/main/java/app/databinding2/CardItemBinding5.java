/*
 * Holds typed references to the five views of a card item: root layout, card, icon, title text and
 * a divider. Subclasses pass the found views to the protected constructor, which sets up
 * ViewDataBinding first and then stores each view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding5 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    /**
     * Declared as plain View, so whatever view type sits at this place in the layout is accepted,
     * but only View methods are available through it.
     */
    @NonNull
    public final View divider;

    protected CardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView cardView, ImageView iconImage,
            TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
    }
}
