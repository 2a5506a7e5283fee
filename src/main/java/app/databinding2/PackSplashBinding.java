/*
 * Binds a pack subscription splash screen that includes the same item_pack_sub_splash layout three
 * times, held as layoutWeekly, layoutYearly and layoutLifetime. mapBindings fills a 19-slot array,
 * and the three item bindings are registered as children. Invalidation, pending checks, the
 * lifecycle owner and rebinds are each forwarded to all three. dirtyFlags gives local fields 0 to
 * 2 the bits 1, 2 and 4, and uses 8 for a full invalidation. With no variables, executeBindings
 * just clears the bits and rebinds the children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

public class PackSplashBinding extends PackSplashBindingBase {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(19);
        // bindings 2, 3 and 4 are item_pack_sub_splash layouts included into binding 1
        INCLUDES.setIncludes(1,
                new String[] {"item_pack_sub_splash", "item_pack_sub_splash", "item_pack_sub_splash"},
                new int[] {2, 3, 4},
                new int[] {R.layout.L1, R.layout.L1, R.layout.L1});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.O2, 5);
        VIEW_IDS.put(R.id.e7, 6);
        VIEW_IDS.put(R.id.V2, 7);
        VIEW_IDS.put(R.id.ub, 8);
        VIEW_IDS.put(R.id.J5, 9);
        VIEW_IDS.put(R.id.D8, 10);
        VIEW_IDS.put(R.id.F8, 11);
        VIEW_IDS.put(R.id.G8, 12);
        VIEW_IDS.put(R.id.E8, 13);
        VIEW_IDS.put(R.id.c0, 14);
        VIEW_IDS.put(R.id.c9, 15);
        VIEW_IDS.put(R.id.O5, 16);
        VIEW_IDS.put(R.id.pb, 17);
        VIEW_IDS.put(R.id.Da, 18);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts all-set; invalidateAll in the constructor narrows it to 8.
     */
    private long dirtyFlags = -1L;

    public PackSplashBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 19 slots: the root at 0, the host of the three includes at 1, the included bindings at 2
        // to 4, and ids 5 to 18 from VIEW_IDS.
        this(component, root, mapBindings(component, root, 19, INCLUDES, VIEW_IDS));
    }

    private PackSplashBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the local field count, one per included item, matching cases 0 to 2 in
        // onFieldChange.
        super(component, root, 3
              , (TextView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[9]
              , (LinearLayout) bindings[16], (LinearLayout) bindings[1], (ItemPackSubSplashBinding) bindings[4]
              , (ItemPackSubSplashBinding) bindings[2], (ItemPackSubSplashBinding) bindings[3], (SliderView) bindings[6]
              , (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[12]
              , (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[8]
              );

        this.packContainer.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Each included item is registered as a child binding, so its rebind requests go through
        // this binding's pass.
        setContainedBinding(this.layoutLifetime);
        setContainedBinding(this.layoutWeekly);
        setContainedBinding(this.layoutYearly);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Bit 8 sits above the three per-item bits, so a full invalidation never collides with
            // a single item's flag.
            dirtyFlags = 8L;
        }

        // Resets all three included layouts as well, so a full invalidation refreshes every item
        // and not only this screen's own flag.
        this.layoutWeekly.invalidateAll();

        this.layoutYearly.invalidateAll();

        this.layoutLifetime.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Checked in the order weekly, yearly, lifetime; the first dirty child ends the scan with
        // true.
        if (layoutWeekly.hasPendingBindings()) {
            return true;
        }

        if (layoutYearly.hasPendingBindings()) {
            return true;
        }

        if (layoutLifetime.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;

    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The owner is passed to each included item, so all three observe against the same
        // lifecycle as this screen.
        layoutWeekly.setLifecycleOwner(lifecycleOwner);


        layoutYearly.setLifecycleOwner(lifecycleOwner);


        layoutLifetime.setLifecycleOwner(lifecycleOwner);


    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Cases 0, 1 and 2 each route to one handler; any other local id reaches default and
        // reports no change.
        switch (localFieldId) {

            case 0 :
            {
                return onChangeFirstItem((ItemPackSubSplashBinding) object, fieldId);
            }

            case 1 :
            {
                return onChangeSecondItem((ItemPackSubSplashBinding) object, fieldId);
            }

            case 2 :
            {
                return onChangeThirdItem((ItemPackSubSplashBinding) object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onChangeFirstItem(@Nullable ItemPackSubSplashBinding component, int variable) {

        // Only BR._all counts: a change to the whole item sets bit 1, while a specific property id
        // returns false and leaves the flags alone.
        if (variable == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        else {
            return false;
        }

    }

    private boolean onChangeSecondItem(@Nullable ItemPackSubSplashBinding component, int variable) {

        if (variable == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }

        else {
            return false;
        }

    }

    private boolean onChangeThirdItem(@Nullable ItemPackSubSplashBinding component, int variable) {

        if (variable == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                // Example: the first and third items changing gives 1 | 4 = 5, which
                // hasPendingBindings sees as non-zero.
                dirtyFlags |= 4L;
            }
            return true;
        }

        else {
            return false;
        }

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting before the children run means a change that arrives mid-pass sets a fresh
            // bit rather than being erased.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.layoutWeekly);

        executeBindingsOn(this.layoutYearly);

        executeBindingsOn(this.layoutLifetime);

    }
}
