/*
 * Binds the home screen layout, which holds one included countdown banner layout, a toolbar
 * binding, two RecyclerViews and several frames and text views. It has no variables to bind. The
 * class keeps its own dirty bits and forwards invalidation, pending checks, lifecycle owner and
 * execution to the toolbar binding. As a result, the screen counts as pending while either part
 * has work. A change reported by the countdown binding on local field 0 sets a dirty bit here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class HomeScreenBinding extends ToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 12 equals the slot count given to mapBindings. setIncludes on slot 0 places the
        // binding for layout R.layout.a2, found inside the root, into slot 3.
        ViewDataBinding.IncludedLayouts included = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = included;
        included.setIncludes(0, new String[]{"layout_banner_countdown"}, new int[]{3}, new int[]{R.layout.a2});
        // Slots 0, 1 and 3 have no id entry: 0 and 1 are found by tag and 3 comes from the include
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.R4, 2);
        sViewsWithIds.put(R.id.m1, 4);
        sViewsWithIds.put(R.id.M1, 5);
        sViewsWithIds.put(R.id.V2, 6);
        sViewsWithIds.put(R.id.E6, 7);
        sViewsWithIds.put(R.id.a8, 8);
        sViewsWithIds.put(R.id.la, 9);
        sViewsWithIds.put(R.id.z6, 10);
        sViewsWithIds.put(R.id.y6, 11);
    }

    /**
     * Holds slot 0, the root ConstraintLayout, which the superclass does not receive.
     */
    @NonNull
    private final ConstraintLayout root2;
    /**
     * Bit value 2 is set by invalidateAll and bit value 1 by a countdown change; only a check
     * against zero reads them.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar binding guards its own state.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, since the superclass was given a count of 1;
        // any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCountdownChanged((BannerCountdownBinding2) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar binding observes on the same lifecycle as this
        // screen.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2 and leaves bit 1 cleared; the toolbar is invalidated as well so
            // both rebind together.
            mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onCountdownChanged(BannerCountdownBinding2 Countdown, int fieldId) {
        // Only fieldId 0 marks this binding dirty; other field ids from the countdown binding
        // return false and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is bound through ActionBarBinding2.bind only when present, so that argument is
        // null when the layout lacks it; slot 3 is cast directly to the included countdown
        // binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[1], (ImageView) bindings[6], (BannerCountdownBinding2) bindings[3], bindings[2] != null ? ActionBarBinding2.bind((View) bindings[2]) : null, (RecyclerView) bindings[11], (RecyclerView) bindings[10], (RelativeLayout) bindings[7], (AppCompatTextView) bindings[8], (TextView) bindings[9]);
        this.bottomFrame.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root2 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
