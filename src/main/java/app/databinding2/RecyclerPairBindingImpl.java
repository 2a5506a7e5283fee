/*
 * Connects a layout of two RecyclerViews inside a LinearLayout to DualListBinding. mapBindings
 * fills three slots: slot 0 is the LinearLayout kept as rootLayout, and slots 1 and 2 hold the
 * RecyclerViews with ids R.id.primaryRecyclerView and R.id.listRecyclerView. With no variables,
 * binding just clears pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class RecyclerPairBindingImpl extends DualListBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final LinearLayout rootLayout;

   private long pendingFlags = -1L;

   public RecyclerPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
   }

   protected void executeBindings() {
      synchronized (this) {
         pendingFlags = 0L;
      }
   }

   /**
    * Stays true after construction until executeBindings runs, because the constructor's
    * invalidateAll sets the flag.
    */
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
      viewIdMap.put(R.id.primaryRecyclerView, 1);
      // Slot numbers belong to this layout alone: R.id.listRecyclerView is slot 2 here, though the
      // same id is slot 4 in ListSectionBindingImpl.
      viewIdMap.put(R.id.listRecyclerView, 2);
   }

   private RecyclerPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // Both arguments are RecyclerView, so the primary list must stay first; swapped slots would
      // still compile.
      super(bindingComponent, root, 0, (RecyclerView)binds[1], (RecyclerView)binds[2]);
      this.rootLayout = (LinearLayout)binds[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
