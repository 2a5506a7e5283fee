/*
 * Data binding for a camera screen layout whose root contains one included layout, bound as a
 * nested CardInfoBinding (cameraResult), plus five views found by id. The static tables feed
 * ViewDataBinding.mapBindings, which fills a seven-slot array that the private constructor hands
 * to the base class. pendingFlags is this binding's only dirty state. invalidateAll and changes
 * from the nested binding set it, and executeBindings clears it and then runs the nested binding's
 * pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

public class CameraScreenBinding extends CameraScreenBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // Seven slots: index 0 is the root, index 1 holds the include tagged "layout_camerax_result"
    // inside the root, and indices 2 to 6 come from viewIdMap below.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(0, 
      new String[] {"layout_camerax_result"},
      new int[] {1},
      new int[] {R.layout.i2});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.Nc, 2);
    viewIdMap.put(R.id.U0, 3);
    viewIdMap.put(R.id.S7, 4);
    viewIdMap.put(R.id.o0, 5);
    viewIdMap.put(R.id.n0, 6);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this value before any
   * caller can read it.
   */
  private long pendingFlags = -1L;

  public CameraScreenBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }

  private boolean onCameraResultChanged(CardInfoBinding CameraResult, int fieldId) {
    // Only fieldId 0 from the nested binding marks this binding dirty. Returning true makes the
    // base class schedule a rebind; any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(cameraResult);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(pendingFlags != 0) {
        return true;
      }
    }
    // The own lock is released before this call, so the nested binding is never queried while this
    // binding's monitor is held.
    if(cameraResult.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which is separate from the 0x1 bit used for nested-binding changes.
      pendingFlags = 2L;
    }
    cameraResult.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the nested binding that setContainedBinding registers in the constructor.
      case 0 :
        return onCameraResultChanged((CardInfoBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so its observed data follows the same lifecycle.
    cameraResult.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private CameraScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.ImageButton) bindings[6]
      , (ConstraintLayout) bindings[0]
      , (android.widget.ImageButton) bindings[5]
      , (ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.camera.view.PreviewView) bindings[2]
      , (CardInfoBinding) bindings[1]
      );
    this.cameraLayout.setTag(null);
    // Registers cameraResult as local field 0, which is the 1 passed to super. This is what routes
    // its changes into onFieldChange.
    setContainedBinding(this.cameraResult);
    setRootTag(root);
    invalidateAll();
  }

}
