/*
 * Binds the views of a chat layout for data binding. A static table maps fifteen view IDs to slots
 * 1 through 15 of a 16-slot array, which mapBindings fills from the inflated root, with slot 0 as
 * the root layout. The private constructor casts those slots and hands them to the ChatLayoutBase
 * constructor. The binding pass sets no view state: invalidateAll sets a dirty flag,
 * hasPendingBindings reads it and executeBindings clears it, all three under the same lock on this
 * object.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class ChatLayoutBinding extends app.databinding2.ChatLayoutBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings receives null for them.
        sIncludes = null;
        // Each entry pairs a view ID with its index in the bindings array. The private constructor
        // reads exactly these indexes, so moving an ID here without changing the matching cast
        // wires the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Kc, 1);
        sViewsWithIds.put(R.id.ub, 2);
        sViewsWithIds.put(R.id.S2, 3);
        sViewsWithIds.put(R.id.W2, 4);
        sViewsWithIds.put(R.id.Fc, 5);
        sViewsWithIds.put(R.id.Y2, 6);
        sViewsWithIds.put(R.id.Ha, 7);
        sViewsWithIds.put(R.id.j4, 8);
        sViewsWithIds.put(R.id.Ga, 9);
        sViewsWithIds.put(R.id.U5, 10);
        sViewsWithIds.put(R.id.e4, 11);
        sViewsWithIds.put(R.id.f4, 12);
        sViewsWithIds.put(R.id.i4, 13);
        sViewsWithIds.put(R.id.h4, 14);
        sViewsWithIds.put(R.id.g4, 15);
    }

    public ChatLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length: slot 0 for the root plus the fifteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 3 comes before slot 4, yet slot 6 comes next. The 0 is the count of observable
        // local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            );
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view so
        // the binding can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first scheduled rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only tracked state is whether a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
