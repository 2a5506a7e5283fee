/*
 * Binds activity_us_subscription_sub_undefined, a LinearLayout root with eleven id-mapped views
 * that the superclass receives in a fixed order. The static table maps each view id to a slot in
 * the bindings array, and mapBindings fills those slots from the inflated tree. The constructor
 * then casts each slot, or wraps it in a plan card binding, before handing all eleven to the
 * superclass. There are no variables or observed fields, so executeBindings only clears the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/activity_us_subscription_sub_undefined_0.
 */
public class LottieSliderBindingImpl extends BaseLottieSliderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot; slot 0 is kept for the root, so the slots run
        // from 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.e, 3);
        sViewsWithIds.put(R.id.f, 4);
        sViewsWithIds.put(R.id.g, 5);
        sViewsWithIds.put(R.id.n, 6);
        sViewsWithIds.put(R.id.o, 7);
        sViewsWithIds.put(R.id.p, 8);
        sViewsWithIds.put(R.id.q, 9);
        sViewsWithIds.put(R.id.s, 10);
        sViewsWithIds.put(R.id.t, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LottieSliderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven table entries; adding a view to the table
        // needs this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LottieSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in the superclass's parameter order: for example, the view with id
        // R.id.e sits in slot 3 and becomes the first plan card argument, slot 4 becomes the
        // animated card and slot 5 the second plan card. LayoutSubPlanCardBinding.bind throws if a
        // card lacks any of its four children, so a broken card layout fails here during
        // construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , LayoutSubPlanCardBinding.bind((View) bindings[3])
            , LayoutSubPlanCardAnimatedBinding.bind((View) bindings[4])
            , LayoutSubPlanCardBinding.bind((View) bindings[5])
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the sole flag; setting only it replaces the all-ones starting value,
                // and requestRebind then schedules executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock ends the pending state that hasPendingBindings
        // reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LottieSliderBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieSliderBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<LottieSliderBindingImpl>inflateInternal(inflater, R.layout.activity_us_subscription_sub_undefined, root, attachToRoot, component);
    }

    @NonNull
    public static LottieSliderBindingImpl inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LottieSliderBindingImpl inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LottieSliderBindingImpl>inflateInternal(inflater, R.layout.activity_us_subscription_sub_undefined, null, false, component);
    }

    public static LottieSliderBindingImpl bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LottieSliderBindingImpl bind(@NonNull View view, @Nullable Object component) {
        return (LottieSliderBindingImpl)bind(component, view, R.layout.activity_us_subscription_sub_undefined);
    }
}
