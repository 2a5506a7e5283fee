/*
 * Binds a ConstraintLayout-rooted layout with four id-mapped TextViews to FourTextBinding. The
 * public constructor has mapBindings fill a five-slot array. The private constructor passes the
 * text views to the superclass, keeps slot 0 as the root, attaches the binding to it and requests
 * the first rebind. No variable or observed field is wired, so the other overrides only record and
 * clear a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class StatsCardBinding extends FourTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        // Slots 1–4 follow slot 0, the root; changing the number of entries here means changing
        // the size 5 passed to mapBindings too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ub, 1);
        sViewsWithIds.put(R.id.ga, 2);
        sViewsWithIds.put(R.id.da, 3);
        sViewsWithIds.put(R.id.gb, 4);
    }


    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * All ones until the constructor's invalidateAll sets 0x1; only executeBindings resets it to
     * zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    public StatsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 4 views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StatsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All four arguments are TextViews, so the compiler does not check their order. The slots
        // go in as 3, 2, 4, 1, and reordering them would compile yet bind the wrong text.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[1]);

        // Initialize mRootView using the object at index 0
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Requests the initial rebind once the root and view fields are assigned.
        invalidateAll();
    }
}
