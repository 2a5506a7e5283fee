/*
 * Binds a layout with no variables to four views: the constructor maps the root's views into
 * slots, hands them to the parent binding and then marks everything dirty. The only state is
 * dirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads, all
 * under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarCardBinding extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Indexes 1 to 3 plus the root at slot 0 are why mapBindings below is asked for 4 slots.
        viewIdMap.put(R.id.Zb, 1);
        viewIdMap.put(R.id.t4, 2);
        viewIdMap.put(R.id.jb, 3);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public AvatarCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // With no variables, a binding pass only has to reset the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 0 to 3 is cast exactly once. A slot index here must match viewIdMap, or
        // the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (View) bindings[1]
        );
        // container is the superclass field filled from slot 0. Its lookup tag is cleared before
        // setRootTag ties this binding to the root.
        this.container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
