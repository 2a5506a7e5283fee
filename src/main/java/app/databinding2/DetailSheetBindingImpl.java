/*
 * Maps a sheet layout with a title and two blocks of text views onto DetailSheetBinding.
 * mapBindings fills eleven slots: ten are keyed by id through viewIdMap, and slot 0 holds the
 * ConstraintLayout kept as rootLayout. The private constructor casts and reorders them for the
 * base constructor. The layout has no variables or observed fields, so executeBindings just clears
 * pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class DetailSheetBindingImpl extends DetailSheetBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final ConstraintLayout rootLayout;

   private long pendingFlags = -1L;

   public DetailSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
       @NonNull View root) {
      // The count 11 covers slot 0 plus slots 1 to 10 from viewIdMap.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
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

   /**
    * Sets a single bit and asks requestRebind to schedule executeBindings, which resets the flags
    * to 0.
    */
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
      viewIdMap.put(R.id.titleText, 1);
      viewIdMap.put(R.id.detailTopLayout, 2);
      viewIdMap.put(R.id.detailTopTitle, 3);
      viewIdMap.put(R.id.detailTopSubtitle, 4);
      viewIdMap.put(R.id.detailTopValue, 5);
      viewIdMap.put(R.id.detailTopExtra, 6);
      viewIdMap.put(R.id.detailBottomLayout, 7);
      viewIdMap.put(R.id.detailBottomTitle, 8);
      viewIdMap.put(R.id.detailBottomSubtitle, 9);
      viewIdMap.put(R.id.detailBottomValue, 10);
   }

   private DetailSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // Slot 10, R.id.detailBottomValue, is fifth in the call, after the two layouts and slots 9
      // and 8; all text views are TextView, so order alone decides which base field gets each.
      super(bindingComponent, root, 0, (ConstraintLayout)binds[7], (ConstraintLayout)binds[2], (TextView)binds[9], (TextView)binds[8], (TextView)binds[10], (TextView)binds[5], (TextView)binds[6], (TextView)binds[4], (TextView)binds[3], (TextView)binds[1]);
      this.rootLayout = (ConstraintLayout)binds[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
