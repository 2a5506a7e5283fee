package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding without an inflate method. A concrete subclass passes in the four views, and each
 * is assigned once and declared non-null.
 */
@SuppressWarnings("unused")
public abstract class CardInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView resultImage;

    @NonNull
    public final TextView retakeButton;

    @NonNull
    public final TextView confirmButton;


    protected CardInfoBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ConstraintLayout root,
            AppCompatImageView resultImage,
            TextView retakeButton,
            TextView confirmButton
    ) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.resultImage = resultImage;
        this.retakeButton = retakeButton;
        this.confirmButton = confirmButton;
    }
}
