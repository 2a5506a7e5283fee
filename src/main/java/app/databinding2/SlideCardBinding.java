/*
 * Data binding for a card layout with two buttons, two TextViews and an ImageSlideView, with no
 * variables or observed fields. mapBindings fills six slots: 0 is the ConstraintLayout root and 1
 * to 5 come from viewIdMap. The private constructor casts them into the base class. pendingFlags
 * is the only state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.ImageSlideView;

public class SlideCardBinding extends SlideCardBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ub, 1);
    viewIdMap.put(R.id.m9, 2);
    viewIdMap.put(R.id.Ub, 3);
    viewIdMap.put(R.id.J, 4);
    viewIdMap.put(R.id.i0, 5);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll lowers it to 1.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public SlideCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the highest slot index, 5, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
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
    // No local fields are observed, so nothing can request a rebind through this path.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private SlideCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 goes first and slot 3 last, so parameter order differs from slot order.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[4]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (ImageSlideView) bindings[3]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
