/*
 * Abstract data binding for a loading row that holds a LinearLayout and a message TextView. Both
 * static inflate methods go through ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding that data binding creates for it. They then cast that binding to this type.
 * Subclasses pass the two views to the protected constructor, which stores them in public final
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLoadingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView messageText;

    protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView messageText
    ) {
        // The local field count sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    public static @NonNull ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Supplies DataBindingUtil's default component, so callers need no component of their
            // own.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if data binding maps this layout to a subclass of this type.
        // Otherwise it throws ClassCastException.
        return (ItemLoadingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elrino.artimindchatbox.R.layout.s1, root, attachToRoot, component);
    }
}
