/*
 * Wraps a large layout for data binding with no variables. mapBindings fills a 33-slot array. The
 * private constructor passes most slots to the parent class, keeps the RelativeLayout root from
 * slot 0, and wraps the optional view in slot 2 in a ShimmerLayoutBinding. The dirty-flag methods
 * share mDirtyFlags under the lock on this, and a rebind only clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class MainScreenBinding3 extends PromptBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 32. Slots 0, 1 and 2 have no entry, so they are not found
     * through this map but through the tags cleared in the constructor. For example, R.id.F maps
     * to slot 22, which is passed first to the parent as the MaterialButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a6, 3);
        sViewsWithIds.put(R.id.d4, 4);
        sViewsWithIds.put(R.id.A5, 5);
        sViewsWithIds.put(R.id.n5, 6);
        sViewsWithIds.put(R.id.r4, 7);
        sViewsWithIds.put(R.id.y2, 8);
        sViewsWithIds.put(R.id.h7, 9);
        sViewsWithIds.put(R.id.v5, 10);
        sViewsWithIds.put(R.id.u5, 11);
        sViewsWithIds.put(R.id.p5, 12);
        sViewsWithIds.put(R.id.G0, 13);
        sViewsWithIds.put(R.id.F2, 14);
        sViewsWithIds.put(R.id.O7, 15);
        sViewsWithIds.put(R.id.k8, 16);
        sViewsWithIds.put(R.id.K2, 17);
        sViewsWithIds.put(R.id.f7, 18);
        sViewsWithIds.put(R.id.m4, 19);
        sViewsWithIds.put(R.id.Ja, 20);
        sViewsWithIds.put(R.id.Ia, 21);
        sViewsWithIds.put(R.id.F, 22);
        sViewsWithIds.put(R.id.W9, 23);
        sViewsWithIds.put(R.id.Q2, 24);
        sViewsWithIds.put(R.id.K6, 25);
        sViewsWithIds.put(R.id.M6, 26);
        sViewsWithIds.put(R.id.k1, 27);
        sViewsWithIds.put(R.id.h6, 28);
        sViewsWithIds.put(R.id.pa, 29);
        sViewsWithIds.put(R.id.ub, 30);
        sViewsWithIds.put(R.id.ba, 31);
        sViewsWithIds.put(R.id.S, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept only in this class; no method here reads it after the constructor.
     */
    @Nullable
    private final app.databinding2.ShimmerLayoutBinding mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indexes 0 through 32, the highest slot used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by position, and several runs share a type, such as the six ImageView slots
        // and the six trailing TextView slots. The slot chosen for each argument must match the
        // parent constructor's parameter order, or views land in the wrong fields without a
        // compile error.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[32]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView) bindings[12]
            , (com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            );
        // frameContainer is inherited rather than declared here, so its plain tag can only be
        // cleared after the super call; the root from slot 0 gets the same treatment below.
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object mboundView2raw = bindings[2];
        // Slot 2 may be absent, in which case mboundView2 stays null, which is why it is
        // @Nullable. When present, it is wrapped in its own ShimmerLayoutBinding.
        this.mboundView2 = mboundView2raw != null ? app.databinding2.ShimmerLayoutBinding.bind((View) mboundView2raw) : null;
        // setRootTag links this binding to root; invalidateAll then sets the single flag bit and
        // requests the first rebind.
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
        // Any nonzero flag means a rebind is still owed; the check runs under the same lock that
        // invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and keeps neither argument, since no variable fields exist here.
     */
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
        // Clearing the flags makes hasPendingBindings report false; there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
