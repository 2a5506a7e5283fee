/*
 * Data binding for a frame item layout with no variables and no observed fields, so
 * executeBindings only clears the dirty flag. mapBindings fills ten slots: index 0 is the
 * ConstraintLayout root, index 1 is a FrameLayout found by tag, and indices 2 to 9 come from
 * viewIdMap. The private constructor casts each slot into the base class fields and wraps slot 2
 * with FrameIncludeBinding.bind.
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

public class FrameItemBinding2 extends FrameItemBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.R4, 2);
    viewIdMap.put(R.id.V2, 3);
    viewIdMap.put(R.id.ub, 4);
    viewIdMap.put(R.id.ga, 5);
    viewIdMap.put(R.id.ja, 6);
    viewIdMap.put(R.id.Q5, 7);
    viewIdMap.put(R.id.E2, 8);
    viewIdMap.put(R.id.xa, 9);
  }

  /**
   * Starts with all bits set until the constructor's invalidateAll lowers it to 1.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public FrameItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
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
    // With a local field count of 0 there are no observed objects, so no change can trigger a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private FrameItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.ImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , bindings[2] != null ? FrameIncludeBinding.bind((View)bindings[2]) : null
      , (LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the tag that mapBindings used to find this view. The root's tag is cleared the same
    // way below.
    this.flNativeAds.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

}
