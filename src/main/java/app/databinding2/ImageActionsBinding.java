/*
 * Declares the view fields for a layout with a label, three AppCompatImageViews and a root
 * ConstraintLayout. A concrete binding passes them in through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageActionsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView actionIcon;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout root;

    /**
     * All three image views share one type, so the order leftIcon, rightIcon, then actionIcon
     * after root2, is the only thing that puts each view in the right field.
     */
    protected ImageActionsBinding(Object component, View root, int localFieldCount, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ConstraintLayout root2, AppCompatImageView actionIcon, TextView label) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.root = root2;
        this.actionIcon = actionIcon;
        this.label = label;
    }
}
