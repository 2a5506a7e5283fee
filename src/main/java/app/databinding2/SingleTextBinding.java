/*
 * Connects a LinearLayout-rooted layout to LinearTextBinding through data binding. mapBindings
 * gathers four slots: the root LinearLayout, two TextViews and a plain View, passed to the base
 * class in slot order. No variables or observed fields exist, so executeBindings just clears
 * pendingFlags, and invalidateAll sets it and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class SingleTextBinding extends LinearTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns IDs to slots 1 to 3; slot 0 is not listed and is passed as the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.n9, 1);
        viewsWithIds.put(R.id.tvError, 2);
        viewsWithIds.put(R.id.tvNoop, 3);
    }
    /**
     * Non-zero while a rebind is pending, guarded by this object's lock; -1 at start marks the
     * binding dirty.
     */
    private long pendingFlags = -1L;
    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is slot 0 plus the three mapped IDs, and must grow with viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parameter order; a layout view of another type makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[0],
            (android.widget.TextView) bindings[1],
            (android.widget.TextView) bindings[2],
            (android.view.View) bindings[3]
        );
        // containerLayout is inherited from LinearTextBinding; its tag is cleared and the root
        // tagged before invalidateAll requests the first rebind.
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
