/*
 * Builds the result screen's binding by mapping the layout tree into a 20-slot array: the root
 * goes in slot 0, and the id'd views go in slots 1 to 19 as listed in sViewsWithIds. The private
 * constructor casts each slot and hands them to the superclass, which stores them as the public
 * fields, then keeps the root and requests a first rebind. The dirty flag only records whether
 * executeBindings has run, and every access to it is under this object's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elrino.synevan.R;

/**
 * Concrete binding of layout fragment_result_photo_synevan. With no variables, executing bindings only clears
 * the dirty flag.
 */
public class FragmentResultPhotoOutpaintingBindingImpl extends FragmentResultPhotoOutpaintingBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to an array slot, and the slot number must equal the index the private
    // constructor casts for that field. For example, the view with id btn_share goes to slot 3, is
    // cast to ImageView and becomes btnShare.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_download, 2);
    sViewsWithIds.put(R.id.btn_share, 3);
    sViewsWithIds.put(R.id.btn_trial_watermark, 4);
    sViewsWithIds.put(R.id.csl_download_quality, 5);
    sViewsWithIds.put(R.id.csl_download_standard, 6);
    sViewsWithIds.put(R.id.ctl_banner, 7);
    sViewsWithIds.put(R.id.ctl_content, 8);
    sViewsWithIds.put(R.id.fr_ads, 9);
    sViewsWithIds.put(R.id.group_photo_watermark, 10);
    sViewsWithIds.put(R.id.group_prompt, 11);
    sViewsWithIds.put(R.id.img_download_quality, 12);
    sViewsWithIds.put(R.id.img_download_stantard, 13);
    sViewsWithIds.put(R.id.img_photo_result, 14);
    sViewsWithIds.put(R.id.img_watermark, 15);
    sViewsWithIds.put(R.id.text_btn_download, 16);
    sViewsWithIds.put(R.id.tv_generate_failed, 17);
    sViewsWithIds.put(R.id.txt_prompt, 18);
    sViewsWithIds.put(R.id.txt_ration_watermark, 19);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentResultPhotoOutpaintingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 20 covers root slot 0 plus the largest index put in sViewsWithIds, which is 19.
    // A larger index would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentResultPhotoOutpaintingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are tracked. Each cast throws
    // ClassCastException if the layout puts a different view type under that id, for instance a
    // non-Group under group_prompt at slot 11.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    // The root of this layout must be a ConstraintLayout for the cast to succeed.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root. setRootTag then records this binding on the root view
    // for lookup from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags from all-ones to 0x1 and requests a rebind, so hasPendingBindings stays true
    // until executeBindings runs once.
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
    boolean variableSet = true;
    // Returns true for any id even though no value is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so a reported field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Bit 0 is the only flag used: 0x1 after invalidateAll, and 0 after executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
