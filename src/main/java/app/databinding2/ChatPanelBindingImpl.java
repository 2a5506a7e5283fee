/*
 * Binds a chat panel layout rooted in a RelativeLayout that declares no data variables, and keeps
 * a nested binding for an included shimmer layout. The public constructor has mapBindings fill 29
 * slots: the root in slot 0, two slots not keyed in viewIdMap, and the rest by id. The private
 * constructor casts the slots into the base class fields, binds slot 2 as ShimmerLayoutBinding and
 * tags the root. A dirty flag guarded by the instance lock ties together construction,
 * hasPendingBindings and the empty executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ChatPanelBindingImpl extends ChatPanelBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 are not listed here.
        // A new id-mapped view takes slot 29, and the size passed to mapBindings must grow to 30.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.a6, 3);
        viewIdMap.put(R.id.d4, 4);
        viewIdMap.put(R.id.h7, 5);
        viewIdMap.put(R.id.v5, 6);
        viewIdMap.put(R.id.u5, 7);
        viewIdMap.put(R.id.p5, 8);
        viewIdMap.put(R.id.G0, 9);
        viewIdMap.put(R.id.F2, 10);
        viewIdMap.put(R.id.O7, 11);
        viewIdMap.put(R.id.k8, 12);
        viewIdMap.put(R.id.K2, 13);
        viewIdMap.put(R.id.f7, 14);
        viewIdMap.put(R.id.m4, 15);
        viewIdMap.put(R.id.Ja, 16);
        viewIdMap.put(R.id.Ia, 17);
        viewIdMap.put(R.id.F, 18);
        viewIdMap.put(R.id.W9, 19);
        viewIdMap.put(R.id.Q2, 20);
        viewIdMap.put(R.id.K6, 21);
        viewIdMap.put(R.id.M6, 22);
        viewIdMap.put(R.id.k1, 23);
        viewIdMap.put(R.id.h6, 24);
        viewIdMap.put(R.id.pa, 25);
        viewIdMap.put(R.id.ub, 26);
        viewIdMap.put(R.id.ba, 27);
        viewIdMap.put(R.id.S, 28);
    }

    @NonNull
    private final RelativeLayout rootView;
    /**
     * Null when mapBindings left slot 2 empty, so callers must check it before use.
     */
    @Nullable
    private final ShimmerLayoutBinding includedBinding;
    /**
     * -1 means every bit is set until the constructor's invalidateAll sets it to 1.
     * executeBindings sets it to 0, and from then on hasPendingBindings returns false.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value; nothing here reads variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Flags the binding dirty before scheduling, so the scheduled pass finds work pending.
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
        // The super call registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    public ChatPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 29 entries, one more than the highest slot (28) in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIdMap));
    }

    private ChatPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with both the base constructor's parameter order and the view's
        // class in the layout; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (androidx.appcompat.widget.AppCompatButton) bindings[28]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView) bindings[8]
                , (com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[26]
        );
        // frameContainer is the base-class field filled from slot 1 above. Its tag is cleared so
        // none remains on the view after mapping.
        this.frameContainer.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // The nested binding is built only when slot 2 holds a view, which keeps a null from ever
        // reaching ShimmerLayoutBinding.bind.
        this.includedBinding = bindings[2] != null ? ShimmerLayoutBinding.bind((View) bindings[2]) : null;
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, because the layout has no expressions.
            dirtyFlags = 0;
        }
    }
}
