/*
 * Holds typed references to a card item: root layout, card, group, rounded avatar, icon, label and
 * two dividers. Besides the constructor used by a concrete subclass, it offers static inflate
 * methods. The short form supplies DataBindingUtil's default component and delegates to the long
 * form. The long form inflates layout R.layout.i0 through ViewDataBinding and casts the result to
 * this type.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final Group groupView;

    @NonNull
    public final RoundedImageView avatarView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView cardView, Group groupView,
            RoundedImageView avatarView, ImageView iconView, TextView labelView, View firstDivider,
            View secondDivider) {
        // The base class stores the component, root and observed field count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.groupView = groupView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Uses the default component set on DataBindingUtil, which is null unless one was registered.
     */
    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.i0 and returns the binding class registered for it.
        // The cast fails with ClassCastException if that class does not extend ItemCardBinding2.
        // When attachToRoot is true, root must be non-null.
        return (ItemCardBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.i0, root, attachToRoot,
                bindingComponent);
    }
}
