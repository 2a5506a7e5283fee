/*
 * Abstract binding that stores six views of a card item in public final fields. Each field is
 * assigned once by the protected constructor from what a concrete subclass passes in. The code
 * value goes straight to ViewDataBinding, along with the component and root view, as its count of
 * observed local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * CardItem - Auto-generated binding
 */
public abstract class CardItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView caption;

    protected CardItemBinding2(Object objComponent, View view, int code, ImageView image, TextView titleText, Button button, TextView subtitle, CardView card, TextView caption) {
        super(objComponent, view, code);
        this.image = image;
        this.titleText = titleText;
        this.button = button;
        this.subtitle = subtitle;
        this.card = card;
        this.caption = caption;
    }

}
