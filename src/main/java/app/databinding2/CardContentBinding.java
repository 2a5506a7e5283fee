/*
 * Fills a card layout into the view fields of ItemCardBinding2: a ConstraintLayout, a CardView, a
 * Group, a RoundedImageView, an ImageView, a TextView and two plain Views. It binds no variables.
 * Views are collected once by mapBindings and cast by slot in the private constructor. The dirty
 * flag is the only state: construction and invalidateAll set it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CardContentBinding extends ItemCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.Zb, 1);
        sViewsWithIds.put(R.id.y1, 2);
        sViewsWithIds.put(R.id.G3, 3);
        sViewsWithIds.put(R.id.j3, 4);
        sViewsWithIds.put(R.id.c2, 5);
        sViewsWithIds.put(R.id.oa, 6);
        sViewsWithIds.put(R.id.pc, 7);
    }

    /**
     * Non-zero until executeBindings runs, which is what hasPendingBindings reports.
     */
    private long mDirtyFlags = -1L;

    public CardContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the highest slot plus one (7 + 1), or mapBindings has no room for
        // the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CardContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 7 are passed as plain View, so any view type at those ids is accepted, while
        // the other slots throw ClassCastException if the layout uses another widget type.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (CardView) bindings[2], (Group) bindings[5], (RoundedImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[6], (View) bindings[1], (View) bindings[7]);
        // The root was found by its tag, which is cleared here before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
