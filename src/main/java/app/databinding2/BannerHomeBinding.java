/*
 * Builds a FragmentPhotoBinding over a layout whose root LinearLayout holds twenty-one views found
 * by id and one included layout_banner_countdown. mapBindings fills a 23-slot array: slot 0 is the
 * root, slot 14 is the included binding, and the other slots come from sViewsWithIds. Each slot is
 * cast and passed to the superclass constructor, after which the inherited photoItem is registered
 * as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to photoItem, so the child's rebinds and lifecycle follow this binding, which
 * itself has no variables or observed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout/activity_save_success_text_to_image_0.
 */
public class BannerHomeBinding extends FragmentPhotoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the slot count; setIncludes(0, ...) places the include under the view
        // in slot 0 and stores it in slot 14 as a layout_banner_countdown binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_countdown"},
            new int[] {14},
            new int[] {R.layout.layout_banner_countdown});
        // Index 14 is absent because that slot holds the included binding rather than a view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryButton, 1);
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.topFrame, 3);
        sViewsWithIds.put(R.id.bottomFrame, 4);
        sViewsWithIds.put(R.id.groupView, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.avatarImage, 7);
        sViewsWithIds.put(R.id.previewImage, 8);
        sViewsWithIds.put(R.id.playImage, 9);
        sViewsWithIds.put(R.id.shareImage, 10);
        sViewsWithIds.put(R.id.deleteImage, 11);
        sViewsWithIds.put(R.id.downloadImage, 12);
        sViewsWithIds.put(R.id.closeImage, 13);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.contentLayout, 16);
        sViewsWithIds.put(R.id.actionBar, 17);
        sViewsWithIds.put(R.id.bottomLayout, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.subtitleText, 20);
        sViewsWithIds.put(R.id.descriptionText, 21);
        sViewsWithIds.put(R.id.overlayView, 22);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BannerHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, 21 id-mapped views and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private BannerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 22, so each cast must match the layout's view at that
        // slot; slot 14 must yield a BannerCountdownBinding2.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[6]
            , (ShapeableImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (BannerCountdownBinding2) bindings[14]
            , (View) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (MaterialTextView) bindings[19]
            , (MaterialTextView) bindings[20]
            , (MaterialTextView) bindings[21]
            , (View) bindings[22]
            );
        // Runs after the super call, the earliest point at which the inherited photoItem can be
        // read, and makes this binding its container.
        setContainedBinding(this.photoItem);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the child dirty as well, so a full rebind of this binding also rebinds the
        // included banner.
        photoItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (photoItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both bindings follow one lifecycle.
        photoItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // This binding's flags are cleared first, and the child's pass runs afterward.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, so the included banner is not left
        // stale.
        executeBindingsOn(photoItem);
    }
}
