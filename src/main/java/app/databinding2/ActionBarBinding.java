/*
 * Holds typed references to an action bar layout's button, icon, title and divider, so callers use
 * fields instead of looking views up by id. A concrete subclass finds the views and passes them to
 * this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ImageView iconView, TextView titleView, View dividerView
            ) {
        // The base class records the binding component, the root view and the count of observed
        // local fields before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

}
