/*
 * Wraps a card layout for data binding with no variables. mapBindings collects the layout's views
 * into a fourteen-slot array, and the private constructor hands them by slot to the parent class.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the lock on this,
 * and a rebind only clears the flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CardControlsBinding extends CardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the CardView root, has no entry
     * here. For example, R.id.u maps to slot 2, and bindings[2] becomes the first AppCompatButton
     * passed to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.M2, 1);
        sViewsWithIds.put(R.id.u, 2);
        sViewsWithIds.put(R.id.R5, 3);
        sViewsWithIds.put(R.id.ya, 4);
        sViewsWithIds.put(R.id.r9, 5);
        sViewsWithIds.put(R.id.u9, 6);
        sViewsWithIds.put(R.id.O, 7);
        sViewsWithIds.put(R.id.Nb, 8);
        sViewsWithIds.put(R.id.C9, 9);
        sViewsWithIds.put(R.id.e3, 10);
        sViewsWithIds.put(R.id.cb, 11);
        sViewsWithIds.put(R.id.ub, 12);
        sViewsWithIds.put(R.id.V2, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor narrows it to the
     * single bit 0x1 that this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardControlsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 14 must exceed the highest slot in sViewsWithIds, which is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by position, so the slot read for each one must match the parent
        // constructor's parameter order. Swapping two same-typed slots still compiles but binds
        // the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.elrino.artimindchatbox.widget.CountdownView) bindings[8]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps neither argument.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the flags, so hasPendingBindings turns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
