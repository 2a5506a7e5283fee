/*
 * Abstract data binding for a slider row that holds a ConstraintLayout container, a SliderView and
 * a label. It offers inflate methods that go through the data-binding library rather than finding
 * views by hand. The three-argument inflate supplies the default component and delegates to the
 * deprecated overload. That overload inflates the layout resource and returns whichever concrete
 * binding the library creates for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

public abstract class SliderItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SliderView slider;
    @NonNull
    public final TextView label;

    /**
     * Views arrive already found by the subclass; this only stores them after the base constructor
     * has run.
     */
    protected SliderItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout container, final SliderView slider, final TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.slider = slider;
        this.label = label;
    }

    @NonNull
    public static SliderItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the library's default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SliderItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot behaves as in LayoutInflater; the library builds the binding for the
        // inflated view.
        return ViewDataBinding.<SliderItemBinding>inflateInternal(inflater, R.layout.S1, root, attachToRoot, component);
    }
}
