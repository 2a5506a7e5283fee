/*
 * Declares the three view fields, an icon, a title and a subtitle, shared by bindings of an
 * icon-and-text layout. It stores the views in the order the constructor receives them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * The title and subtitle parameters are both TextView, so swapping them at a call site
     * compiles and silently exchanges the fields.
     */
    protected IconTextBinding(Object component, View root, int localFieldCount, ImageView icon2, TextView title2, TextView subtitle2) {
        super(component, root, localFieldCount);
        this.icon = icon2;
        this.title = title2;
        this.subtitle = subtitle2;
    }
}
