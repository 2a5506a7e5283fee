/*
 * Binds a list screen with no data variables. The public constructor has mapBindings fill a
 * six-slot array: the root at slot 0, a FrameLayout at slot 1, and four views found by ID. One of
 * those found views is wrapped in its own ShimmerListBinding. After mapping, the root and frame
 * tags are cleared and invalidateAll starts a rebind. Binding state is a single dirty-flag word
 * guarded by the object's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class RecyclerScreenBindingImpl extends FrameRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 2 to 5. Slot 1 has no ID entry, so mapBindings fills it by other means.
        // Together with the root in slot 0 this gives the count of 6.
        sViewsWithIds.put(R.id.Xb, 2);
        sViewsWithIds.put(R.id.K8, 3);
        sViewsWithIds.put(R.id.s6, 4);
        sViewsWithIds.put(R.id.q8, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ShimmerListBinding.bind runs only when slot 2 was found; otherwise null is passed as the
        // nested binding, so code using it must expect null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , bindings[2] != null ? ShimmerListBinding.bind((View) bindings[2]) : null
            );
        // The frame container and the root below have their tags cleared once mapping is done.
        this.frameContainer.setTag(null);
        // The root has no parameter in the superclass, so it is kept in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is reported as set even though nothing is stored, because no view here
        // reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; there are no data expressions to apply to the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
