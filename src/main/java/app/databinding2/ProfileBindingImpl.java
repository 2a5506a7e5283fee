/*
 * Wraps a profile layout whose root ConstraintLayout is itself a public field of the
 * ProfileBinding2 base, so this class keeps no separate root reference. One mapBindings pass fills
 * 21 slots: the root at 0, a tagged frame at 1, an included shimmer layout at 2, and seventeen
 * more views found by id at 3 to 19. No variables or observed fields exist, so binding only cycles
 * a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ProfileBindingImpl extends ProfileBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set initially, so the binding reads as pending before the constructor resets
     * the flag to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Slot 2 is an included layout's root, handed to ShimmerLayoutBinding.bind in the
        // constructor; slots 3 to 20 are plain views.
        views.put(R.id.R4, 2);
        views.put(R.id.a6, 3);
        views.put(R.id.V2, 4);
        views.put(R.id.ub, 5);
        views.put(R.id.q3, 6);
        views.put(R.id.Y2, 7);
        views.put(R.id.Cc, 8);
        views.put(R.id.t9, 9);
        views.put(R.id.U5, 10);
        views.put(R.id.e4, 11);
        views.put(R.id.f4, 12);
        views.put(R.id.i4, 13);
        views.put(R.id.h4, 14);
        views.put(R.id.g4, 15);
        views.put(R.id.i1, 16);
        views.put(R.id.g3, 17);
        views.put(R.id.B9, 18);
        views.put(R.id.p, 19);
        views.put(R.id.Qb, 20);
        sViewsWithIds = views;
    }

    public ProfileBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Twenty-one slots: the root, the tagged frame, and the nineteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is passed as clContent, which is the root, and slot 1 as frameContainer. If the
        // included view is absent, the shimmer binding is null.
        super(bindingComponent, root, 0, (FrameLayout) bindings[19], (ConstraintLayout) bindings[0], (FrameLayout) bindings[16], (FrameLayout) bindings[1], (ImageView) bindings[4], (ShapeableImageView) bindings[7], (ImageView) bindings[17], (ImageView) bindings[6], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[13], bindings[2] != null ? ShimmerLayoutBinding.bind((android.view.View) bindings[2]) : null, (LinearLayout) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[18], (MaterialTextView) bindings[5], (android.view.View) bindings[20], (android.view.View) bindings[8]);
        // Both views carried binding tags read by mapBindings. These are cleared now that the
        // slots are filled; clContent is the root, so no separate root clearing is needed.
        clContent.setTag(null);
        frameContainer.setTag(null);

        // Attaches this binding to the root so it can be retrieved from that view.
        this.setRootTag(root);
        // Runs last, after every field is set, marking the binding dirty and requesting a rebind.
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
            // True until executeBindings clears the flag, and true again after any invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No variables are declared; any id is ignored and true returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only bind work is resetting the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
