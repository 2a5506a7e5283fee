/*
 * Binds a layout that is only a FrameLayout. No child views are tracked, so the BaseBinding base
 * receives just the root. Construction clears the root's tag, attaches the binding to it and marks
 * it dirty; executeBindings has nothing to set and only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameBindingImpl extends BaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout root;
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // With no id table, mapBindings records only the root.
        final SparseIntArray views = null;
        sViewsWithIds = views;
    }

    public FrameBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot, index 0, for the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means nothing observable to watch.
        super(bindingComponent, root, 0);

        this.root = (FrameLayout) bindings[0];
        // Removes the binding marker tag the root carried from the layout.
        this.root.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the bind that will clear the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // No variables exist; the arguments are ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the bind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
