/*
 * Binds the fragment_in_ai_art layout for the MainScreenBinding4 superclass, which receives
 * thirteen views found by id in a fixed order. The private constructor casts each slot of the
 * array from mapBindings, wraps the included toolbar in a TitleButtonBinding, tags the root, and
 * schedules a rebind. Binding itself only clears the dirty flag.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrino.artimindchatbox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of layout/fragment_in_ai_art_0.
 */
public class HomeFragmentBindingImpl extends MainScreenBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.includedToolbar, 5);
        sViewsWithIds.put(R.id.backIcon, 6);
        sViewsWithIds.put(R.id.nextIcon, 7);
        sViewsWithIds.put(R.id.dots, 8);
        sViewsWithIds.put(R.id.bottomBar, 9);
        sViewsWithIds.put(R.id.cards, 10);
        sViewsWithIds.put(R.id.tagList, 11);
        sViewsWithIds.put(R.id.counter, 12);
        // The ids map to slots 1 through 13, matching the thirteen superclass arguments read
        // below.
        sViewsWithIds.put(R.id.pager, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match MainScreenBinding4 exactly. cards and tagList are both RecyclerViews,
        // and backIcon and nextIcon are both ImageViews, so a swap would still compile. Slot 5
        // holds the included toolbar's root, bound through TitleButtonBinding.bind, and becomes
        // null if that view is absent.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (bindings[5] != null) ? TitleButtonBinding.bind((View) bindings[5]) : null
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (DotsIndicator) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            , (ViewPager2) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag on the root; the binding itself is stored under a separate
        // key by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings.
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
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change is ignored and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and reset happen under one lock, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
