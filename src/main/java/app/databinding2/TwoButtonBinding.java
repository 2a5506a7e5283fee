/*
 * Keeps the views of the two_button layout for a subclass that supplies them: two MaterialButtons,
 * a ConstraintLayout container, a plain photo, a rounded photo and a title. Both inflate methods
 * load R.layout.two_button with no parent and without attaching it, and return the binding the
 * data binding library creates. The caller adds the root to a hierarchy itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Mirrors layout resource: R.layout.two_button
 */
@SuppressWarnings("unused")
public abstract class TwoButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final RoundedImageView roundedPhoto;

    @NonNull
    public final TextView title;


    protected TwoButtonBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            MaterialButton firstButton,
            MaterialButton secondButton,
            ConstraintLayout container,
            ImageView photo,
            RoundedImageView roundedPhoto,
            TextView title
    ) {
        // The parent is built first, with the count of observable fields the subclass watches.
        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.photo = photo;
        this.roundedPhoto = roundedPhoto;
        this.title = title;
    }

    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root gets no layout params from a container. The caller must
        // attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.two_button, null, false, bindingComponent);
    }
}
