/*
 * Connects a ConstraintLayout-rooted screen to CountdownBindingBase through data binding. The
 * public constructor asks ViewDataBinding.mapBindings to collect thirteen view slots, and the
 * private constructor casts each slot to its view type and passes them to the base class. No
 * variables are declared and no fields observed, so executeBindings only clears pendingFlags.
 * invalidateAll marks the binding dirty and requests a rebind, which the constructor does once as
 * its last step.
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

public class CountdownScreenBinding extends CountdownBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots 1 through 12 of the array mapBindings returns; slot 0 is not listed
     * here and is read as the root layout.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty state guarded by this object's lock, where non-zero means a rebind is pending. It
     * starts at -1, invalidateAll sets it to 1 and executeBindings sets it back to 0.
     */
    private long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.M2, 1);
        viewsWithIds.put(R.id.u, 2);
        viewsWithIds.put(R.id.R5, 3);
        viewsWithIds.put(R.id.O, 4);
        viewsWithIds.put(R.id.ya, 5);
        viewsWithIds.put(R.id.r9, 6);
        viewsWithIds.put(R.id.Nb, 7);
        viewsWithIds.put(R.id.C9, 8);
        viewsWithIds.put(R.id.e3, 9);
        viewsWithIds.put(R.id.ub, 10);
        viewsWithIds.put(R.id.s9, 11);
        viewsWithIds.put(R.id.V2, 12);
    }
    public CountdownScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is slot 0 plus the twelve mapped slots, so it must grow with any ID added
        // to viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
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
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    /**
     * Accepts any variable id, ignores the value and returns true.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
    private CountdownScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order. For example R.id.u
        // was put at slot 2, so bindings[2] is cast to AppCompatButton and passed first. A layout
        // view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0,
            (androidx.appcompat.widget.AppCompatButton) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.ImageView) bindings[1],
            (android.widget.ImageView) bindings[12],
            (android.widget.ImageView) bindings[9],
            (android.widget.LinearLayout) bindings[3],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[10],
            (com.elrino.artimindchatbox.widget.CountdownView) bindings[7]
        );
        // Fields are set and the root tagged before invalidateAll, so the binding is complete
        // before a rebind is requested.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
