/*
 * Concrete binding for item_result_photo_us built on CardLottieBinding. mapBindings fills a
 * five-slot array, with the root ConstraintLayout in slot 0 and slots 1 to 4 filled by id. The
 * constructor hands slots 1 to 4 to the parent in its argument order. It has no variables and
 * observes no fields, so after construction its only state is mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings tests and executeBindings clears under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/item_result_photo_us_0.
 */
public class CardLottieBinding2 extends CardLottieBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts in the private constructor, from cardView at 1
        // cast to CardView through imgReload at 4 cast to ImageView.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.lottieView, 3);
        sViewsWithIds.put(R.id.imgReload, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardLottieBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardLottieBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the four casts follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings matched on the root; the child views are reached
        // through the fields.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones start value, so a rebind stays pending until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and true is returned for any id.
            return variableSet;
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
            // Zeroing under the lock ends the pending state; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
