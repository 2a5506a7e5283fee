/*
 * Binds the views of layout_generate_ratio for data binding. The public constructor has
 * mapBindings walk the root and fill a five-slot array, and the private constructor keeps slot 0
 * and hands slots 1 to 4 to the superclass. A single dirty bit is the only state: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and setVariable and onFieldChange
 * have nothing to track.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elrino.synevan.R;

/**
 * Concrete binding of layout layout_generate_ratio. With no variables, executing bindings only clears
 * the dirty flag.
 */
public class LayoutGenerateRatioBindingImpl extends LayoutGenerateRatioBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the views with ids follow.
    sViewsWithIds.put(R.id.btn_generate, 1);
    sViewsWithIds.put(R.id.img_icon_ad, 2);
    sViewsWithIds.put(R.id.rv_ratio, 3);
    sViewsWithIds.put(R.id.tv_prompt, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutGenerateRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the slot count: the root plus the four ids mapped above. sIncludes is null, so no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutGenerateRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. Slot 1, mapped from btn_generate, is cast to
    // LinearLayout, so the view with that id must be a LinearLayout or this cast throws.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's plain tag held the layout tag used to find this binding class; it is cleared once
    // mapped, and setRootTag then links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id and value are accepted, ignored and reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
