/*
 * Connects a section layout with two text views, a LinearLayoutCompat container and a RecyclerView
 * to RecyclerListBinding3. mapBindings fills five slots: four come from viewIdMap, and slot 0 is
 * the ConstraintLayout kept as rootLayout. The private constructor hands the other four to the
 * base. Without variables or observed fields, binding consists of setting pendingFlags in
 * invalidateAll and clearing them in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class ListSectionBindingImpl extends RecyclerListBinding3 {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final ConstraintLayout rootLayout;

   private long pendingFlags = -1L;

   public ListSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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

   /**
    * No fields are observed, since the base gets a local field count of 0, so any change report is
    * declined.
    */
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.sectionTitle, 1);
      viewIdMap.put(R.id.sectionSubtitle, 2);
      viewIdMap.put(R.id.sectionContainer, 3);
      viewIdMap.put(R.id.listRecyclerView, 4);
   }

   private ListSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // R.id.sectionSubtitle (slot 2) precedes R.id.sectionTitle (slot 1) here, matching the
      // base's parameter order rather than slot order.
      super(bindingComponent, root, 0, (LinearLayoutCompat)binds[3], (RecyclerView)binds[4], (TextView)binds[2], (TextView)binds[1]);
      this.rootLayout = (ConstraintLayout)binds[0];
      // rootLayout's tag is reset to null once mapBindings has read it.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
