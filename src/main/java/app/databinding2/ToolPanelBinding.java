/*
 * Binds a screen whose LinearLayout root holds fourteen tracked children and hands them to the
 * LargeScreenBinding superclass in its constructor order. The static block maps each child id to a
 * slot from 1 to 14, and mapBindings fills a fifteen-slot array with slot 0 as the root. The
 * private constructor then casts each slot to its view type. There are no variables or observed
 * fields, so the binding lifecycle comes down to setting and clearing one dirty bit.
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

import binding.BindingHelper;
import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout/activity_result_video_unavailable_in_0.
 */
public class ToolPanelBinding extends LargeScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers decide which constructor argument receives each view; for example,
        // R.id.avatar in slot 4 becomes the fourth view argument. Changing a number without
        // changing the matching cast moves a view into the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backIcon, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.closeIcon, 9);
        sViewsWithIds.put(R.id.photo, 10);
        sViewsWithIds.put(R.id.badge, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.shadow, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot in sViewsWithIds, which leaves room for the root at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ToolPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is not cast directly. When the avatar view was found it goes through
        // BindingHelper.bind, and when mapBindings left that slot null the superclass receives
        // null for the argument. Slots 13 and 14 are passed as plain View.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (bindings[4] != null) ? BindingHelper.bind((View) bindings[4]) : null
            , (FrameLayout) bindings[5]
            , (Group) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (SimpleDraweeView) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1 and requests a rebind.
                // executeBindings later only zeroes the flags and applies nothing to the views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            mDirtyFlags = 0;
        }
    }
}
