/*
 * Binds a result layout whose root LinearLayout contains fourteen id'd views and two included
 * layouts. The constructor walks the tree into a 17-slot array and hands slots 1 to 16 to the
 * superclass by position. It then registers priceTag and prompt as contained bindings.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to those two, so
 * rebinding this binding also refreshes them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/fragment_photo_result_0.
 */
public class ResultBindingImpl extends ItemCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 17 covers index 0 for the root, 1 to 14 for the id'd views and 15 to 16 for
        // the includes. For example, view_generate_error's binding lands in slot 15 and
        // view_unlock_result's in slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"view_generate_error", "view_unlock_result"},
            new int[] {15, 16},
            new int[] {R.layout.view_generate_error, R.layout.view_unlock_result});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.imgResult, 3);
        sViewsWithIds.put(R.id.imageCard, 4);
        sViewsWithIds.put(R.id.secondaryCard, 5);
        sViewsWithIds.put(R.id.badge, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.group, 9);
        sViewsWithIds.put(R.id.footerLayout, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.primaryButton, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (CardView) bindings[4]
            , (CardView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (Group) bindings[9]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (LinearTextBinding) bindings[15]
            , (ActionItemBinding) bindings[16]
            );
        // Marked as contained, a rebind request from priceTag or prompt is passed up to this
        // binding instead of being scheduled on its own.
        setContainedBinding(this.priceTag);
        setContainedBinding(this.prompt);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the children too makes a full rebind refresh their views, not just this
        // binding's flag.
        priceTag.invalidateAll();
        prompt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, so callers waiting on this binding also
        // wait on them.
        if (priceTag.hasPendingBindings()) {
            return true;
        }
        if (prompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any LiveData bound inside priceTag and prompt observes the same owner as
        // this binding.
        priceTag.setLifecycleOwner(lifecycleOwner);
        prompt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bindings' pending work in this same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(priceTag);
        executeBindingsOn(prompt);
    }
}
