/*
 * Binds a layout whose root is a LinearLayout to four id-mapped child views. The public
 * constructor has mapBindings walk the root into a five-slot array. The private constructor casts
 * slots 1–4 into the FeatureButtonBinding superclass constructor and keeps slot 0 as the root. No
 * variables or observed fields are wired, so the dirty-flag methods only record whether a rebind
 * was requested: invalidateAll sets a bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ActionRowBinding extends FeatureButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        // Each entry maps a view id to its slot in the array built by mapBindings; slot 0 is
        // reserved for the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R, 1);
        sViewsWithIds.put(R.id.F0, 2);
        sViewsWithIds.put(R.id.s3, 3);
        sViewsWithIds.put(R.id.db, 4);
    }


    @NonNull
    private final LinearLayout mRootView;

    /**
     * Starts with every bit set so hasPendingBindings is true before the first binding pass; the
     * constructor's invalidateAll then narrows it to 0x1.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing; this class has no variable fields
        // to receive the value.
        return true;
    }


    public ActionRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 4 views with ids
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4]);

        // Initialize mRootView using the object at index 0
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's view tag once mapping is done; setRootTag then stores this binding on
        // the root instead.
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Marks the binding dirty and requests a rebind so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }
}
