/*
 * Binds a loading layout with a ConstraintLayout root, a ShimmerFrameLayout, a FrameLayout, a
 * RecyclerView and two nested bindings, passing most of them to the LoadingBinding parent.
 * mapBindings fills six slots. Slot 2 (id empty_state) is wrapped by IconRowBinding and slot 3 by
 * NativeAdBinding3, each only when a view was found there. Neither nested binding is registered as
 * contained, so the single dirty bit covers only this binding, and executeBindings just clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class ShimmerGridBinding extends LoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new android.util.SparseIntArray();
        // Ids take slots 2, 4 and 5. Slots 1 and 3 come from tagged views in the layout.
        viewIdMap.put(R.id.empty_state, 2);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.r_load, 5);
    }
    // unbound include binding variables
    @Nullable
    private final app.databinding2.NativeAdBinding3 mboundView3;;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShimmerGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root, the shimmer layout and the four other views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ShimmerGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the r_load FrameLayout from slot 5 comes first,
        // and the shimmer layout from slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , bindings[2] != null ? app.databinding2.IconRowBinding.bind((View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept only in this private field and null when slot 3 is empty. Nothing in this class
        // reads it afterwards.
        this.mboundView3 = bindings[3] != null ? app.databinding2.NativeAdBinding3.bind((View) bindings[3]) : null;
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so it is assigned rather than ORed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's bit is checked. The nested bindings are not asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
