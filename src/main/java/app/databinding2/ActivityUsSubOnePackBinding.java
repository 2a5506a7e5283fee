/*
 * Finds nine views of R.layout.activity_us_sub_one_pack by id and exposes them as public fields,
 * while keeping the root LinearLayout private; the binding has no variables and observes no
 * fields. sViewsWithIds gives each id a slot from 1 to 9, mapBindings fills a ten-slot array with
 * the root at index 0, and the private constructor casts each slot into its field. invalidateAll
 * then sets the single dirty flag and requests a rebind, which executeBindings answers by clearing
 * the flag without writing to any view. The inflate and bind overloads supply the layout id and,
 * when none is given, DataBindingUtil's default component.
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
 * Binding of layout/activity_us_sub_one_pack_0.
 */
public class ActivityUsSubOnePackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the id slots number from 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.txtBenefit1, 2);
        sViewsWithIds.put(R.id.txtBenefit2, 3);
        sViewsWithIds.put(R.id.txtBenefit3, 4);
        sViewsWithIds.put(R.id.txtBenefit4, 5);
        sViewsWithIds.put(R.id.txtTrialPrice, 6);
        sViewsWithIds.put(R.id.btnStartFreeTrial, 7);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 8);
        sViewsWithIds.put(R.id.txtTermsOfService, 9);
    }

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView txtBenefit1;

    @NonNull
    public final TextView txtBenefit2;

    @NonNull
    public final TextView txtBenefit3;

    @NonNull
    public final TextView txtBenefit4;

    @NonNull
    public final TextView txtTrialPrice;

    /**
     * Declared as a TextView, so the view with this id must be a TextView or a subclass, or the
     * constructor's cast fails.
     */
    @NonNull
    public final TextView btnStartFreeTrial;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final TextView txtTermsOfService;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUsSubOnePackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus indices 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUsSubOnePackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        this.btnClose = (ImageView) bindings[1];
        this.txtBenefit1 = (TextView) bindings[2];
        this.txtBenefit2 = (TextView) bindings[3];
        this.txtBenefit3 = (TextView) bindings[4];
        this.txtBenefit4 = (TextView) bindings[5];
        this.txtTrialPrice = (TextView) bindings[6];
        this.btnStartFreeTrial = (TextView) bindings[7];
        this.txtPrivacyPolicy = (TextView) bindings[8];
        this.txtTermsOfService = (TextView) bindings[9];
        // The root is assigned last even though it is slot 0; the order of assignment does not
        // follow slot order.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1; before this first call the field holds all ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and keeps nothing, because no variable fields exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case can match, since the super call registered zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock, so a concurrent invalidateAll is not
            // lost between the read and the write.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUsSubOnePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUsSubOnePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no parent to attach to, and the view is returned
        // detached.
        return ViewDataBinding.<ActivityUsSubOnePackBinding>inflateInternal(inflater, R.layout.activity_us_sub_one_pack, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUsSubOnePackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUsSubOnePackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, without a parent to take layout parameters from.
        return ViewDataBinding.<ActivityUsSubOnePackBinding>inflateInternal(inflater, R.layout.activity_us_sub_one_pack, null, false, component);
    }

    public static ActivityUsSubOnePackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUsSubOnePackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of activity_us_sub_one_pack for the cast to hold.
        return (ActivityUsSubOnePackBinding)bind(component, view, R.layout.activity_us_sub_one_pack);
    }
}
