/*
 * Binds a slider panel for BaseSliderBinding. mapBindings fills eleven slots: the root
 * ConstraintLayout at 0 and ten views at 1 to 10, located by the ids below. The private
 * constructor casts each slot and passes the views in the base's parameter order, keeps the root
 * privately and clears its tag. invalidateAll then queues the first rebind, which only resets
 * pendingFlags since the binding has no variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * SliderPanel - Auto-generated binding
 */
public class SliderPanelBinding extends BaseSliderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes read in the constructor; for example, slot 5 is
        // cast to SliderView.
        sparseIds.put(R.id.W0, 1);
        sparseIds.put(R.id.L2, 2);
        sparseIds.put(R.id.M8, 3);
        sparseIds.put(R.id.C1, 4);
        sparseIds.put(R.id.Ob, 5);
        sparseIds.put(R.id.h3, 6);
        sparseIds.put(R.id.ub, 7);
        sparseIds.put(R.id.t9, 8);
        sparseIds.put(R.id.q, 9);
        sparseIds.put(R.id.N7, 10);
    }

    private long pendingFlags = -1;

   // views
    @NonNull
    private final ConstraintLayout root;

    public SliderPanelBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 11, includes, sparseIds));
    }

    private SliderPanelBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        super(objComponent, root, 0
            , (LinearLayout) objList[9]
            , (ConstraintLayout) objList[1]
            , (CardView) objList[4]
            , (ImageView) objList[2]
            , (ImageView) objList[6]
            , (TextView) objList[10]
            , (TextView) objList[3]
            , (TextView) objList[8]
            , (TextView) objList[7]
            , (SliderView) objList[5]
        );
        this.root = (ConstraintLayout) objList[0];
        this.root.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last sets the dirty bit and requests a rebind only after every
        // field is assigned.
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
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does here; no view is updated.
            pendingFlags = 0;
        }
    }
}
