/*
 * Binds a variable-free card layout whose root is a ShimmerFrameLayout, mapping six child ids to
 * slots and passing all seven views to the parent binding. The single dirtyFlags field, read and
 * written under the instance lock, tracks whether a pass is pending. With no variables or observed
 * fields, a pass only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerCardBinding2 extends ShimmerCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.z1, 1);
        viewIdMap.put(R.id.b, 2);
        viewIdMap.put(R.id.e, 3);
        viewIdMap.put(R.id.R8, 4);
        viewIdMap.put(R.id.c, 5);
        // Indexes 1 to 6 plus root slot 0 account for the 7 slots requested below, so adding an id
        // means raising that count.
        viewIdMap.put(R.id.d, 6);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    public ShimmerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,mapBindings(bindingComponent, root, 7,
                includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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

    private ShimmerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. Each slot
        // from 0 to 6 is used exactly once, and a view whose class differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (CardView) bindings[1]
                , (ShimmerFrameLayout) bindings[0]
                , (TextView) bindings[4]
        );
        // shimmerContainer is slot 0. Its lookup tag is cleared before setRootTag ties this binding
        // to the root.
        this.shimmerContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
