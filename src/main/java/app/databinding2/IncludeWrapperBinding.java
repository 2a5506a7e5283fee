/*
 * Declares a binding whose only field is the LoadingLayoutBinding of an included layout, stored as
 * the content field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeWrapperBinding extends ViewDataBinding {

    @NonNull
    public final LoadingLayoutBinding content;

    protected IncludeWrapperBinding(Object component, View root, int localFieldCount, LoadingLayoutBinding content2) {
        super(component, root, localFieldCount);
        this.content = content2;
    }
}
