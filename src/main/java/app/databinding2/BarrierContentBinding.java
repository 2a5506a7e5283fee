/*
 * Exposes seven views of R.layout.activity_sub_convert4, found by id, as public fields, plus a
 * private root LinearLayout; there are no variables or observed fields. sViewsWithIds numbers the
 * ids 1 to 7, and mapBindings fills an eight-slot array that the private constructor casts slot by
 * slot. The binding then tags the root with itself and calls invalidateAll, and the resulting
 * executeBindings pass only clears the dirty flag. The inflate and bind overloads pass the layout
 * id and, when none is supplied, DataBindingUtil's default component.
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
 * Binding of layout/activity_sub_convert4_0.
 */
public class BarrierContentBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes, so every slot is a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 belongs to the root.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.txtFirstStepTitle, 2);
        sViewsWithIds.put(R.id.txtSubDescription, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
        sViewsWithIds.put(R.id.btnViewAllPlans, 5);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 6);
        sViewsWithIds.put(R.id.txtTermsOfService, 7);
    }

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView txtFirstStepTitle;

    @NonNull
    public final TextView txtSubDescription;

    /**
     * btnContinue and btnViewAllPlans are typed as TextView, so the views with those ids must be
     * TextViews or subclasses.
     */
    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final TextView btnViewAllPlans;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final TextView txtTermsOfService;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BarrierContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BarrierContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the layout's view type, or construction throws ClassCastException.
        this.btnClose = (ImageView) bindings[1];
        this.txtFirstStepTitle = (TextView) bindings[2];
        this.txtSubDescription = (TextView) bindings[3];
        this.btnContinue = (TextView) bindings[4];
        this.btnViewAllPlans = (TextView) bindings[5];
        this.txtPrivacyPolicy = (TextView) bindings[6];
        this.txtTermsOfService = (TextView) bindings[7];
        // The root comes from slot 0 even though it is assigned after the other fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag mapBindings used and then calling setRootTag leaves this binding
        // attached to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is written, replacing the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is owed; the first one is owed from construction onward.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and reported as set, although nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no case exists to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock keep a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BarrierContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarrierContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_sub_convert4; when attachToRoot is true the view is added to root,
        // otherwise root only lends layout parameters.
        return ViewDataBinding.<BarrierContentBinding>inflateInternal(inflater, R.layout.activity_sub_convert4, root, attachToRoot, component);
    }

    @NonNull
    public static BarrierContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarrierContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, no attaching: the view comes back standalone.
        return ViewDataBinding.<BarrierContentBinding>inflateInternal(inflater, R.layout.activity_sub_convert4, null, false, component);
    }

    public static BarrierContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarrierContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_sub_convert4 for the cast to this class to hold.
        return (BarrierContentBinding)bind(component, view, R.layout.activity_sub_convert4);
    }
}
