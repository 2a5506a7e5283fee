/*
 * Binds a slider page layout into SliderPageBinding: an ImageView, a RoundedImageView, a
 * SliderView and four TextViews. It has no variables to bind. mapBindings fills eight slots, and
 * the private constructor passes slots 1 to 7 to the superclass while keeping the root from slot 0
 * here. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags, which is non-zero
 * from construction until the first executeBindings.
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
import com.elrino.artimindchatbox.widget.SliderView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SliderBinding2 extends SliderPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids fill slots 1 to 7; slot 0 is the root, found without an id entry.
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.P3, 1);
        sViewsWithIds.put(R.id.d7, 2);
        sViewsWithIds.put(R.id.r3, 3);
        sViewsWithIds.put(R.id.wb, 4);
        sViewsWithIds.put(R.id.U9, 5);
        sViewsWithIds.put(R.id.t9, 6);
        sViewsWithIds.put(R.id.zb, 7);
    }

    /**
     * Holds the root ConstraintLayout from slot 0, which the superclass does not receive.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public SliderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus seven ids; a new id at slot 8 would need 9.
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
        // Accepts every variable id as handled and stores nothing, since the layout declares no
        // variables here.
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

    private SliderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four TextViews are taken from slots 6, 5, 4 and 7 in that order. Because they share
        // a type, a wrong slot compiles and only shows as text in the wrong view.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RoundedImageView) bindings[1], (SliderView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the scheduled rebind finds the binding already recorded on its
        // root.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
