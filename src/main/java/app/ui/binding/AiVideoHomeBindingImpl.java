/*
 * Builds the home binding from an inflated view tree and keeps its rebinding state. The public
 * constructor has mapBindings collect the tree's views into a 22-slot array using the static
 * id-to-slot table. The private constructor then casts each slot to the type the superclass
 * expects. One dirty flag tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixlaro.aivideo.R;

public class AiVideoHomeBindingImpl extends AiVideoHomeBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdToIndex;

  @NonNull
  private final ConstraintLayout rootLayout5;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * bit 0.
   */
  private long dirtyFlags = -1L;

  static {
    includes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no id entry, so
    // mapBindings finds those views by their binding tags instead.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.includedLayout, 2);
    viewIdToIndex.put(R.id.label, 3);
    viewIdToIndex.put(R.id.previewImage, 4);
    viewIdToIndex.put(R.id.footerDivider, 5);
    viewIdToIndex.put(R.id.cardContainer, 6);
    viewIdToIndex.put(R.id.icon, 7);
    viewIdToIndex.put(R.id.badge, 8);
    viewIdToIndex.put(R.id.thumbnail, 9);
    viewIdToIndex.put(R.id.group, 10);
    viewIdToIndex.put(R.id.videoView, 11);
    viewIdToIndex.put(R.id.closeIcon, 12);
    viewIdToIndex.put(R.id.bottomView, 13);
    viewIdToIndex.put(R.id.title, 14);
    viewIdToIndex.put(R.id.contentLayout, 15);
    viewIdToIndex.put(R.id.separator, 16);
    viewIdToIndex.put(R.id.coverImage, 17);
    viewIdToIndex.put(R.id.subtitle, 18);
    viewIdToIndex.put(R.id.recyclerView, 19);
    viewIdToIndex.put(R.id.scrollView, 20);
    viewIdToIndex.put(R.id.actionButton, 21);
  }

  public AiVideoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdToIndex));
  }

  private AiVideoHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order, and some fields take views with other ids:
    // rootLayout gets contentLayout (15), overlay gets bottomView (13) and divider gets separator
    // (16). The include at slot 2 is wrapped through BindingHelper.bind, and that field is null
    // when the slot is empty.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (bindings[2] != null) ? include.BindingHelper.bind((android.view.View) bindings[2]) : null
        , (android.widget.HorizontalScrollView) bindings[20]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
        , (android.widget.ImageView) bindings[8]
        , (com.ixlaro.aivideo.ui.view.AiVideoView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[5]
        );
    // Clears the binding tags that mapBindings used to locate container and the root view.
    this.container.setTag(null);
    this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout5.setTag(null);
    // Records this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty and schedules the first binding pass.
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
    // Always returns false, because 0 observed fields were registered with the superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
