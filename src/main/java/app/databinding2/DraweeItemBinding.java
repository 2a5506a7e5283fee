/*
 * Declares the view fields for a list-item layout with a SimpleDraweeView image, three TextViews,
 * a FrameLayout, a divider and a root ConstraintLayout. It adds static inflate helpers. Both
 * helpers end in inflateInternal on the layout R.layout.p1, and the concrete subclass chosen for
 * that layout supplies the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView caption;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Parameters arrive in a different order than the fields are declared, with root2 second and
     * divider last. Callers must follow this signature, because the several TextView parameters
     * would also accept a view in the wrong position.
     */
    protected DraweeItemBinding(Object component, View root, int localFieldCount, TextView caption, ConstraintLayout root2, FrameLayout container, SimpleDraweeView image, TextView subtitle, TextView title, View divider) {
        super(component, root, localFieldCount);
        this.caption = caption;
        this.root = root2;
        this.container = container;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.divider = divider;
    }

    @NonNull
    public static DraweeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, so callers who set none get null
        // here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DraweeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned root has no layout params from
        // a parent until the caller adds it to one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.p1, null, false, component);
    }
}
