/*
 * Holds typed references to a loading screen: a frame container, a nested binding for an
 * empty-state row, a list and a shimmer layout. A concrete subclass finds the views and passes
 * them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final IconRowBinding emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer, IconRowBinding emptyState, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout) {
        // The base class stores the component, root and observed field count before the fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

}
