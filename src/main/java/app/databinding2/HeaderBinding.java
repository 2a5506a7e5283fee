/*
 * Binds a variable-free layout whose root ConstraintLayout is kept in a private field, while the
 * image and text views at slots 1 and 2 go to the parent binding. The single dirtyFlags field is
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class HeaderBinding extends ImageTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Indexes 1 and 2, plus the root at slot 0, give the 3 slots requested from mapBindings.
        viewIdMap.put(R.id.u4, 1);
        viewIdMap.put(R.id.jb, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootView;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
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

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared before setRootTag stores this binding on the root view,
        // and invalidateAll then schedules the first pass.
        this.rootView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
