/*
 * Builds the outpaint generate binding by letting mapBindings walk the inflated tree into a
 * five-slot array, then hands the typed slots to the parent constructor. A single long of dirty
 * flags tracks pending work: bit 0x2 marks a full invalidation and bit 0x1 marks a change reported
 * by the included binding. executeBindings clears both bits before running the include's own pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.synevan.R;

/**
 * Concrete binding of layout activity_outpaint_generate. It has no variables; the included layout's
 * binding is a contained binding, so invalidation, lifecycle and execution are forwarded to it.
 */
public class ActivityOutpaintGenerateBindingImpl extends ActivityOutpaintGenerateBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 5 must match the count passed to mapBindings and exceed the highest index the
    // constructor reads, which is 4.
    sIncludes = new IncludedLayouts(5);
    // The include sits under the view at index 0, the root, and its binding lands in array slot 1.
    sIncludes.setIncludes(0,
        new String[] {"layout_generate_ratio"},
        new int[] {1},
        new int[] {R.layout.layout_generate_ratio});
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, slot 1 the include; the views with ids follow.
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.out_paint_view, 3);
    sViewsWithIds.put(R.id.tv_generate_failed, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityOutpaintGenerateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityOutpaintGenerateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves observer slot 0, which onFieldChange maps to the included
    // binding.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (databinding.LayoutGenerateRatioBinding) bindings[1]
        , (com.elrino.synevan.widget.OutPaintView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Registering the include as a contained binding is what lets its changes reach onFieldChange
    // with localFieldId 0.
    setContainedBinding(this.layoutGenerate);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is only needed to pick the binding, so it is cleared, and setRootTag then
    // stores this binding on the root for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last because invalidateAll touches layoutGenerate, which must already be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any earlier 0x1 bit with the full-invalidation bit 0x2.
      mDirtyFlags = 0x2L;
    }
    layoutGenerate.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also counts, so a clean parent with a dirty include still
    // reports true.
    if (layoutGenerate.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so both bindings observe under one lifecycle.
    layoutGenerate.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutGenerate((databinding.LayoutGenerateRatioBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutGenerate(databinding.LayoutGenerateRatioBinding LayoutGenerate, int fieldId) {
    // Only fieldId 0 sets bit 0x1; any other id leaves the flags unchanged and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the include runs, so a change that arrives
      // during its pass sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutGenerate);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
