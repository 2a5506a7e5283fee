/*
 * Abstract binding holding a button, its ConstraintLayout container, an icon and a title as public
 * final fields. A concrete subclass supplies the views after mapping. The constructor passes the
 * component, root view and code to ViewDataBinding first, then assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * FeatureButton - Auto-generated binding
 */
public abstract class FeatureButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    protected FeatureButtonBinding(Object objComponent, View view, int code, AppCompatButton actionButton, ConstraintLayout rootLayout, ImageView icon, TextView title) {
        super(objComponent, view, code);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
    }

}
