/*
 * Wraps one included child binding in a LinearLayout root and keeps the child's state in step with
 * its own. The constructor receives the child from slot 1 and registers it with
 * setContainedBinding, and invalidateAll marks both levels dirty. executeBindings,
 * hasPendingBindings and setLifecycleOwner each forward to the child after handling this binding.
 * A whole-binding change in the child sets a dirty bit here through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

public class LoadingContainerBinding extends IncludedBannerWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The include inside the view at slot 0 is inflated as its own binding and stored at slot
        // 1, which is why 2 slots are requested below.
        includedLayouts.setIncludes(0, new String[]{"layout_loading_generating"},
                new int[]{1}, new int[]{R.layout.v2});
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootView;

    public LoadingContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private LoadingContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is the included binding, and its changes arrive at
        // onFieldChange.
        super(bindingComponent, root, 1
                , (LoadingLayoutBinding) bindings[1]
        );
        // The parent constructor fills banner from slot 1. Registering it routes the child's
        // rebind requests through this binding.
        setContainedBinding(banner);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(banner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation and value 1 a child change. Both can be set
            // together, e.g. 2 | 1 = 3, until executeBindings resets them to 0.
            dirtyFlags = 2;
        }
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the child the same lifecycle as this binding.
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLayout((LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 marks a change of the whole included binding.
    private boolean onChangeLoadingLayout(LoadingLayoutBinding LoadingLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A whole-child change sets bit 1, and returning true makes the library
                    // request a rebind.
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
