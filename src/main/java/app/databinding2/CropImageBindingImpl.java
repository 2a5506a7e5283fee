/*
 * Connects a crop screen's view tree to its typed base binding. mapBindings fills an array from
 * the root using the static id table, and the private constructor casts each slot to the base
 * field type, clears binding tags and schedules a first rebind. The layout declares no variables
 * or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class CropImageBindingImpl extends CropImageBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot, filling slots 3 through 23; slot 0 is the root,
        // and slots 1 and 2 are not listed, so mapBindings locates them by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.W0, 3);
        sViewsWithIds.put(R.id.V2, 4);
        sViewsWithIds.put(R.id.u7, 5);
        sViewsWithIds.put(R.id.d1, 6);
        sViewsWithIds.put(R.id.q0, 7);
        sViewsWithIds.put(R.id.O0, 8);
        sViewsWithIds.put(R.id.b1, 9);
        sViewsWithIds.put(R.id.C6, 10);
        sViewsWithIds.put(R.id.m6, 11);
        sViewsWithIds.put(R.id.p6, 12);
        sViewsWithIds.put(R.id.q6, 13);
        sViewsWithIds.put(R.id.n6, 14);
        sViewsWithIds.put(R.id.r1, 15);
        sViewsWithIds.put(R.id.U3, 16);
        sViewsWithIds.put(R.id.z9, 17);
        sViewsWithIds.put(R.id.u1, 18);
        sViewsWithIds.put(R.id.F4, 19);
        sViewsWithIds.put(R.id.A9, 20);
        sViewsWithIds.put(R.id.c8, 21);
        sViewsWithIds.put(R.id.Y0, 22);
        sViewsWithIds.put(R.id.x5, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final com.elrino.artimindchatbox.databinding_registry.BindingHelper mboundView21;

    public CropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 is one more than the highest slot in the table (23); a smaller
        // array could not hold slot 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private CropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields. Each cast assumes the view type found at
        // that slot, so the slot order must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.elvalia.croppylib.cropview.CropView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag that mapBindings read, freeing the view's tag once it is mapped.
        this.frameLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot 2 can be null when the layout lacks that view, so BindingHelper.bind runs only on a
        // present view and the field otherwise stays null.
        this.mboundView21 = bindings[2] != null ? com.elrino.artimindchatbox.databinding_registry.BindingHelper.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // The initializer leaves every bit of the flag set; invalidateAll replaces that with 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // With no expressions to apply, clearing the flag is all a rebind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
