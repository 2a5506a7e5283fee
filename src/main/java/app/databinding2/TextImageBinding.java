/*
 * Abstract data-binding base holding four views of a text-and-image layout. Subclasses find the
 * views and pass them in, and this constructor stores them after the base ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;

    protected TextImageBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView label, final AppCompatImageView icon, final TextView subtitle, final TextView caption) {
        // localFieldCount tells the base how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.subtitle = subtitle;
        this.caption = caption;
    }
}
