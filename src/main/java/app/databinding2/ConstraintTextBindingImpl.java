/*
 * Binds a ConstraintLayout holding four text views to the TextPanelBinding base, finding them with
 * a single mapBindings walk keyed by the id table below. There are no variables or observed
 * fields, so the only runtime state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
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

public class ConstraintTextBindingImpl extends TextPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Every bit is set until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Four ids fill slots 1 to 4; slot 0 is always the root.
        views.put(R.id.ub, 1);
        views.put(R.id.ga, 2);
        views.put(R.id.X9, 3);
        views.put(R.id.Db, 4);
        sViewsWithIds = views;
    }

    public ConstraintTextBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConstraintTextBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Text views are passed as slots 3, 2, 1, 4 to match the base constructor's parameter
        // order.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4]);

        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        this.root.setTag(null);

        // Attaches this binding to its root view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the library to run the pending bind later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // With no declared variables, the call ignores its arguments and returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
