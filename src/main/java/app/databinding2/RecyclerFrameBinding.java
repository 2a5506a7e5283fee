/*
 * Holds typed references to a frame container, a nested binding for an included image item, and a
 * list. A concrete subclass finds these and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageItemBinding contentBinding;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer, ImageItemBinding contentBinding, RecyclerView recyclerView
            ) {
        // The base class stores the component, root and observed field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
    }

}
