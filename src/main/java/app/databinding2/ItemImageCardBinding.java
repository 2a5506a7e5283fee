/*
 * Gives typed access to an image card item: a constraint layout root, a card view, a photo view,
 * left and right icons, a title and a divider. Callers create it with either inflate overload,
 * both of which inflate one fixed layout resource. The subclass built from that layout passes the
 * found views to the protected constructor in its parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemImageCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final CardView cardView;
    
    @NonNull
    public final SimpleDraweeView photoView;
    
    @NonNull
    public final ImageView leftIcon;
    
    @NonNull
    public final ImageView rightIcon;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final View divider;
    
    protected ItemImageCardBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ConstraintLayout rootLayout, final CardView cardView,
            final SimpleDraweeView photoView, final ImageView leftIcon, final ImageView rightIcon,
            final TextView titleText, final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.photoView = photoView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.divider = divider;
    }
    
    @NonNull
    public static ItemImageCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so this overload works even when no
        // component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static ItemImageCardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.<ItemImageCardBinding>inflateInternal(inflater, com.elrino.artimindchatbox.R.layout.u1, root, attachToRoot, component);
    }
}
