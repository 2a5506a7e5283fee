/*
 * Binds a toolbar-style layout into HeaderRowBinding. The layout holds a FrameLayout, an
 * AppCompatImageView, an optional nested NativeAdLayoutBinding, a LinearLayout, a RelativeLayout
 * and two TextViews. It has no variables to bind. The public constructor maps eight slots, and the
 * private one casts them, binds the nested layout if its view exists and clears the lookup tags.
 * The dirty flag is set at construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ToolbarContentBinding extends HeaderRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 7. Slot 0 (the root) and slot 1 have no id entry and are found by
        // tag instead.
        SparseIntArray array = new SparseIntArray();
        sViewsWithIds = array;
        array.put(R.id.R4, 2);
        sViewsWithIds.put(R.id.F5, 3);
        sViewsWithIds.put(R.id.r8, 4);
        sViewsWithIds.put(R.id.F6, 5);
        sViewsWithIds.put(R.id.y8, 6);
        sViewsWithIds.put(R.id.V2, 7);
    }

    /**
     * Holds the root from slot 0, which the superclass does not receive.
     */
    @NonNull
    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ToolbarContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must be one more than the highest slot, 7, listed above.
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

    private ToolbarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped by NativeAdLayoutBinding.bind only when that view exists, so the
        // superclass gets null when the layout lacks it.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[7], bindings[2] != null ? NativeAdLayoutBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[3], (RelativeLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
        // Views found by tag keep that tag until it is cleared, so both the frame and the root
        // have theirs removed here.
        this.frame.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
