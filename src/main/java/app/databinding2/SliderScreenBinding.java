/*
 * Concrete data binding for activity_us_subscription_convert_normal that maps eleven id-tagged
 * views and three included layout_sub_item_v1 layouts into the fields of SliderScreenBase. The
 * three included bindings are registered as contained. Invalidation, pending checks, the lifecycle
 * owner and binding execution are all passed on to them, so the screen counts as pending while any
 * card still is. The class has no variables of its own, and its dirty flag is guarded by the
 * instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Binding of layout/activity_us_subscription_convert_normal_0.
 */
public class SliderScreenBinding extends SliderScreenBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5, 6 and 7 under the root at index 0 receive bindings of included
        // layout_sub_item_v1 layouts instead of views; the size 15 covers slots 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_sub_item_v1", "layout_sub_item_v1", "layout_sub_item_v1"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_sub_item_v1, R.layout.layout_sub_item_v1, R.layout.layout_sub_item_v1});
        // The id-mapped views take the remaining slots and skip 5 to 7, so btnContinue lands in
        // slot 8 and featureItem4 in slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.imgBannerTop, 2);
        sViewsWithIds.put(R.id.sliderView, 3);
        sViewsWithIds.put(R.id.tvOfferTitle, 4);
        sViewsWithIds.put(R.id.btnContinue, 8);
        sViewsWithIds.put(R.id.tvTerms, 9);
        sViewsWithIds.put(R.id.tvPrivacy, 10);
        sViewsWithIds.put(R.id.featureItem1, 11);
        sViewsWithIds.put(R.id.featureItem2, 12);
        sViewsWithIds.put(R.id.featureItem3, 13);
        sViewsWithIds.put(R.id.featureItem4, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SliderScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must match the slot range used by both tables above, or the highest slot has no
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SliderScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] to [7] hold included-layout bindings, which is why they are cast to
        // CardItemBinding9; their order gives yearly, weekly and lifetime to match the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SliderView) bindings[3]
            , (TextView) bindings[4]
            , (CardItemBinding9) bindings[5]
            , (CardItemBinding9) bindings[6]
            , (CardItemBinding9) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // Registers each card as a child of this binding, so a rebind requested by a card is
        // handled through this binding's pass.
        setContainedBinding(this.layoutYearly);
        setContainedBinding(this.layoutWeekly);
        setContainedBinding(this.layoutLifetime);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before the cards are invalidated, so the single
                // requestRebind below covers this binding and all three cards.
                mDirtyFlags = 0x1L;
        }
        layoutYearly.invalidateAll();
        layoutWeekly.invalidateAll();
        layoutLifetime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first; failing that, the screen is pending if any
        // card still has pending work.
        if (layoutYearly.hasPendingBindings()) {
            return true;
        }
        if (layoutWeekly.hasPendingBindings()) {
            return true;
        }
        if (layoutLifetime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each card so the included layouts follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutYearly.setLifecycleOwner(lifecycleOwner);
        layoutWeekly.setLifecycleOwner(lifecycleOwner);
        layoutLifetime.setLifecycleOwner(lifecycleOwner);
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
            // Reads and zeroes the flag in one locked step, so an invalidateAll that arrives
            // afterwards is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each card's pending bindings within this pass, in yearly, weekly, lifetime order,
        // after this binding's own flag has been cleared.
        executeBindingsOn(layoutYearly);
        executeBindingsOn(layoutWeekly);
        executeBindingsOn(layoutLifetime);
    }
}
