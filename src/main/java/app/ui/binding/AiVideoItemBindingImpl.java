/*
 * Builds the item binding from an inflated view tree. mapBindings fills a 12-slot array from the
 * id table, the private constructor casts the slots into the superclass fields, and the root is
 * held separately. One dirty flag records pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it. No variable or observed field feeds any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixlaro.aivideo.R;

public class AiVideoItemBindingImpl extends AiVideoItemBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 so all bits read as dirty until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    includes = null;
    // Slot 0, the root, has no id entry and is found by its binding tag; ids map to fixed slots 1
    // to 11.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.divider, 1);
    viewIdToIndex.put(R.id.overlay, 2);
    viewIdToIndex.put(R.id.label, 3);
    viewIdToIndex.put(R.id.previewImage, 4);
    viewIdToIndex.put(R.id.cardContainer, 5);
    viewIdToIndex.put(R.id.videoView, 6);
    viewIdToIndex.put(R.id.closeIcon, 7);
    viewIdToIndex.put(R.id.bottomView, 8);
    viewIdToIndex.put(R.id.recyclerView, 9);
    viewIdToIndex.put(R.id.actionButton, 10);
    viewIdToIndex.put(R.id.cancelButton, 11);
  }

  public AiVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdToIndex));
  }

  private AiVideoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Several fields take views under other ids: confirmButton gets actionButton (10), icon gets
    // previewImage (4), title gets label (3) and footerDivider gets bottomView (8).
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[2]
        , (com.ixlaro.aivideo.ui.view.AiVideoView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the binding tag that mapBindings used to locate the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
