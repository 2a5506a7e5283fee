/*
 * Binds a tabbed screen to TabsScreenBinding, with a ViewPager2, TabLayout, CardView,
 * RecyclerView, button, image and five text views. mapBindings gathers thirteen slots: slot 0 is
 * the ConstraintLayout kept as rootLayout, and slots 1 to 12 are placed by viewIdMap. The private
 * constructor casts them into the base's parameter order. No variables or observed fields exist,
 * so the flag cycle is all that binding does.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.artimindchatbox.R;
import com.google.android.material.tabs.TabLayout;

public class TabsScreenBindingImpl extends TabsScreenBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final ConstraintLayout rootLayout;

   private long pendingFlags = -1L;

   public TabsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Thirteen slots: the root at 0 plus twelve ids numbered 1 to 12.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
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
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.tabsViewPager, 1);
      viewIdMap.put(R.id.tabsCard, 2);
      viewIdMap.put(R.id.tabsTitle, 3);
      viewIdMap.put(R.id.tabLayout, 4);
      viewIdMap.put(R.id.tabsImage, 5);
      viewIdMap.put(R.id.tabsCaption, 6);
      viewIdMap.put(R.id.tabsRecyclerView, 7);
      viewIdMap.put(R.id.tabsButton, 8);
      viewIdMap.put(R.id.tabsNote, 9);
      viewIdMap.put(R.id.tabsBottomLayout, 10);
      viewIdMap.put(R.id.tabsSummary, 11);
      viewIdMap.put(R.id.tabsFooter, 12);
   }

   private TabsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // The five TextView arguments come from slots 9, 3, 12, 11 and 6 in that order; since they
      // share a type, only this order links each id, such as R.id.tabsNote in slot 9, to its base
      // field.
      super(bindingComponent, root, 0, (Button)binds[8], (CardView)binds[2], (ImageView)binds[5], (LinearLayout)binds[10], (RecyclerView)binds[7], (TabLayout)binds[4], (TextView)binds[9], (TextView)binds[3], (TextView)binds[12], (TextView)binds[11], (TextView)binds[6], (ViewPager2)binds[1]);
      this.rootLayout = (ConstraintLayout)binds[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      // invalidateAll sets pendingFlags to 1 and requests the first rebind; executeBindings later
      // resets it to 0.
      this.invalidateAll();
   }
}
