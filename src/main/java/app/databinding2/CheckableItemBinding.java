/*
 * Binds a checkable item row layout that has no bound expressions, variables or observed fields,
 * so its work is to locate views and track one dirty bit. The constructor maps the inflated tree
 * into a 10-slot array: slot 0 is the root and slots 1 to 9 are found by id. It passes nine views
 * to the superclass and keeps the root itself. invalidateAll sets bit 0x1 and requests a rebind,
 * and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CheckableItemBinding extends CheckableItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Each id is mapped to its slot in the array from mapBindings. Slot 0 is missing here
        // because it is filled by the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.n4, 1);
        viewIds.put(R.id.R7, 2);
        viewIds.put(R.id.P5, 3);
        viewIds.put(R.id.I8, 4);
        viewIds.put(R.id.s0, 5);
        viewIds.put(R.id.X5, 6);
        viewIds.put(R.id.H8, 7);
        viewIds.put(R.id.t9, 8);
        viewIds.put(R.id.nb, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1. The constructor's invalidateAll replaces it with 0x1 before any pass runs.
     */
    private long dirtyFlags = -1;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, viewIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means no child binding or observable is watched, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, once the root has been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while bit 0x1 is set. With no child bindings, there is nothing else to
            // check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
