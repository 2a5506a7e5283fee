/*
 * Holds typed references to a card layout's views (a card container, a photo view, an icon and a
 * label) and creates them by inflating one fixed layout resource. A subclass supplies the found
 * views through the protected constructor, and callers obtain an instance through either inflate
 * overload, the shorter of which forwards to the longer.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    
    @NonNull
    public final SimpleDraweeView photoView;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final TextView labelText;
    
    protected CardItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final CardView cardView, final SimpleDraweeView photoView,
            final ImageView iconView, final TextView labelText) {
        // The superclass records the binding component, the root view and the count of observed
        // local fields, and only then are the four view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.photoView = photoView;
        this.iconView = iconView;
        this.labelText = labelText;
    }
    
    @NonNull
    public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers who never set one still get a
        // binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal adds the inflated view to root only when attachToRoot is true; otherwise
        // root, if given, only supplies layout parameters.
        return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, com.elrino.artimindchatbox.R.layout.U1, root, attachToRoot, component);
    }
}
