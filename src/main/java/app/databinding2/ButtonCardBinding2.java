/*
 * Fills a fixed card layout into the view fields of TwoButtonBinding: two MaterialButtons, a
 * ConstraintLayout, an ImageView, a RoundedImageView and a TextView. It has no variables to bind.
 * The public constructor collects the views with mapBindings and passes them to the private
 * constructor, which casts each slot to its field type. After that, invalidateAll,
 * hasPendingBindings and executeBindings only move mDirtyFlags between non-zero and zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class ButtonCardBinding2 extends TwoButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.ub, 1);
        sViewsWithIds.put(R.id.V2, 2);
        sViewsWithIds.put(R.id.X3, 3);
        sViewsWithIds.put(R.id.B, 4);
        sViewsWithIds.put(R.id.C, 5);
    }

    /**
     * Starts non-zero so the binding reports pending work before its first rebind; zero means
     * nothing is left to bind.
     */
    private long mDirtyFlags = -1L;

    public ButtonCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root slot plus the five id entries; adding an id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing anything.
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

    private ButtonCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on slot order, for example slots 4 and 5 become the two buttons and
        // slot 0 the ConstraintLayout, so editing the id table alone mismatches types at runtime.
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (RoundedImageView) bindings[3], (TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so the views are bound once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
