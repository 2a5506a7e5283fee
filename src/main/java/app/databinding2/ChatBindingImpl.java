/*
 * Holds a chat screen layout whose sixteen child views are found by a single mapBindings walk over
 * the tree. They are passed to the ChatBinding base in that class's constructor order. No
 * variables or observable fields exist, so binding reduces to a dirty flag. The flag is set to 1
 * with a rebind requested on construction or invalidateAll, cleared to 0 by executeBindings, and
 * reported by hasPendingBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class ChatBindingImpl extends ChatBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * All bits are set at first, so the binding reads as pending from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Indices 1 to 16 are all listed here, so every child slot comes from an id, and only the
        // root's tag needs clearing.
        views.put(R.id.ic, 1);
        views.put(R.id.jc, 2);
        views.put(R.id.x1, 3);
        views.put(R.id.I2, 4);
        views.put(R.id.C7, 5);
        views.put(R.id.b7, 6);
        views.put(R.id.B7, 7);
        views.put(R.id.A7, 8);
        views.put(R.id.z7, 9);
        views.put(R.id.I7, 10);
        views.put(R.id.S6, 11);
        views.put(R.id.c0, 12);
        views.put(R.id.c9, 13);
        views.put(R.id.O5, 14);
        views.put(R.id.pb, 15);
        views.put(R.id.Da, 16);
        sViewsWithIds = views;
    }

    public ChatBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seventeen slots: index 0 for the root plus the sixteen ids above. An id absent from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ChatBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first view passed is slot 12 and the last two are slots 1 and 2.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[12], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[14], (RecyclerView) bindings[11], (android.view.View) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[15], (android.view.View) bindings[1], (android.view.View) bindings[2]);

        this.root = (ConstraintLayout) bindings[0];
        // Clears the binding marker tag the root carried from the layout once its slot has been
        // read.
        this.root.setTag(null);

        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so flag reads and writes
        // from different threads stay consistent.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // No layout variables exist, so any id is accepted and its value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed (local field count 0), so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the bind does; no view receives a value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
