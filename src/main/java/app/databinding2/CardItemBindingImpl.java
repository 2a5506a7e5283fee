/*
 * Connects a card item layout to CardItemBinding4 without any bound variables. The public
 * constructor has mapBindings collect nine slots: viewIdMap places views with ids at slots 1 to 8,
 * and slot 0 is the ConstraintLayout kept as rootLayout. The private constructor casts each slot
 * to the type the base expects. executeBindings only clears pendingFlags, so binding changes no
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CardItemBindingImpl extends CardItemBinding4 {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final ConstraintLayout rootLayout;

   /**
    * -1 sets every bit, so a fresh binding reports pending work until its first executeBindings.
    */
   private long pendingFlags = -1L;

   public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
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

   /**
    * Any variable id is accepted and the value discarded; the result is always true.
    */
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.cardContentLayout, 1);
      viewIdMap.put(R.id.cardIcon, 2);
      viewIdMap.put(R.id.cardLabel, 3);
      viewIdMap.put(R.id.cardImageContainer, 4);
      viewIdMap.put(R.id.cardImage, 5);
      viewIdMap.put(R.id.titleText, 6);
      viewIdMap.put(R.id.cardSubtitle, 7);
      viewIdMap.put(R.id.cardActionLayout, 8);
   }

   private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // Slots reach the base in its parameter order, not slot order: for example R.id.titleText is
      // slot 6, yet it is passed last as a TextView, after slot 7.
      super(bindingComponent, root, 0, (LinearLayout)binds[8], (ConstraintLayout)binds[1], (CardView)binds[4], (ImageView)binds[2], (ImageView)binds[5], (TextView)binds[3], (TextView)binds[7], (TextView)binds[6]);
      this.rootLayout = (ConstraintLayout)binds[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
