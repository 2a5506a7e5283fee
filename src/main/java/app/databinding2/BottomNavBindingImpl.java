/*
 * Binds a layout holding a bottom navigation view, a fragment container, an image view, a frame
 * layout and a root constraint layout to MainActivityBinding. The public constructor has
 * mapBindings gather six slots. The private one casts those slots into the base class's view
 * fields and wraps slot 2 in a BindingHelper. The layout declares no variables, so binding only
 * moves pendingFlags between set and cleared.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrino.artimindchatbox.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewbinding.BindingHelper;

public class BottomNavBindingImpl extends MainActivityBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   /**
    * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
    * clears it.
    */
   private long pendingFlags = -1L;

   @Nullable
   private final BindingHelper rootHelper;

   public BottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
   }

   protected void executeBindings() {
      synchronized (this) {
         pendingFlags = 0L;
      }
   }

   public boolean hasPendingBindings() {
      synchronized (this) {
         if (pendingFlags != 0L) {
            return true;
         }
      }
      return false;
   }

   public void invalidateAll() {
      synchronized (this) {
         pendingFlags = 1L;
      }
      requestRebind();
   }

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   static {
      includedLayouts = null;
      // Only ids listed here get a fixed slot; slots 1 and 2 have no entry and are filled by
      // mapBindings from the views' tags.
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.fragment_container, 3);
      viewIdMap.put(R.id.navImage, 4);
      viewIdMap.put(R.id.bottomNavigation, 5);
   }

   private BottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      super(bindingComponent, root, 0, (BottomNavigationView)binds[5], (FrameLayout)binds[1], (ImageView)binds[4], (ConstraintLayout)binds[0], (FragmentContainerView)binds[3]);
      this.frAds.setTag((Object)null);
      this.headerLayout.setTag((Object)null);
      Object tmpView = binds[2];
      // Slot 2 is null when the inflated layout has no such view, and then rootHelper stays null.
      this.rootHelper = tmpView != null ? BindingHelper.from((View)tmpView) : null;
      this.setRootTag(root);
      this.invalidateAll();
   }
}
