/*
 * Abstract data binding for a toolbar item with two AppCompatImageView icons and a TextView label.
 * Subclasses pass the three views to the protected constructor, which stores them in public final
 * fields. The static inflate methods go through ViewDataBinding.inflateInternal and cast the
 * binding it returns to this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemToolbarBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    public final android.widget.TextView label;

    /**
     * firstIcon and secondIcon share a type, so swapping their arguments compiles but wires the
     * icons the wrong way round.
     */
    protected ItemToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView firstIcon
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , android.widget.TextView label
    ) {
        // The local field count sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.label = label;
    }

    public static @NonNull ItemToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Fills in DataBindingUtil's default component, so callers need no component.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if data binding maps this layout to a subclass of this type.
        // Otherwise it throws ClassCastException.
        return (ItemToolbarBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elrino.artimindchatbox.R.layout.H1, root, attachToRoot, component);
    }
}
