/*
 * Pairs the FrameLayout root of the text_overlay layout with its one TextView, found by id
 * title_text. inflate creates the view and always passes it through bind, which throws if that
 * TextView is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

@SuppressWarnings("unused")
public final class TextOverlayBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView label;

    private TextOverlayBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull TextView label
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the view that bind received, cast to FrameLayout.
        return rootLayout;
    }

    @NonNull
    public static TextOverlayBinding bind(@NonNull View view) {
        // The label field is the view with id title_text.
        int labelId = R.id.title_text;
        TextView label = ViewBindings.findChildViewById(view, labelId);
        if (label == null) {
            // getResourceName puts the id's resource name into the message instead of the raw
            // number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(labelId)));
        }
        // Throws ClassCastException if the root is not a FrameLayout. This happens only after the
        // label is found.
        return new TextOverlayBinding((FrameLayout) view, label);
    }

    @NonNull
    public static TextOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps parent's layout params. It
        // also gives bind the new root, whereas inflating with true would return parent.
        View view = inflater.inflate(R.layout.text_overlay, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so a caller passing true must also pass a non-null
            // parent.
            parent.addView(view);
        }
        return TextOverlayBinding.bind(view);
    }
}
