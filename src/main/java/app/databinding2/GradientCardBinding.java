/*
 * Binds the activity_new_subscription layout: a root LinearLayout plus six views found by id,
 * exposed as public final fields. The sViewsWithIds table gives each id its slot in the array that
 * mapBindings builds, and the private constructor casts each slot to its field type. The static
 * inflate and bind overloads create or attach the binding. The dirty-flag methods follow the
 * library's rebind cycle, although no values are bound from expressions.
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
 * Binding of layout/activity_new_subscription_0.
 */
public class GradientCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root at slot 0. Each number here
        // must match the index the private constructor reads: for example, btnSubscribe at 4 is
        // read as bindings[4].
        sViewsWithIds.put(R.id.btnExit, 1);
        sViewsWithIds.put(R.id.btnSkip, 2);
        sViewsWithIds.put(R.id.txtPrice, 3);
        sViewsWithIds.put(R.id.btnSubscribe, 4);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 5);
        sViewsWithIds.put(R.id.txtTermOfService, 6);
    }

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView btnSubscribe;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final TextView txtTermOfService;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GradientCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 covers slots 0 through 6, which is the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GradientCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Each cast must match the widget class in the layout, or construction throws
        // ClassCastException.
        this.btnExit = (ImageView) bindings[1];
        this.btnSkip = (TextView) bindings[2];
        this.txtPrice = (TextView) bindings[3];
        this.btnSubscribe = (TextView) bindings[4];
        this.txtPrivacyPolicy = (TextView) bindings[5];
        this.txtTermOfService = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root in the layout. setRootTag then stores this
        // binding on the view under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value and the 0x1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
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
    public static GradientCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GradientCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the tree is not added to it.
        return ViewDataBinding.<GradientCardBinding>inflateInternal(inflater, R.layout.activity_new_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static GradientCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GradientCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout_ attributes on the XML root are not applied until the
        // caller adds the view to a container.
        return ViewDataBinding.<GradientCardBinding>inflateInternal(inflater, R.layout.activity_new_subscription, null, false, component);
    }

    public static GradientCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GradientCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated activity_new_subscription layout. The cast
        // fails on any other binding type.
        return (GradientCardBinding)bind(component, view, R.layout.activity_new_subscription);
    }
}
