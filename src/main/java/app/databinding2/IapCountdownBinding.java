/*
 * Binds an in-app purchase screen with a countdown and one included layout, exposed through
 * BaseIapBinding as layoutFeatures. Unlike the other bindings here, it observes one local field,
 * the included binding, so a change reported by the include marks this binding dirty.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding and then on layoutFeatures, so the two rebind and follow the lifecycle together.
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
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.CountdownView;

/**
 * IapCountdown - Auto-generated binding with an included IAP feature layout
 */
public class IapCountdownBinding extends BaseIapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray sparseIds;

    static {
        // Eighteen slots: 0 is the root, 1 the included binding, and 2 to 17 the views registered
        // by id below.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the slot-0 view, carries the layout_feature_iap_v2 tag and is
        // bound into slot 1 with the given layout.
        includes.setIncludes(0,
            new String[] {"layout_feature_iap_v2"},
            new int[] {1},
            new int[] {R.layout.p2});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.M2, 2);
        sparseIds.put(R.id.c9, 3);
        sparseIds.put(R.id.s1, 4);
        sparseIds.put(R.id.pb, 5);
        sparseIds.put(R.id.Ca, 6);
        sparseIds.put(R.id.u, 7);
        sparseIds.put(R.id.R5, 8);
        sparseIds.put(R.id.O, 9);
        sparseIds.put(R.id.ya, 10);
        sparseIds.put(R.id.r9, 11);
        sparseIds.put(R.id.Nb, 12);
        sparseIds.put(R.id.C9, 13);
        sparseIds.put(R.id.e3, 14);
        sparseIds.put(R.id.ub, 15);
        sparseIds.put(R.id.s9, 16);
        sparseIds.put(R.id.V2, 17);
    }

    private long pendingFlags = -1;

   // views
    @NonNull
    private final ConstraintLayout root;

    public IapCountdownBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 18, includes, sparseIds));
    }

    private IapCountdownBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        // The 1 is the number of observed local fields; id 0 is the included binding, handled in
        // onFieldChange.
        super(objComponent, root, 1
            , (AppCompatButton) objList[7]
            , (TextView) objList[9]
            , (LinearLayout) objList[4]
            , (ImageView) objList[2]
            , (ImageView) objList[17]
            , (ImageView) objList[14]
            , (LinearLayout) objList[8]
            , (TextView) objList[3]
            , (TextView) objList[11]
            , (TextView) objList[16]
            , (TextView) objList[13]
            , (TextView) objList[10]
            , (TextView) objList[6]
            , (TextView) objList[5]
            , (TextView) objList[15]
            , (CountdownView) objList[12]
            , (IapLayoutBinding) objList[1]
        );
        this.root = (ConstraintLayout) objList[0];
        this.root.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed here instead
        // of running alone.
        setContainedBinding(layoutFeatures);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1 because bit 0x1 is reserved for a change reported by
                // the include.
                pendingFlags = 0x2L;
        }
        layoutFeatures.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // An include with pending work counts as pending here too, even when pendingFlags is 0.
        if (layoutFeatures.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        switch (id) {
            case 0 :
                return onIncludedChanged((IapLayoutBinding) obj, fieldId);
        }
        return false;
    }

    private boolean onIncludedChanged(IapLayoutBinding iapLayout, int fieldId) {
        // fieldId 0 marks a change to the whole include. For example, pendingFlags 0 becomes 0x1
        // and the method returns true, while any other fieldId leaves the flags as they are and
        // returns false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
        // Runs the include's bindings after clearing this binding's flags, so the include is
        // updated in the same pass.
        ViewDataBinding.executeBindingsOn(layoutFeatures);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFeatures.setLifecycleOwner(lifecycleOwner);
    }
}
