/*
 * Binds a layout whose root is a ConstraintLayout with a card, an image, a text view and a plain
 * view. Unlike the sibling bindings, it keeps no root field of its own: slot 0 goes to the
 * superclass with the four children. Only the inherited rootLayout field is touched afterwards.
 * The layout has no variables or observed fields, so the dirty flag is the only state.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardItemBinding6 extends CardItemBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The four children take slots 1 to 4; slot 0 is the root, which mapBindings fills without
        // an entry here.
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Zb, 1);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.D1, 2);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.t4, 3);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.jb, 4);
    }

    public CardItemBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CardItemBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the root from slot 0, then the card from slot 2, the image from
        // slot 3, the text from slot 4 and the plain view from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // rootLayout is inherited and not declared in this class; only its tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1 is the full "everything dirty" value.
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
            // Clearing the flags is all a pass does, since no view receives a value.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
