/*
 * Binds a card layout rooted in a ConstraintLayout that declares no data variables. The public
 * constructor has mapBindings collect 26 view slots, finding each child by resource id through
 * viewIdMap. The private constructor casts those slots into the base class's typed fields and tags
 * the root with this binding. The only state is dirtyFlags, read and written under the instance
 * lock: construction marks it dirty and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class CardListBindingImpl extends CardPanelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Maps each child's resource id to its slot in the bindings array. Slot 0 is absent
        // because mapBindings stores the root there, so the slots run 1 to 25 and the array size
        // passed to mapBindings is 26. A new view needs slot 26 and a larger size.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.W0, 1);
        viewIdMap.put(R.id.V2, 2);
        viewIdMap.put(R.id.u7, 3);
        viewIdMap.put(R.id.D2, 4);
        viewIdMap.put(R.id.d1, 5);
        viewIdMap.put(R.id.q0, 6);
        viewIdMap.put(R.id.O0, 7);
        viewIdMap.put(R.id.b1, 8);
        viewIdMap.put(R.id.r, 9);
        viewIdMap.put(R.id.C6, 10);
        viewIdMap.put(R.id.o6, 11);
        viewIdMap.put(R.id.m6, 12);
        viewIdMap.put(R.id.q6, 13);
        viewIdMap.put(R.id.p6, 14);
        viewIdMap.put(R.id.v7, 15);
        viewIdMap.put(R.id.B1, 16);
        viewIdMap.put(R.id.p4, 17);
        viewIdMap.put(R.id.d6, 18);
        viewIdMap.put(R.id.R3, 19);
        viewIdMap.put(R.id.j1, 20);
        viewIdMap.put(R.id.i6, 21);
        viewIdMap.put(R.id.v0, 22);
        viewIdMap.put(R.id.Y3, 23);
        viewIdMap.put(R.id.P9, 24);
        viewIdMap.put(R.id.W1, 25);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 1. Zero means nothing is left to bind.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing; no method here reads a
        // variable.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so hasPendingBindings already returns true by
            // the time the scheduled pass runs.
            dirtyFlags = 1;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super call passes 0 local fields, so no
        // field change ever asks for a rebind.
        return false;
    }

    public CardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 26 entries indexed by the
        // slot numbers in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIdMap));
    }

    private CardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order. A slot whose view
        // has another class throws ClassCastException at its cast, and a slot whose id is absent
        // from the layout arrives as null.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.elvalia.croppylib.cropview.CropView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.view.View) bindings[25]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[23]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[17]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[21]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[24]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping; setRootTag then stores this binding on
        // the root view so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because there are no binding expressions to
            // evaluate.
            dirtyFlags = 0;
        }
    }
}
