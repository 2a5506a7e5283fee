/*
 * Wires one inflated screen layout, including a nested banner countdown layout, into the view
 * fields that ScreenBinding declares, and keeps the dirty flags that the data binding runtime
 * polls. The public constructor has mapBindings walk the view tree into a 31-slot array using the
 * include table and id table built in the static block. The private constructor then casts each
 * slot into the superclass fields. There are no variables or observable fields, so a rebind only
 * clears the flag and runs the pending work of the included banner binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout/activity_us_text_to_image_result_0.
 */
public class ProfileBinding extends ScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include declared under the root at index 0, with tag layout_banner_countdown, fills
        // slot 13 with its own binding for layout_banner_countdown. That is why slot 13 is missing
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_countdown"},
            new int[] {13},
            new int[] {R.layout.layout_banner_countdown});
        // Maps each view id to its slot in the bindings array. Each number must match the cast at
        // the same index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.firstButton, 2);
        sViewsWithIds.put(R.id.secondButton, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.leftContainer, 5);
        sViewsWithIds.put(R.id.rightContainer, 6);
        sViewsWithIds.put(R.id.group, 7);
        sViewsWithIds.put(R.id.imageHead, 8);
        sViewsWithIds.put(R.id.shapeImage, 9);
        sViewsWithIds.put(R.id.imageOne, 10);
        sViewsWithIds.put(R.id.imageTwo, 11);
        sViewsWithIds.put(R.id.imageThree, 12);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.footerLayout, 15);
        sViewsWithIds.put(R.id.bottomLayout, 16);
        sViewsWithIds.put(R.id.titleText, 17);
        sViewsWithIds.put(R.id.subtitleText, 18);
        sViewsWithIds.put(R.id.captionText, 19);
        sViewsWithIds.put(R.id.actionText, 20);
        sViewsWithIds.put(R.id.imgContent, 21);
        sViewsWithIds.put(R.id.gPromptContent, 22);
        sViewsWithIds.put(R.id.imgWatermark, 23);
        sViewsWithIds.put(R.id.btnCloseWaterMark, 24);
        sViewsWithIds.put(R.id.ctlBanner, 25);
        sViewsWithIds.put(R.id.llGenFail, 26);
        sViewsWithIds.put(R.id.imgSave, 27);
        sViewsWithIds.put(R.id.btnShare, 28);
        sViewsWithIds.put(R.id.btnTryAgain, 29);
        sViewsWithIds.put(R.id.txtPromptContent, 30);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size, slots 0 through 30, and matches the size given to the include
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each cast must agree with the real view
        // type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (Group) bindings[7]
            , (ImageView) bindings[8]
            , (ShapeableImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (BannerCountdownBinding2) bindings[13]
            , (View) bindings[14]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[21]
            , (Group) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (FrameLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[27]
            , (ImageView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            );
        // Registers the banner binding as a child of this binding.
        setContainedBinding(this.includedBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried in the layout, now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the single flag bit, also invalidates the banner binding, and schedules a rebind. The
     * constructor calls this, so the first pass binds both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true while this binding's flags are nonzero or the banner binding still has work. Only
     * executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No binding variables exist, so nothing is stored and every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Hands the same owner to the banner binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The switch has no cases, so every field change returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are read and reset under the lock, so an invalidateAll that runs after the reset
     * stays pending. The banner binding's pending bindings then run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBar);
    }
}
