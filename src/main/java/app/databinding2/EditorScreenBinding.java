/*
 * Connects a ConstraintLayout-rooted screen to ImageEditBindingBase through data binding. The
 * public constructor has ViewDataBinding.mapBindings gather sixteen view slots, and the private
 * constructor casts them to LinearLayouts, Guidelines, ImageViews, a RecyclerView, TextViews and a
 * ViewPager for the base class. With no variables or observed fields, executeBindings only resets
 * pendingFlags to 0. invalidateAll sets it to 1 and requests a rebind; the constructor calls
 * invalidateAll last so the first pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class EditorScreenBinding extends ImageEditBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigns IDs to slots 1 through 15 of the mapBindings result; slot 0 is absent here and is
     * taken as the root layout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Non-zero while a rebind is pending, read and written only under this object's lock; starts
     * at -1 so the binding begins dirty.
     */
    private long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.W0, 1);
        viewsWithIds.put(R.id.V2, 2);
        viewsWithIds.put(R.id.u7, 3);
        viewsWithIds.put(R.id.q3, 4);
        viewsWithIds.put(R.id.Qc, 5);
        viewsWithIds.put(R.id.T6, 6);
        viewsWithIds.put(R.id.t9, 7);
        viewsWithIds.put(R.id.U5, 8);
        viewsWithIds.put(R.id.e4, 9);
        viewsWithIds.put(R.id.f4, 10);
        viewsWithIds.put(R.id.i4, 11);
        viewsWithIds.put(R.id.h4, 12);
        viewsWithIds.put(R.id.g4, 13);
        viewsWithIds.put(R.id.k2, 14);
        viewsWithIds.put(R.id.l2, 15);
    }
    public EditorScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 equals slot 0 plus the fifteen mapped IDs; an extra ID in viewsWithIds needs a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
    /**
     * Returns false for every field, since localFieldCount is 0 and nothing is observed, so no
     * field change requests a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    /**
     * Takes any variable id, ignores the value and returns true.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    private EditorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: R.id.W0 at slot 1 gives the
        // LinearLayout passed first, and R.id.k2 and R.id.l2 at slots 14 and 15 give the two
        // Guidelines passed next. A type mismatch in the layout throws ClassCastException here.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[1],
            (androidx.constraintlayout.widget.Guideline) bindings[14],
            (androidx.constraintlayout.widget.Guideline) bindings[15],
            (android.widget.ImageView) bindings[2],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[13],
            (android.widget.ImageView) bindings[12],
            (android.widget.ImageView) bindings[11],
            (android.widget.LinearLayout) bindings[8],
            (androidx.recyclerview.widget.RecyclerView) bindings[6],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[7],
            (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        // Slot 0 must be a ConstraintLayout; its tag is cleared and the root tagged before
        // invalidateAll requests the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
