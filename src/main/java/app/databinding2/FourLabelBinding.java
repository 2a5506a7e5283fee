/*
 * Wraps a layout with four labels, each exposed as a final TextView field. The static inflate
 * methods create the binding directly from a LayoutInflater. The one-argument form delegates to
 * the deprecated two-argument form, passing the default component from DataBindingUtil.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public abstract class FourLabelBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;

    protected FourLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @NonNull
    public static FourLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, so callers never pick one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FourLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the binding's
        // root to a view hierarchy itself. The cast relies on inflateInternal returning this
        // binding type for L0.
        return (FourLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.L0, null, false, component);
    }
}
