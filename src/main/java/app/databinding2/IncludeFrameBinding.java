/*
 * Declares a binding that pairs a FrameLayout with an IncludedFrameBinding for a layout nested
 * inside it. Both are stored as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final IncludedFrameBinding included;

    /**
     * The included binding is stored as given; no containment link to this binding is set here.
     */
    protected IncludeFrameBinding(Object component, View root, int localFieldCount, FrameLayout container, IncludedFrameBinding included) {
        super(component, root, localFieldCount);
        this.container = container;
        this.included = included;
    }
}
