/*
 * Concrete data binding that fills in the view fields declared by GeneratingCardBinding for its
 * layout. The constructor maps the tree into a 13-slot array and passes slots 1 to 12 to the
 * superclass in parameter order, keeping slot 0, the LinearLayout root, for itself. It declares no
 * variables, so rebinding only clears the dirty flags that invalidateAll sets.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of layout/activity_generate_loading_in_0.
 */
public class ActivityGenerateLoadingInBinding extends GeneratingCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the positions the constructor reads from the bindings array.
     * Slots 1 to 8 and 10 to 12 appear, and no id maps to slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameContainer, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.overlayFrame, 5);
        sViewsWithIds.put(R.id.progressFrame, 6);
        sViewsWithIds.put(R.id.thumbnailImage, 7);
        sViewsWithIds.put(R.id.avatarImage, 8);
        sViewsWithIds.put(R.id.animationView, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.statusText, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGenerateLoadingInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indexes 0 to 12: the root at 0 and the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateLoadingInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter type at that position. No id maps to slot
        // 9, and null is passed in that position.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RoundedImageView) bindings[8]
            , null
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapping tag on the root is cleared, and setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one defined bit and asks for
                // executeBindings to be scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the flags start as
            // all ones and invalidateAll keeps them non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any variableId while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the superclass, so there is nothing to observe and every
        // call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock as invalidateAll means an
            // invalidation from another thread is not lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
