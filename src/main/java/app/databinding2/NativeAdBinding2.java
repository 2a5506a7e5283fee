/*
 * Binds a layout rooted at a NativeAdView to six id-mapped views. It passes them to
 * CardItemBinding2 as an ImageView, three TextViews, a Button and a CardView. The public
 * constructor has mapBindings fill a seven-slot array. The private constructor casts each slot in
 * the superclass's parameter order, keeps slot 0 as the root, attaches the binding and requests a
 * first rebind. Without variables or observed fields, the remaining overrides only set and clear
 * one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding2 extends CardItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z1, 1);
        sViewsWithIds.put(R.id.b, 2);
        sViewsWithIds.put(R.id.e, 3);
        sViewsWithIds.put(R.id.R8, 4);
        sViewsWithIds.put(R.id.c, 5);
        sViewsWithIds.put(R.id.d, 6);
    }


    /**
     * The root must be a NativeAdView; the cast below throws ClassCastException for any other root
     * type.
     */
    @NonNull
    private final NativeAdView mRootView;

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is discarded; there is no field to hold
        // it.
        return true;
    }


    public NativeAdBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 6 views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NativeAdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass signature: slot 2 first, then slots 5, 6, 3, 1 and 4.
        // Three of the slots are TextViews, so mixing them up would compile and silently bind the
        // wrong text.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (Button) bindings[6],
                (TextView) bindings[3],
                (CardView) bindings[1],
                (TextView) bindings[4]);

        // Initialize mRootView using the object at index 0
        this.mRootView = (NativeAdView) bindings[0];
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Leaves the dirty bit at 0x1 with a rebind requested.
        invalidateAll();
    }
}
