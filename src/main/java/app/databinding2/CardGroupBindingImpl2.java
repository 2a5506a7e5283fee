/*
 * Binds a card group layout with no data variables. The public constructor has mapBindings place
 * the root and six views found by ID into a seven-slot array. The private constructor casts the
 * slots into the ButtonCardBinding fields and keeps the root ConstraintLayout privately. Rebinding
 * is driven by a single dirty-flag word under the object's monitor: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, because nothing is bound to data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CardGroupBindingImpl2 extends ButtonCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 1 to 6 and slot 0 is the root, which gives the count of 7 passed to
        // mapBindings. Adding an ID here means raising that count too.
        sViewsWithIds.put(R.id.E1, 1);
        sViewsWithIds.put(R.id.J3, 2);
        sViewsWithIds.put(R.id.G4, 3);
        sViewsWithIds.put(R.id.w, 4);
        sViewsWithIds.put(R.id.g2, 5);
        sViewsWithIds.put(R.id.z, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardGroupBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardGroupBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters, not the slots. For example, slot 4 becomes the
        // AppCompatImageView, slot 6 the MaterialButton, and slot 1 the CardView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping so that only the views stay referenced.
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
        // Reports true for any ID without storing the value, because no binding expression uses
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
            // No views are updated, because nothing depends on data.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
