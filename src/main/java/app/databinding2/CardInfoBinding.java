/*
 * Keeps the four views of a card layout for a subclass that finds them and passes them in: a
 * ConstraintLayout root, an image, and a title and subtitle text. The fields are final and public,
 * so callers read the views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public abstract class CardInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    protected CardInfoBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ConstraintLayout root,
            AppCompatImageView image,
            TextView titleText,
            TextView subtitleText
    ) {
        // The parent must be built before the fields are assigned. localFieldCount is the number
        // of observable fields the subclass will watch.
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
