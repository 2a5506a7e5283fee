/*
 * Binds a two-view item layout on top of ItemBindingBase, whose rootLayout field receives the
 * ConstraintLayout from slot 0 of the mapped array. Construction maps three slots, hands the
 * drawee view and the text to the base, clears the root's tag and requests a rebind. With no
 * variables, a later executeBindings only resets pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Avatar - Auto-generated binding
 */
public class AvatarBinding extends ItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        sparseIds.put(R.id.t4, 1);
        sparseIds.put(R.id.jb, 2);
    }

    private long pendingFlags = -1;

    public AvatarBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 3, includes, sparseIds));
    }

    private AvatarBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        super(objComponent, root, 0
            , (SimpleDraweeView) objList[1]
            , (ConstraintLayout) objList[0]
            , (TextView) objList[2]
        );
        // rootLayout is the slot-0 view cast in the super call, so this clears the root's tag
        // through the base field; no separate root field is kept here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
