/*
 * Binds a layout whose root holds one fragment container view, with no bound expressions,
 * variables or observed fields. The constructor maps the tree into a two-slot array, with the root
 * in slot 0 and the container, found by id, in slot 1. It passes the container to the superclass,
 * keeps the root and requests a first pass that only clears the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class FragmentContainerBinding extends FragmentHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Only one id lookup is needed, because the root fills slot 0 of the two-slot array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.V1, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, viewIds));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was found by its binding tag, and that tag is cleared now that mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The single dirty bit is the only pending state, since this layout includes no child
            // bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
