/*
 * Binds a layout with a ConstraintLayout root and a RelativeLayout that contains an included
 * layout; that layout's binding fills slot 2 and goes to the CardGridBinding2 parent. The included
 * binding is watched as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it, so the inner layout refreshes with this one. A change
 * reported by the included binding sets dirty bit 0x1 through onFieldChange, while invalidateAll
 * sets 0x2. executeBindings clears both bits and then flushes the included binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class UnloadResultCardBinding extends CardGridBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized 8 to match the bindings array. Index 1 is the RelativeLayout that holds the
        // include, whose binding is stored in slot 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, 
            new String[] {"view_unload_result_premium_us"},
            new int[] {2},
            new int[] {com.elrino.artimindchatbox.R.layout.view_unload_result_premium_us});
        viewIdMap = new android.util.SparseIntArray();
        // Ids take slots 3 to 7. Slots 0 to 2 are the root, the RelativeLayout and the include.
        viewIdMap.put(R.id.before_image, 3);
        viewIdMap.put(R.id.linear_container_ai, 4);
        viewIdMap.put(R.id.original_image, 5);
        viewIdMap.put(R.id.image, 6);
        viewIdMap.put(R.id.cardView5, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public UnloadResultCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root, the RelativeLayout, the include and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private UnloadResultCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves an observer for the included binding. In parent order, the
        // button from slot 7 comes first and the include from slot 2 comes last.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (app.databinding2.ItemActionBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the included binding as contained in this one, so its rebinds are driven from here
        // rather than on their own.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the self bit 0x2 and drops any pending 0x1, because the included
                // binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // This runs before requestRebind, so the included binding is already dirty when
        // executeBindingsOn reaches it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the included layout also counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe data under one lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is watched. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((app.databinding2.ItemActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ItemActionBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id the data binding library uses for a change to the whole object.
            // It sets bit 0x1 and asks for a rebind by returning true.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits at once. No expressions read them, so only the nested flush
            // follows.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
