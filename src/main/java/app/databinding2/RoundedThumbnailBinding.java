/*
 * Holds references to four required children of a ConstraintLayout-rooted layout: an
 * AppCompatImageView, a RoundedImageView and two plain Views. inflate builds R.layout.s2 and
 * passes the root to bind, which looks the children up by ID one after another. The holder is
 * built only if none is missing; otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedThumbnailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Private; bind is the only caller and has null-checked every argument before passing it in.
     */
    private RoundedThumbnailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull RoundedImageView roundedImage, @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
    /**
     * attachToRoot is passed as false so the inflated root, not parent, comes back for bind. With
     * attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static RoundedThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.s2, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoundedThumbnailBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up. If R.id.I4 and R.id.M4 resolve but R.id.nc does not, id
        // stays R.id.nc and the message reports that resource.
        int id;
        // A failed null check at any depth drops out of this block to the throw below; only full
        // success returns inside it.
        missingId: {
            id = R.id.I4;
            final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.M4;
                final RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
                if (roundedImage != null) {
                    id = R.id.nc;
                    final View dividerTop = ViewBindings.findChildViewById(rootView, id);
                    if (dividerTop != null) {
                        id = R.id.Ec;
                        final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                        if (dividerBottom != null) {
                            // rootView must be a ConstraintLayout or this cast throws
                            // ClassCastException; the two Views share a type, so their order must
                            // match the constructor's.
                            return new RoundedThumbnailBinding((ConstraintLayout) rootView, imageView, roundedImage, dividerTop, dividerBottom);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName maps the ID to its resource name and throws Resources.NotFoundException
        // if the ID is unknown.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
