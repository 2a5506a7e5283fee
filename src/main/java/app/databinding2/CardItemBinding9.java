/*
 * Binds layout_sub_item_v1, a root LinearLayout that holds three text views and a check box, and
 * exposes those four views as public fields. It has no variables and no observed fields.
 * sViewsWithIds tells mapBindings which array slot each id fills. The private constructor then
 * casts each slot to its view type, clears the root's marker tag, registers the binding on the
 * root and marks it dirty. invalidateAll, hasPendingBindings and executeBindings share only
 * mDirtyFlags, and each touches it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/layout_sub_item_v1_0.
 */
public class CardItemBinding9 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Each put maps a view id to a slot in the array mapBindings returns; slot 0 is reserved
        // for the root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
        sViewsWithIds.put(R.id.detailText, 3);
        sViewsWithIds.put(R.id.checkBox, 4);
    }

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final CheckBox checkBox;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at slot 0 plus the four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Each cast has to match the view type in the layout; for example, slot 4 comes from
        // R.id.checkBox, so if that view changed type this constructor would throw
        // ClassCastException.
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.detailText = (TextView) bindings[3];
        this.checkBox = (CheckBox) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings matched on the root; the four child views keep their
        // own tags.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding finds it for that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x1, so a rebind stays pending until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for every id.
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
            // Reading and zeroing under the lock ends the pending state; no view is written
            // afterwards because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the new view is added to root; otherwise
        // root only shapes layout params.
        return ViewDataBinding.<CardItemBinding9>inflateInternal(inflater, R.layout.layout_sub_item_v1, root, attachToRoot, component);
    }

    @NonNull
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardItemBinding9 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CardItemBinding9>inflateInternal(inflater, R.layout.layout_sub_item_v1, null, false, component);
    }

    public static CardItemBinding9 bind(@NonNull View view) {
        // For a view already inflated from layout_sub_item_v1, for example through a plain
        // LayoutInflater.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardItemBinding9 bind(@NonNull View view, @Nullable Object component) {
        return (CardItemBinding9)bind(component, view, R.layout.layout_sub_item_v1);
    }
}
