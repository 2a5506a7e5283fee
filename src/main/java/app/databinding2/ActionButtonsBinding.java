/*
 * Binds a layout whose root is a ConstraintLayout and passes six views found by id to the
 * BaseActionBinding constructor. The layout has no variables or observed fields, so binding work
 * comes down to tracking a dirty flag. The public constructor runs mapBindings over the root to
 * fill a seven-slot array. The private constructor casts each slot to its view type, clears the
 * root tag and schedules a first rebind. invalidateAll, hasPendingBindings and executeBindings
 * share pendingFlags under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * ActionButtons - Auto-generated binding
 */
public class ActionButtonsBinding extends BaseActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        // Each entry sends the view with that id to the given slot of the array mapBindings
        // returns; slot 0 is left for the root.
        sparseIds.put(R.id.T3, 1);
        sparseIds.put(R.id.ub, 2);
        sparseIds.put(R.id.t9, 3);
        sparseIds.put(R.id.a1, 4);
        sparseIds.put(R.id.m0, 5);
        sparseIds.put(R.id.T, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long pendingFlags = -1;

   // views
    @NonNull
    private final ConstraintLayout root;

    public ActionButtonsBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 7, includes, sparseIds));
    }

    private ActionButtonsBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        super(objComponent, root, 0
            , (AppCompatButton) objList[6]
            , (AppCompatButton) objList[5]
            , (LinearLayout) objList[4]
            , (ImageView) objList[1]
            , (TextView) objList[3]
            , (TextView) objList[2]
        );
        this.root = (ConstraintLayout) objList[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
