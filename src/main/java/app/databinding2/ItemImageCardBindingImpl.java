/*
 * Concrete binding for an image card whose ConstraintLayout root holds six views mapped by id.
 * Construction maps the inflated tree into a seven-slot array, passes the slots to the
 * ItemImageCardBinding constructor, tags the root with this binding and marks everything dirty. No
 * variables are declared, so executeBindings only clears the dirty flags that invalidateAll sets
 * and hasPendingBindings reads.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class ItemImageCardBindingImpl extends ItemImageCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
        // layout, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.leftIcon, 3);
        sViewsWithIds.put(R.id.rightIcon, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public ItemImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tag that mapBindings used to find the root layout, then stores this binding
        // on root so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones. invalidateAll in the constructor narrows it to bit 0x1, and
     * executeBindings resets it to 0, after which hasPendingBindings reports false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
