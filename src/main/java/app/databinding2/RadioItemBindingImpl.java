/*
 * Maps a radio list item layout onto RadioItemBinding: a SimpleDraweeView image, an
 * AppCompatRadioButton, a TextView and a plain View. mapBindings fills five slots: slot 0 is the
 * ConstraintLayout kept as rootLayout, and slots 1 to 4 come from viewIdMap. Nothing is observed
 * or bound, so executeBindings only clears pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RadioItemBindingImpl extends RadioItemBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;

   @Nullable
   private static final SparseIntArray viewIdMap;

   @NonNull
   private final ConstraintLayout rootLayout;

   private long pendingFlags = -1L;

   public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots cover the root plus the four ids listed in viewIdMap.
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

   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   static {
      includedLayouts = null;
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.radioItemView, 1);
      viewIdMap.put(R.id.radioItemImage, 2);
      viewIdMap.put(R.id.radioItemText, 3);
      viewIdMap.put(R.id.radioButton, 4);
   }

   private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
      // The plain View in slot 1 (R.id.radioItemView) is passed last, after the image, radio
      // button and text, following the base constructor's order.
      super(bindingComponent, root, 0, (SimpleDraweeView)binds[2], (AppCompatRadioButton)binds[4], (TextView)binds[3], (View)binds[1]);
      this.rootLayout = (ConstraintLayout)binds[0];
      this.rootLayout.setTag((Object)null);
      // setRootTag stores this binding on the root view so it can later be retrieved from that
      // view.
      this.setRootTag(root);
      this.invalidateAll();
   }
}
