/*
 * Binds a small card layout into CardInfoBinding: an inner ConstraintLayout, an AppCompatImageView
 * and two TextViews. It has no variables to bind. The public constructor maps five slots and the
 * private one casts them by position, keeping the outer root apart. The only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class SimpleCardBinding extends CardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids fill slots 1 to 4; the outer root takes slot 0.
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.Y2, 1);
        sViewsWithIds.put(R.id.U0, 2);
        sViewsWithIds.put(R.id.W8, 3);
        sViewsWithIds.put(R.id.v9, 4);
    }

    /**
     * Holds the outer root from slot 0, separate from the inner ConstraintLayout in slot 2 that
     * the superclass receives.
     */
    @NonNull
    private final ConstraintLayout root3;
    private long mDirtyFlags = -1L;

    public SimpleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is slot 0 plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 2, 1, 3, 4, so the two TextViews come from slots 3 and 4 in that
        // order; changing the id table needs this line changed with it.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root3 = constraintLayout;
        // Clears the root's lookup tag before setRootTag records this binding on it.
        constraintLayout.setTag(null);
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
