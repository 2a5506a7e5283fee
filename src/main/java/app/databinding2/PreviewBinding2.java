/*
 * Binds the views of an onboarding slide layout to the fields of OnboardingStepBinding from the
 * slots that mapBindings fills. Slot 4 is an included layout that is not tracked as an include, so
 * it is found by id like any view and then wrapped in an IncludedFrameBinding. Nothing is
 * observed, so the dirty-flag cycle only marks and clears pending work. Static inflate and bind
 * methods load fragment_onboarding_slide1 and return this class.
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
 * Binding of layout/fragment_onboarding_slide1_0.
 */
public class PreviewBinding2 extends OnboardingStepBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, the included layout at slot 4 is mapped through its id like a
        // plain view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.frAds, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.included, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.vFakeProgress, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is wrapped through IncludedFrameBinding.bind only when mapBindings found the
        // view. Otherwise null is passed on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (bindings[4] != null) ? IncludedFrameBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            , (View) bindings[6]
            );
        // Removes the root's marker tag and records this binding on root for later lookups.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty under the lock, then asks for a rebind pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while the flag is nonzero.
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
        // There are no observed fields, since the local field count is 0, so every id returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flag under the lock means a later invalidateAll is needed before
        // hasPendingBindings is true again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated slide is added to root. When it is false, root
        // only provides layout parameters.
        return ViewDataBinding.<PreviewBinding2>inflateInternal(inflater, R.layout.fragment_onboarding_slide1, root, attachToRoot, component);
    }

    @NonNull
    public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreviewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view, because no parent is passed.
        return ViewDataBinding.<PreviewBinding2>inflateInternal(inflater, R.layout.fragment_onboarding_slide1, null, false, component);
    }

    public static PreviewBinding2 bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_onboarding_slide1, so that the
        // binding found for it is this class.
        return (PreviewBinding2)bind(component, view, R.layout.fragment_onboarding_slide1);
    }
}
