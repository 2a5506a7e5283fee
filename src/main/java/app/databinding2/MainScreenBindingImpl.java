/*
 * Binds a screen layout with tabs, a ViewPager2, a RecyclerView, a Lottie animation and two
 * included layouts to OnboardingBinding. mapBindings fills 21 slots: slots 2 and 3 hold the
 * included BannerCountdownBinding2 and NativeAdLoadingBinding, and slots 4 to 20 come from
 * viewIdMap. onFieldChange routes local field 0 to onBannerChanged and 1 to onShimmerChanged,
 * which set pendingFlags bits 1 and 2, while invalidateAll sets bit 4. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner also forward to both contained bindings.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public class MainScreenBindingImpl extends OnboardingBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   /**
    * Bits: 1 for a banner change, 2 for a shimmer change, 4 from invalidateAll; -1 sets them all,
    * so work is pending until the first executeBindings.
    */
   private long pendingFlags = -1L;

   public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
   }

   /**
    * Only field id 0 counts: bit 2 is ORed in without clearing others, so after a banner change
    * (1) the flags read 3; other ids return false.
    */
   private boolean onShimmerChanged(NativeAdLoadingBinding ShimmerBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            pendingFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   private boolean onBannerChanged(BannerCountdownBinding2 BannerBinding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            pendingFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Flags are cleared under the lock before the contained bindings run, so a change reported
    * during their execution leaves a bit set.
    */
   protected void executeBindings() {
      synchronized (this) {
         pendingFlags = 0L;
      }
      executeBindingsOn(includedBinding);
      executeBindingsOn(headerBinding);
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         if (pendingFlags != 0L) {
            return true;
         }
      }

      // Pending work in either contained binding counts for this screen even when its own flags
      // are 0.
      if (includedBinding.hasPendingBindings()) {
         return true;
      } else {
         if (headerBinding.hasPendingBindings()) {
            return true;
         } else {
            return false;
         }
      }
   }

   public void invalidateAll() {
      synchronized (this) {
         pendingFlags = 4L;
      }
      includedBinding.invalidateAll();
      headerBinding.invalidateAll();
      requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onBannerChanged((BannerCountdownBinding2)object, fieldId);
         case 1:
            return onShimmerChanged((NativeAdLoadingBinding)object, fieldId);
         default:
            return false;
      }
   }

   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      includedBinding.setLifecycleOwner(lifecycleOwner);
      headerBinding.setLifecycleOwner(lifecycleOwner);
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   static {
      includedLayouts = new ViewDataBinding.IncludedLayouts(21);
      // The first argument is the slot of the view containing the include: slot 0 holds
      // layout_banner_countdown, bound at slot 2, and slot 1 holds custom_native_shimmer_result,
      // bound at slot 3.
      includedLayouts.setIncludes(0, new String[]{"layout_banner_countdown"}, new int[]{2}, new int[]{R.layout.layout_banner_countdown});
      includedLayouts.setIncludes(1, new String[]{"custom_native_shimmer_result"}, new int[]{3}, new int[]{R.layout.custom_native_shimmer_result});
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.mainHeaderLayout, 4);
      viewIdMap.put(R.id.mainHeaderImage, 5);
      viewIdMap.put(R.id.mainHeaderTitle, 6);
      viewIdMap.put(R.id.mainTabLayout, 7);
      viewIdMap.put(R.id.mainFirstTab, 8);
      viewIdMap.put(R.id.mainSecondTab, 9);
      viewIdMap.put(R.id.mainScrollView, 10);
      viewIdMap.put(R.id.mainScrollContent, 11);
      viewIdMap.put(R.id.mainViewPager, 12);
      viewIdMap.put(R.id.mainContentLayout, 13);
      viewIdMap.put(R.id.mainBlankView, 14);
      viewIdMap.put(R.id.mainBottomLayout, 15);
      viewIdMap.put(R.id.mainBottomText, 16);
      viewIdMap.put(R.id.mainBottomImage, 17);
      viewIdMap.put(R.id.mainRecyclerView, 18);
      viewIdMap.put(R.id.mainActionLayout, 19);
      viewIdMap.put(R.id.mainLottieView, 20);
   }

   private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // The local field count 2 matches the two cases in onFieldChange; slots 3 and 2 are cast to
      // binding types because mapBindings stored the included bindings there, not views.
      super(bindingComponent, root, 2, (ConstraintLayout)binds[19], (ConstraintLayout)binds[4], (ScrollView)binds[10], (ConstraintLayout)binds[11], (ConstraintLayout)binds[0], (ConstraintLayout)binds[13], (ConstraintLayout)binds[15], (NativeAdLoadingBinding)binds[3], (FrameLayout)binds[1], (ImageView)binds[5], (ImageView)binds[17], (BannerCountdownBinding2)binds[2], (LottieAnimationView)binds[20], (RecyclerView)binds[18], (TabLayout)binds[7], (TabItem)binds[8], (TabItem)binds[9], (TextView)binds[6], (TextView)binds[16], (View)binds[14], (ViewPager2)binds[12]);
      this.bottomLayout.setTag((Object)null);
      // Each included binding gets this binding as its container, so its rebind requests are
      // routed through this one.
      this.setContainedBinding((ViewDataBinding)this.headerBinding);
      this.frAds.setTag((Object)null);
      this.setContainedBinding((ViewDataBinding)this.includedBinding);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
