/*
 * Binds the avatar card layout. A static id table tells mapBindings which child view goes into
 * which array slot, and the private constructor passes those slots to the base class as typed
 * fields. A single dirty flag tracks whether a rebind is pending. No variables are observed, so a
 * rebind pass only clears that flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class AvatarCardBindingImpl2 extends AvatarCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Each id maps to an array slot. Slot 0 is kept for the root view, which is why the ids
        // start at 1.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.i6, 1);
        viewIdMap.put(R.id.y1, 2);
        viewIdMap.put(R.id.Y2, 3);
        viewIdMap.put(R.id.R3, 4);
    }

    public AvatarCardBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root slot plus the four mapped ids. Adding an id to the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private AvatarCardBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order: slot 0 first, then
        // slots 2, 3, 4 and 1.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.cardview.widget.CardView) bindings[2]
              , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
              , (android.widget.ImageView) bindings[4]
              , (com.airbnb.lottie.LottieAnimationView) bindings[1]
              );
        // Clears the tag that marked the root for mapBindings. setRootTag then links this binding
        // to root so it can be found from the view, and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with every bit set, so hasPendingBindings
                // is already true before this runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here. Clearing the flag is the whole pass, and
            // afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
