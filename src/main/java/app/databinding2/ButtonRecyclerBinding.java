/*
 * Binds a layout holding a Button and a RecyclerView for ListBindingBase. mapBindings fills three
 * slots: slot 0 is the root ConstraintLayout, kept here privately, and slots 1 and 2 come from the
 * two ids registered below. The constructor ends with invalidateAll, so a rebind is queued at
 * once, even though executeBindings only clears pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * ButtonRecycler - Auto-generated binding
 */
public class ButtonRecyclerBinding extends ListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        sparseIds.put(R.id.L, 1);
        sparseIds.put(R.id.J6, 2);
    }

    private long pendingFlags = -1;

   // views
    @NonNull
    private final ConstraintLayout root;

    public ButtonRecyclerBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        // The 3 is the slot count and must cover the highest slot in sparseIds plus one, here 2 +
        // 1.
        this(objComponent, root, mapBindings(objComponent, root, 3, includes, sparseIds));
    }

    private ButtonRecyclerBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        super(objComponent, root, 0
            , (Button) objList[1]
            , (RecyclerView) objList[2]
        );
        this.root = (ConstraintLayout) objList[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses; any nonzero value makes
                // hasPendingBindings true.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
