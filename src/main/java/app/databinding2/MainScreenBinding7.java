/*
 * Binds the views of another screen layout to the typed fields of ScreenMainBinding, taking each
 * one from the slot that mapBindings fills for its id. Two included layouts, at slots 8 and 9,
 * keep bindings of their own. These are reached through toolbarBinding and footerBinding, and
 * every invalidate, pending check, lifecycle change and binding pass is passed on to both. One
 * dirty flag under the instance lock records whether a pass is due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/activity_ai_selection_in_0.
 */
public class MainScreenBinding7 extends ScreenMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes belong to the root at slot 0. The first name goes to slot 8 and the second
        // to slot 9, in the same order across all three arrays.
        sIncludes.setIncludes(0,
            new String[] {"custom_native_shimmer_result", "layout_banner_countdown"},
            new int[] {8, 9},
            new int[] {R.layout.custom_native_shimmer_result, R.layout.layout_banner_countdown});
        // Ids fill slots 1 to 7, and slots 8 and 9 are taken by the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.leftPanel, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.firstList, 4);
        sViewsWithIds.put(R.id.secondList, 5);
        sViewsWithIds.put(R.id.flBannerAds, 6);
        sViewsWithIds.put(R.id.bottomBar, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 10 gives slots 0 to 9: the root, seven views with ids and two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (NativeAdLoadingBinding) bindings[8]
            , (BannerCountdownBinding2) bindings[9]
            );
        // Adds the two contained bindings as children. The invalidateAll call at the end of this
        // constructor needs both fields set.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.footerBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 and then invalidating both children means the pass scheduled by
        // requestRebind covers all three bindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or either child has work. The children are checked
        // outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Lets both children follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this reports no change for any id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flag to 0 under the lock keeps a concurrent invalidateAll from being lost.
        // The children's pending bindings then run synchronously here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(footerBinding);
    }
}
