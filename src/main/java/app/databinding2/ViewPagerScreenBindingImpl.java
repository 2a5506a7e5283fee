/*
 * Binds a pager screen with no data variables. The public constructor has mapBindings fill a
 * ten-slot array: the root at slot 0, a FrameLayout at slot 1, an included layout at slot 2, and
 * seven views found by ID. The private constructor casts the slots into the
 * ViewPagerScreenBinding2 fields and wraps slot 2 in a ShimmerFramesBinding. Rebinding uses one
 * dirty-flag word under the object's monitor, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ViewPagerScreenBindingImpl extends ViewPagerScreenBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 3 to 9. Slots 0 to 2 have no entry and are filled without an ID lookup,
        // which makes ten slots in all.
        sViewsWithIds.put(R.id.fc, 3);
        sViewsWithIds.put(R.id.k, 4);
        sViewsWithIds.put(R.id.Pc, 5);
        sViewsWithIds.put(R.id.D9, 6);
        sViewsWithIds.put(R.id.ib, 7);
        sViewsWithIds.put(R.id.hc, 8);
        sViewsWithIds.put(R.id.xb, 9);
    }
    @Nullable
    private final ShimmerFramesBinding includedLayout;

    public ViewPagerScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPagerScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots. For example, slot 4 is passed
        // first as a plain View and the root in slot 0 second as the ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the tags on the root and the frame layout once mapping is done.
        this.rootLayout.setTag(null);
        this.frameLayout.setTag(null);
        Object containedBinding0 =  bindings[2];
        // ShimmerFramesBinding.bind runs only when slot 2 holds a view; otherwise the field is
        // null.
        this.includedLayout = containedBinding0 != null ? ShimmerFramesBinding.bind((View) containedBinding0) : null;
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
        // Reports true for any ID and stores nothing, because no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions to push into the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
