/*
 * Holds one typed TextView reference for a data-bound layout; a subclass passes the found view to
 * the protected constructor, which stores it after the superclass setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    
    protected TextItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
