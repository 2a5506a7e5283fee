/*
 * Abstract binding that keeps four TextViews in public final fields, set once by the protected
 * constructor. The component, root and code go to ViewDataBinding before the fields are assigned.
 * Subclasses choose which mapped views fill each field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * FourText - Auto-generated binding
 */
public abstract class FourTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    @NonNull
    public final TextView footerText;

    protected FourTextBinding(Object objComponent, View view, int code, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView footerText) {
        super(objComponent, view, code);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
    }

}
