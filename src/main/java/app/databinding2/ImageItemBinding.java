/*
 * Binds a row layout whose root is a ConstraintLayout holding two images and a title, using view
 * binding rather than data binding. The bind method looks up each required child by ID and builds
 * the binding only when all of them are present. Otherwise it throws a NullPointerException naming
 * the first ID that was not found. getRoot returns the same root view that container also refers
 * to.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class ImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleText;

    private ImageItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block allows any failed lookup to jump past the return to the error path.
        // The variable id is left holding the ID that failed.
        missingId: {
            id = R.id.L2;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.U2;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root itself is used as container, so container and the private root field refer
            // to the same view. A root that is not a ConstraintLayout fails here with a
            // ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.K8;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ImageItemBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    container, titleText);
        }
        // For example, if L2 is found but U2 is not, id still equals R.id.U2 here. The message
        // then names that resource, and later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
