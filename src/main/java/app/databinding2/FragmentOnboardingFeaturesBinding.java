/*
 * Binds the fragment_onboarding_features layout to RecyclerScreenBinding2. mapBindings fills five
 * slots from the root. Slot 1 is a plain view wrapped in its own ShimmerListBinding, while slots 2
 * to 4 (the ad frame, the list and the next-action text) are passed straight through. The static
 * inflate and bind overloads hand this layout id to the data binding runtime, with the default
 * component when none is given. No variables exist, so the binding only tracks one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/fragment_onboarding_features_0.
 */
public class FragmentOnboardingFeaturesBinding extends RecyclerScreenBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner id gets a slot like the others, but the constructor binds it through another
        // binding class instead of casting it directly.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.flNativeAds, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvNextAction, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnboardingFeaturesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingFeaturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 stays null when no view with the banner id is found, so it is wrapped only when
        // present and the superclass receives null otherwise; slots 2 to 4 are cast without
        // checks.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? ShimmerListBinding.bind((View) bindings[1]) : null
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 is the single flag this binding defines; any non-zero value makes
                // hasPendingBindings return true.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The runtime chooses the binding for this layout id, and the generic argument casts its
        // result to this class.
        return ViewDataBinding.<FragmentOnboardingFeaturesBinding>inflateInternal(inflater, R.layout.fragment_onboarding_features, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<FragmentOnboardingFeaturesBinding>inflateInternal(inflater, R.layout.fragment_onboarding_features, null, false, component);
    }

    public static FragmentOnboardingFeaturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from this layout.
        return (FragmentOnboardingFeaturesBinding)bind(component, view, R.layout.fragment_onboarding_features);
    }
}
