/*
 * Connects a ConstraintLayout-rooted item layout to ItemBannerBinding through data binding.
 * mapBindings gathers six slots, and the private constructor casts slots 1 to 5 to a TextView, a
 * ConstraintLayout, two ImageViews and a LinearLayout for the base class, keeping slot 0 as the
 * root here. With no variables or observed fields, executeBindings only clears pendingFlags, and
 * invalidateAll sets it to 1 and requests a rebind.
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

public class ThumbnailItemBinding extends ItemBannerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps IDs to slots 1 to 5; slot 0 is not listed and is held as rootLayout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Non-zero while a rebind is pending, guarded by this object's lock; starts at -1 so the
     * binding begins dirty.
     */
    private long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.N2, 1);
        viewsWithIds.put(R.id.t1, 2);
        viewsWithIds.put(R.id.b6, 3);
        viewsWithIds.put(R.id.r3, 4);
        viewsWithIds.put(R.id.g0, 5);
    }
    public ThumbnailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals slot 0 plus the five mapped IDs, so it must grow with any ID added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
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
     * Returns false for every field, since localFieldCount is 0 and nothing is observed.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order: R.id.g0 was put at
        // slot 5, so bindings[5] is the TextView passed first. A mismatched view type makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[4],
            (android.widget.LinearLayout) bindings[3]
        );
        // Slot 0 must be a ConstraintLayout; its tag is cleared and the root tagged before
        // invalidateAll requests the first rebind.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
