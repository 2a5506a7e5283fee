/*
 * Connects a result screen's views to its typed base binding, including two included layouts bound
 * as child bindings: an error popup (LinearTextBinding) and a premium loading view
 * (ItemActionBinding). The constructor casts the mapped slots, ties both includes to this binding
 * and schedules a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to both includes, and changes in the includes arrive in onFieldChange as
 * dirty-flag bits.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class ResultScreenBindingImpl extends ResultScreenBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 matches the array size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The error include sits inside the view at slot 1 and its binding goes into slot 3; the
        // premium include sits inside slot 2 and its binding goes into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_generate_error"},
            new int[] {3},
            new int[] {R.layout.f3});
        sIncludes.setIncludes(2, 
            new String[] {"view_unload_result_premium_us"},
            new int[] {4},
            new int[] {R.layout.g3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.I3, 5);
        sViewsWithIds.put(R.id.X3, 6);
        sViewsWithIds.put(R.id.Cc, 7);
        sViewsWithIds.put(R.id.Q0, 8);
        sViewsWithIds.put(R.id.Q3, 9);
        sViewsWithIds.put(R.id.Fb, 10);
        sViewsWithIds.put(R.id.O6, 11);
        sViewsWithIds.put(R.id.e0, 12);
        sViewsWithIds.put(R.id.s, 13);
        sViewsWithIds.put(R.id.z, 14);
        sViewsWithIds.put(R.id.llActionBottom, 15);
        sViewsWithIds.put(R.id.llBottom, 16);
        sViewsWithIds.put(R.id.layoutToolbar, 17);
    }

    public ResultScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ResultScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per include, matching the two cases in
        // onFieldChange. Slot 17 becomes a LayoutResultToolbarBinding only when that view is
        // present, and otherwise null.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (LinearTextBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (ItemActionBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (bindings[17] != null) ? LayoutResultToolbarBinding.bind((android.view.View) bindings[17]) : null
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.headerCard.setTag(null);
        setContainedBinding(this.layoutErrorPopup);
        setContainedBinding(this.layoutLoadingPremium);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two field bits 0x1 and 0x2, so a full invalidation
                // stays distinct from either include's change. The includes are invalidated too
                // because they keep their own flags.
                mDirtyFlags = 0x4L;
        }
        layoutErrorPopup.invalidateAll();
        layoutLoadingPremium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts even when this binding's flags are clear, so
        // the screen reports pending work until both children are bound.
        if (layoutErrorPopup.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingPremium.hasPendingBindings()) {
            return true;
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
        // Field 0 is the error layout and field 1 is the premium layout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((LinearTextBinding) object, fieldId);
            case 1 :
                return onChangePremiumLayout((ItemActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(LinearTextBinding LayoutError, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, with the flags at 0, a whole-binding change in the error layout
                    // makes them 0x1, and hasPendingBindings returns true until executeBindings
                    // clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumLayout(ItemActionBinding LayoutPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x2 without clearing the error bit, so both can be pending at once:
                    // 0x1 | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes receive the same owner, so anything they observe follows this screen's
        // lifecycle.
        layoutErrorPopup.setLifecycleOwner(lifecycleOwner);
        layoutLoadingPremium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each include's pending bindings run as part of this screen's pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(layoutErrorPopup);
        executeBindingsOn(layoutLoadingPremium);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
