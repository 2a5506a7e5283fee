/*
 * Wraps a checkable card layout: one mapBindings pass fills a ten-slot array with the root and
 * nine views found by id. The constructor casts these into the CheckableCardBinding base's fields.
 * No variables or observed fields are bound, so the binding lifecycle only toggles a dirty flag,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CheckableCardBindingImpl extends CheckableCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Ids map to slots 1 to 9 with no gaps, matching the count of 10 passed to mapBindings.
        views.put(R.id.n4, 1);
        views.put(R.id.wa, 2);
        views.put(R.id.p0, 3);
        views.put(R.id.X5, 4);
        views.put(R.id.o8, 5);
        views.put(R.id.z8, 6);
        views.put(R.id.t9, 7);
        views.put(R.id.u8, 8);
        views.put(R.id.s0, 9);
        sViewsWithIds = views;
    }

    public CheckableCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CheckableCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Order follows the base constructor: slot 3 becomes the CardView and slot 9 the checkbox.
        // Changing the id table means checking these indices too.
        super(bindingComponent, root, 0, (CardView) bindings[3], (AppCompatCheckBox) bindings[9], (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);

        this.root = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once its slot has been read.
        this.root.setTag(null);

        // Records this binding on the root view for later lookup.
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind after all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run; a later invalidateAll makes it
            // true again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared, so the call stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields to report changes for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bind has no view updates; resetting the flag marks it done.
            mDirtyFlags = 0;
        }
    }
}
