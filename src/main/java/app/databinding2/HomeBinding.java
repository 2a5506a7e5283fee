/*
 * Binds the home tab screen, which nests two included layouts: a banner countdown binding held as
 * emptyState and a native-ad shimmer binding held as tabBar. mapBindings fills a 22-slot array,
 * and the constructor registers both included bindings as children. Lifecycle, invalidation,
 * pending checks and rebinds are then forwarded to them. dirtyFlags uses bit 1 for emptyState, bit
 * 2 for tabBar and bit 4 for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class HomeBinding extends FragmentTabsBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(22);
        // the banner countdown is included into the root, the shimmer into binding 1
        INCLUDES.setIncludes(0, new String[] {"layout_banner_countdown"}, new int[] {2},
                new int[] {R.layout.a2});
        INCLUDES.setIncludes(1, new String[] {"custom_native_shimmer_result"}, new int[] {3},
                new int[] {R.layout.n0});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.I0, 4);
        VIEW_IDS.put(R.id.L2, 5);
        VIEW_IDS.put(R.id.G7, 6);
        VIEW_IDS.put(R.id.l7, 7);
        VIEW_IDS.put(R.id.n7, 8);
        VIEW_IDS.put(R.id.p7, 9);
        VIEW_IDS.put(R.id.N0, 10);
        VIEW_IDS.put(R.id.R0, 11);
        VIEW_IDS.put(R.id.Tc, 12);
        VIEW_IDS.put(R.id.T0, 13);
        VIEW_IDS.put(R.id.zc, 14);
        VIEW_IDS.put(R.id.l1, 15);
        VIEW_IDS.put(R.id.H7, 16);
        VIEW_IDS.put(R.id.D3, 17);
        VIEW_IDS.put(R.id.A6, 18);
        VIEW_IDS.put(R.id.A0, 19);
        VIEW_IDS.put(R.id.e6, 20);
        VIEW_IDS.put(R.id.vpResult, 21);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4, the
     * full-invalidation bit.
     */
    private long dirtyFlags = -1L;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 22 slots: the root at 0, the shimmer's host at 1, the two included bindings at 2 and 3,
        // and ids 4 to 21 from VIEW_IDS.
        this(component, root, mapBindings(component, root, 22, INCLUDES, VIEW_IDS));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two cases that onFieldChange handles for
        // the included bindings.
        super(component, root, 2
              , (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[4], (ScrollView) bindings[10]
              , (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[13]
              , (ConstraintLayout) bindings[15], (NativeAdLoadingBinding) bindings[3], (FrameLayout) bindings[1]
              , (ImageView) bindings[5], (ImageView) bindings[17], (BannerCountdownBinding2) bindings[2]
              , (LottieAnimationView) bindings[20], (RecyclerView) bindings[18], (TabLayout) bindings[7]
              , (TabItem) bindings[8], (TabItem) bindings[9], (TextView) bindings[6]
              , (TextView) bindings[16], (View) bindings[14], (ViewPager2) bindings[12]
              , (ViewPager2) bindings[21]
              );

        this.emptyLayout.setTag(null);

        // Both included bindings are registered as children here and just below, which ties their
        // rebinds to this binding's pass.
        setContainedBinding(this.tabBar);

        this.fragmentContainer.setTag(null);

        setContainedBinding(this.emptyState);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Bit 4 is the full-invalidation flag; bits 1 and 2 are left for onChangeEmptyState
            // and onChangeTabBar to set.
            dirtyFlags = 4L;
        }

        this.emptyState.invalidateAll();

        this.tabBar.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work when either child is dirty, even if this binding's own flags are
        // clear. For example, dirtyFlags 0 with a changed tabBar still returns true.
        if (emptyState.hasPendingBindings()) {
            return true;
        }

        if (tabBar.hasPendingBindings()) {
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

        emptyState.setLifecycleOwner(lifecycleOwner);


        tabBar.setLifecycleOwner(lifecycleOwner);


    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId 0 belongs to emptyState and 1 to tabBar; any other id falls through and
        // returns false.
        switch (localFieldId) {

            case 0 :
            {
                return onChangeEmptyState((BannerCountdownBinding2) object, fieldId);
            }

            case 1 :
            {
                return onChangeTabBar((NativeAdLoadingBinding) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeEmptyState(@Nullable BannerCountdownBinding2 component, int variable) {

        // Only a whole-object change (BR._all) sets bit 1; any specific property id is ignored and
        // returns false.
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

    private boolean onChangeTabBar(@Nullable NativeAdLoadingBinding component, int variable) {

        if (variable == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                // Example: with emptyState already dirty (1), this makes dirtyFlags 1 | 2 = 3.
                dirtyFlags |= 2L;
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
            // Flags are cleared inside the lock before the children run. A change that arrives
            // during the pass therefore sets a fresh bit instead of being wiped by this reset.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.emptyState);

        executeBindingsOn(this.tabBar);

    }
}
