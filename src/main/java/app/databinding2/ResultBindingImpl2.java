/*
 * Binds the result screen layout. A static table maps twenty-one ids to slots 1 to 21, and
 * mapBindings fills a 22-slot array with the root in slot 0. The constructor casts each slot to
 * its type and passes them to ResultBinding. It keeps the root itself, since the base class has no
 * field for it. One dirty flag tracks pending rebinds, and a rebind pass only clears it because no
 * variables are observed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ResultBindingImpl2 extends ResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0 is the root, so mapped ids start at 1. Each id must have a distinct slot, or two
        // fields would receive the same view.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.n4, 1);
        viewIdMap.put(R.id.V2, 2);
        viewIdMap.put(R.id.ub, 3);
        viewIdMap.put(R.id.yc, 4);
        viewIdMap.put(R.id.G9, 5);
        viewIdMap.put(R.id.Sa, 6);
        viewIdMap.put(R.id.qb, 7);
        viewIdMap.put(R.id.O9, 8);
        viewIdMap.put(R.id.C0, 9);
        viewIdMap.put(R.id.Y9, 10);
        viewIdMap.put(R.id.Z9, 11);
        viewIdMap.put(R.id.aa, 12);
        viewIdMap.put(R.id.B0, 13);
        viewIdMap.put(R.id.Ra, 14);
        viewIdMap.put(R.id.Ua, 15);
        viewIdMap.put(R.id.Va, 16);
        viewIdMap.put(R.id.x0, 17);
        viewIdMap.put(R.id.F9, 18);
        viewIdMap.put(R.id.I9, 19);
        viewIdMap.put(R.id.J9, 20);
        viewIdMap.put(R.id.Y8, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ResultBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the twenty-one mapped ids plus the root at slot 0. Adding an id to the table
        // needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }

    private ResultBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow ResultBinding's parameter order, not slot order. For example,
        // bindings[17] is first and bindings[4] last, and each of slots 1 to 21 is passed exactly
        // once.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
              , (android.widget.ImageView) bindings[2]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.TextView) bindings[21]
              , (android.widget.TextView) bindings[18]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[19]
              , (android.widget.TextView) bindings[20]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[14]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[15]
              , (android.widget.TextView) bindings[16]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[3]
              , (android.view.View) bindings[4]
              );
        // The root is outside the base fields, so it is kept here. Its tag is cleared before
        // setRootTag links the binding to root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field starts with every bit set, so work is pending from
                // construction.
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
        // Clearing the flag is the whole pass. None of the bound views are changed here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
