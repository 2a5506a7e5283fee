/*
 * Wraps an inflated layout whose views are found once by the data-binding library's mapBindings
 * pass and handed to the RecyclerPanelBinding3 base. An optional included shimmer layout is
 * wrapped in its own binding. No variables or observable fields are bound, so the bind cycle only
 * moves a dirty flag between pending and clear. The constructor marks everything dirty and asks
 * for a rebind, and executeBindings just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class ButtonListBindingImpl extends RecyclerPanelBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Slot 1 is not in this table. mapBindings fills it from the view's binding tag instead,
        // and the constructor clears that tag on container.
        views.put(R.id.Xb, 2);
        views.put(R.id.K8, 3);
        views.put(R.id.M, 4);
        views.put(R.id.t6, 5);
        sViewsWithIds = views;
    }

    public ButtonListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six slots: 0 is the root, 1 the tagged container, and 2 to 5 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 is an included layout. When it was not found, the shimmer binding passed up is
        // null rather than an exception.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (FrameLayout) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[3], bindings[2] != null ? ShimmerListBinding.bind((android.view.View) bindings[2]) : null);
        container.setTag(null);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // write under the same monitor.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        // The layout declares no variables, so nothing is stored. The id and value are ignored,
        // and true is returned for any call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With a local field count of 0, no observed fields exist whose changes could arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are pushed into views. Clearing the flag is the whole bind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
