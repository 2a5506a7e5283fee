/*
 * Holds typed references to a grid of two cards, their images, an action button and a nested
 * binding for the header layout. A concrete subclass finds these views and passes them in.
 * headerBinding gives access to the included layout's own views through its fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardGridBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ItemActionBinding headerBinding;

    protected CardGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, CardView firstCard, CardView secondCard,
            ImageView firstImage, ImageView secondImage, ItemActionBinding headerBinding
            ) {
        // The base class stores the component, root and observed field count before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.headerBinding = headerBinding;
    }

}
