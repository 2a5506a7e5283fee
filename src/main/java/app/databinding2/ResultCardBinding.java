/*
 * Data binding for a result card layout with no variables or observed fields. mapBindings fills
 * nineteen slots: 0 is the ConstraintLayout root, 1 is a ConstraintLayout absent from viewIdMap
 * and so found by tag, and 2 to 18 come from viewIdMap. The private constructor casts the slots
 * into the base class, wraps slots 2, 3 and 4 as CheckBoxItemBinding instances, then clears tags
 * and calls invalidateAll. pendingFlags is the whole dirty state: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ResultCardBinding extends ResultCardBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    // Slots start at 2 because 0 is the root and 1 is found by tag.
    viewIdMap.put(R.id.V4, 2);
    viewIdMap.put(R.id.W4, 3);
    viewIdMap.put(R.id.X4, 4);
    viewIdMap.put(R.id.O2, 5);
    viewIdMap.put(R.id.V2, 6);
    viewIdMap.put(R.id.ub, 7);
    viewIdMap.put(R.id.J5, 8);
    viewIdMap.put(R.id.G9, 9);
    viewIdMap.put(R.id.Sa, 10);
    viewIdMap.put(R.id.qb, 11);
    viewIdMap.put(R.id.B4, 12);
    viewIdMap.put(R.id.wa, 13);
    viewIdMap.put(R.id.k4, 14);
    viewIdMap.put(R.id.c0, 15);
    viewIdMap.put(R.id.c9, 16);
    viewIdMap.put(R.id.pb, 17);
    viewIdMap.put(R.id.Da, 18);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll lowers it to 1.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ResultCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the highest slot index, 18, plus one; adding an id past 18 needs this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private ResultCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[15]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[12]
      , bindings[2] != null ? CheckBoxItemBinding.bind((View)bindings[2]) : null
      , bindings[3] != null ? CheckBoxItemBinding.bind((View)bindings[3]) : null
      , bindings[4] != null ? CheckBoxItemBinding.bind((View)bindings[4]) : null
      , (LinearLayout) bindings[8]
      , (ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[7]
      );
    // Clears the binding tags that mapBindings used, so no leftover tags remain on these views.
    this.cardLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first executeBindings.
    invalidateAll();
  }

}
