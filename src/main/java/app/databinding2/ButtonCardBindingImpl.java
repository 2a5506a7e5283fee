/*
 * Binds a layout whose root LinearLayout holds four views with the ids icon, imgThumbnail, title
 * and button, and hands them to ItemButtonBinding in that order. The static table maps each id to
 * a slot in the array that mapBindings fills, and the private constructor casts those slots. The
 * dirty flag records whether executeBindings still has to run. The binding declares no variables
 * or observed fields, so executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/dialog_inspiration_detail_0.
 */
public class ButtonCardBindingImpl extends ItemButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor. For example,
        // R.id.imgThumbnail goes to slot 2, which is cast to SimpleDraweeView and passed as the
        // second view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.imgThumbnail, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.button, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root in slot 0 plus the four id slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ButtonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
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
                // Replaces the all-ones starting value with the single flag 0x1, then schedules
                // executeBindings, which clears it.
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
