/*
 * Concrete binding for layout W that wires one nested data binding and four nested view bindings.
 * mapBindings walks the tree into ten slots, and slot 3 receives the binding of the countdown
 * layout included inside the LinearLayout at slot 9. The preview, styles, actions and history
 * views are wrapped with their binding classes' bind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to the countdown binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/w_upper_0.
 */
public class LayoutContainerBindingImpl extends LayoutContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; setIncludes tells mapBindings that the view at slot 9 includes
        // layout_banner_countdown, whose binding goes into slot 3, so no id entry below uses 3 or
        // 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(9,
            new String[] {"layout_banner_countdown"},
            new int[] {3},
            new int[] {R.layout.layout_banner_countdown});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutStyles, 4);
        sViewsWithIds.put(R.id.layoutActions, 5);
        sViewsWithIds.put(R.id.layoutHistory, 6);
        sViewsWithIds.put(R.id.tvGenerateFailed, 7);
        sViewsWithIds.put(R.id.viewOverlay, 8);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 and slots 4 to 6 hold plain views; each is wrapped with its binding class's bind
        // only when found, and otherwise null is passed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (bindings[2] != null) ? LayoutResultPreviewBinding.bind((View) bindings[2]) : null
            , (BannerCountdownBinding2) bindings[3]
            , (bindings[4] != null) ? LayoutResultStylesBinding.bind((View) bindings[4]) : null
            , (bindings[5] != null) ? LayoutResultActionsBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? LayoutResultHistoryBinding.bind((View) bindings[6]) : null
            , (TextView) bindings[7]
            , (View) bindings[8]
            );
        // Links the countdown binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.layoutCountdown);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 9 is the LinearLayout that holds the include; its tag is cleared just as the root's
        // is.
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the countdown as well makes a full refresh cover it, not just this
        // binding's own flag.
        layoutCountdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the countdown counts as pending here, even when this binding's own
        // flags are clear.
        if (layoutCountdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the countdown binding uses the same lifecycle owner as this one.
        layoutCountdown.setLifecycleOwner(lifecycleOwner);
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
        // This binding has no views of its own to update; this call runs the countdown's pending
        // bindings in the same pass.
        executeBindingsOn(layoutCountdown);
    }
}
