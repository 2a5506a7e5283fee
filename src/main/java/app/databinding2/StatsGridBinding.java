/*
 * Binds a variable-free layout whose root is a GridLayout holding six TextViews, and hands all
 * seven to the parent binding in its parameter order. A dirtyFlags field under the instance lock
 * is the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class StatsGridBinding extends IapLayoutBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot indexes run from 1 to 6, and with the root at slot 0 that makes the 7 slots
        // requested from mapBindings.
        viewIdMap.put(R.id.Hb, 1);
        viewIdMap.put(R.id.Cb, 2);
        viewIdMap.put(R.id.Na, 3);
        viewIdMap.put(R.id.S9, 4);
        viewIdMap.put(R.id.ma, 5);
        viewIdMap.put(R.id.E9, 6);
    }

    private long dirtyFlags = -1L;

    public StatsGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private StatsGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextView slots are passed as 6, 4, 5, 3, 2, 1 to match the parent's parameters.
        // Reordering them would swap which field holds which view.
        super(bindingComponent, root, 0
                , (GridLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // gridLayout is the parent field set from slot 0, and its tag is cleared before the
        // binding is stored on the root.
        this.gridLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
