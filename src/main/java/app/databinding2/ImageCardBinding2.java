/*
 * Binds a LinearLayout-rooted card layout to three id-mapped views and hands them to the
 * CardItemBindingBase superclass as a CardView, a SimpleDraweeView and a TextView. The public
 * constructor runs mapBindings over a four-slot array. The private constructor casts slots 1–3,
 * keeps slot 0 as the root, attaches the binding and requests a first rebind. No variables or
 * observed fields exist, so the remaining overrides only record and clear a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageCardBinding2 extends CardItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q0, 1); // Map ID 'q0' to index 1
        sViewsWithIds.put(R.id.p4, 2); // Map ID 'p4' to index 2
        sViewsWithIds.put(R.id.jb, 3); // Map ID 'jb' to index 3
    }


    @NonNull
    private final LinearLayout mRootView;

    /**
     * Non-zero from construction until the first executeBindings, so hasPendingBindings reports
     * true for a freshly created binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass is given a count of 0), so no change
        // notification is claimed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    public ImageCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 3 views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots map one-to-one onto superclass parameters here: slot 1 is the CardView, 2 the image
     * and 3 the text, matching the id table above.
     */
    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (SimpleDraweeView) bindings[2],
                (TextView) bindings[3]);

        // Initialize mRootView using the object at index 0
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Sets the dirty bit to 0x1 and schedules a rebind.
        invalidateAll();
    }

}
