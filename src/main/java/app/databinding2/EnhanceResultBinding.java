/*
 * Binds a layout with a LinearLayout root whose second LinearLayout contains an included layout;
 * that layout's binding fills slot 4 and goes to the SliderBinding parent. The included binding is
 * watched as local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it, so the inner layout refreshes together with this one. A
 * change reported by the included binding sets dirty bit 0x1 through onFieldChange, while
 * invalidateAll sets 0x2. executeBindings clears both bits and then flushes the included binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrino.artimindchatbox.R;

public class EnhanceResultBinding extends SliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized 13 to match the bindings array. setIncludes on index 1 records that the view in
        // slot 1 contains the named layout, whose binding is stored in slot 4.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, 
            new String[] {"layout_enhance_generated_fail"},
            new int[] {4},
            new int[] {com.elrino.artimindchatbox.R.layout.layout_enhance_generated_fail});
        viewIdMap = new android.util.SparseIntArray();
        // Ids take slots 5 to 12. Slots 0 to 3 come from tagged views in the layout and slot 4
        // from the include.
        viewIdMap.put(R.id.action_enhance_container, 5);
        viewIdMap.put(R.id.btn_enhance_action, 6);
        viewIdMap.put(R.id.btn_text_before, 7);
        viewIdMap.put(R.id.btnWatermark, 8);
        viewIdMap.put(R.id.compose_slider_enhance, 9);
        viewIdMap.put(R.id.edit_text_layout, 10);
        viewIdMap.put(R.id.ic_edit_text, 11);
        viewIdMap.put(R.id.lottie_animation, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final app.binding.BindingHelper mboundView4;;

    public EnhanceResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the five tagged or included slots plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private EnhanceResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, for the included binding. In parent
        // order, the include from slot 4 is the sixth argument.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (app.databinding2.FeatureButtonBinding) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.elrino.artimindchatbox.widget.EnhanceSliderView) bindings[8]
            );
        this.frameContainer.setTag(null);
        // Marks the included binding as contained in this one, so its rebinds are driven from here
        // rather than on their own.
        setContainedBinding(this.sliderBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 can be null when no view was found for it. In that case mboundView4 stays null,
        // which matches its @Nullable.
        this.mboundView4 = bindings[3] != null ? app.binding.BindingHelper.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the self bit 0x2 and drops any pending 0x1, because the included
                // binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        // This runs before requestRebind, so the included binding is already dirty when the rebind
        // reaches executeBindingsOn.
        sliderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending here too, so a caller checking
        // this binding sees the nested state.
        if (sliderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so lifecycle-aware data in the included layout is observed
        // under the same lifecycle as this binding.
        sliderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Every other id falls through and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderBinding((app.databinding2.FeatureButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSliderBinding(FeatureButtonBinding SliderBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the id the data binding library uses for a change to the whole object.
            // The code sets bit 0x1 and returns true so a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together. No expressions read them, so only the nested flush
            // follows.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(sliderBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sliderBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
