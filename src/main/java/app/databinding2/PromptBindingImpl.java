/*
 * Binds a layout of four text views. A static table maps four ids to slots 1 to 4, and mapBindings
 * fills a five-slot array with the root in slot 0. The constructor passes the four labels to
 * FourLabelBinding and keeps the root itself. A single dirty flag tracks pending rebinds, and a
 * rebind pass only clears it because no variables are observed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class PromptBindingImpl extends FourLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0 belongs to the root view, so the mapped ids begin at slot 1.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ub, 1);
        viewIdMap.put(R.id.ga, 2);
        viewIdMap.put(R.id.b9, 3);
        viewIdMap.put(R.id.o9, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private PromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows FourLabelBinding's parameters, not slot order: slots 3, 4, 2, then 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not among the base class's fields, so this class holds it privately and
        // clears its tag before setRootTag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with every bit set, so a rebind is already
                // pending from construction.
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
            // Resetting the flag is the whole pass. No text is written to the labels.
            this.dirtyFlags = 0;
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
