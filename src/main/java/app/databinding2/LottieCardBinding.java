/*
 * Data binding for a card layout holding a button, images, two Lottie animation views and text,
 * with no variables or observed fields. mapBindings fills eleven slots: 0 is the ConstraintLayout
 * root and 1 to 10 come from viewIdMap. The private constructor casts them into the base class in
 * its own parameter order, which differs from slot order. invalidateAll sets the dirty flag and
 * executeBindings clears it, binding nothing else.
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

public class LottieCardBinding extends LottieCardBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.V2, 1);
    viewIdMap.put(R.id.X0, 2);
    viewIdMap.put(R.id.g6, 3);
    viewIdMap.put(R.id.X2, 4);
    viewIdMap.put(R.id.f2, 5);
    viewIdMap.put(R.id.h6, 6);
    viewIdMap.put(R.id.ub, 7);
    viewIdMap.put(R.id.mb, 8);
    viewIdMap.put(R.id.m9, 9);
    viewIdMap.put(R.id.G, 10);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll lowers it to 1 before any caller can
   * read it.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LottieCardBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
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

  private LottieCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 10 goes first and slot 1 fourth, so any new view must be matched to its parameter
    // position, not its slot number.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[10]
      , (ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.Group) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (com.airbnb.lottie.LottieAnimationView) bindings[3]
      , (com.airbnb.lottie.LottieAnimationView) bindings[6]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
