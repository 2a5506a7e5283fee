/*
 * Binds a layout whose root is a FrameLayout holding one id-mapped RecyclerView, handing both to
 * RecyclerScreenBinding. mapBindings fills a two-slot array. This class keeps no separate root
 * field; it passes slot 0 itself to the superclass as the container. The remaining overrides only
 * track one dirty bit, since there are no variables or observed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class RecyclerContainerBinding extends RecyclerScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the single id goes to slot 1.
        sViewsWithIds.put(R.id.P6, 1); // Map ID 'P6' to index 1
    }

    /**
     * Every bit stays set until the constructor calls invalidateAll, which leaves 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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


    public RecyclerContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 1 view with id
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root filled by mapBindings, so container and the root view are the same
        // FrameLayout.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (RecyclerView) bindings[1]);

        // Read through the superclass field assigned by the super call above. This clears the
        // root's mapping tag before setRootTag stores this binding on it.
        this.container.setTag(null);

        // Set the root tag
        setRootTag(root);

        invalidateAll();
    }
}
