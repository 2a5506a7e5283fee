/*
 * Binds a layout rooted in a FrameLayout that holds one ViewPager2 and declares no data variables.
 * mapBindings fills a two-slot array, with the root in slot 0 and the pager in slot 1 by its id.
 * The private constructor passes the pager to the base class, tags the root with this binding and
 * schedules a pass. The only state is dirtyFlags, which invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class PagerContainerBindingImpl extends PagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // The pager is the only id-mapped view, in slot 1, because mapBindings puts the root in
        // slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.Oc, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it
     * to 0. hasPendingBindings is true for any nonzero value.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PagerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the highest slot in viewIdMap plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private PagerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding there, so
        // DataBindingUtil.getBinding can find it from the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
