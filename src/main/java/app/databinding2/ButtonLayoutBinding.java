/*
 * Exposes a button, an icon and a linear content container from one layout as final public fields.
 * A subclass supplies the views it has already found through the protected constructor, which
 * initialises ViewDataBinding with the component, root and field count before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout contentLayout;

    protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ImageView iconImage, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }
}
