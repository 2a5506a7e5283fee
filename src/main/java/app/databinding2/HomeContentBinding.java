/*
 * Binds the fragment_ai_art layout. mapBindings gathers the root LinearLayout and twenty-two views
 * by id, and the private constructor casts them and hands them, in slot order, to the
 * FragmentHomeBinding superclass. The toolbar slot holds an included layout, so it is wrapped in
 * its own TitleButtonBinding rather than cast to a widget. After the root is tagged, invalidateAll
 * marks the binding dirty. executeBindings only resets that flag, because no expressions or
 * variables are bound.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of layout/fragment_ai_art_0.
 */
public class HomeContentBinding extends FragmentHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.headerLayout, 5);
        sViewsWithIds.put(R.id.viewTopBanner, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.backButton, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
        sViewsWithIds.put(R.id.imageSubWithoutAnim, 10);
        sViewsWithIds.put(R.id.moreButton, 11);
        sViewsWithIds.put(R.id.imgSub, 12);
        sViewsWithIds.put(R.id.indicatorBanner, 13);
        sViewsWithIds.put(R.id.flShimmer, 14);
        sViewsWithIds.put(R.id.bottomLayout, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.rvCategory, 17);
        sViewsWithIds.put(R.id.itemList, 18);
        sViewsWithIds.put(R.id.emptyText, 19);
        sViewsWithIds.put(R.id.layoutItemsSub, 20);
        sViewsWithIds.put(R.id.vpBanner, 21);
        // The 22 ids take slots 1 through 22. Each must match the bindings index read for the same
        // superclass argument in the constructor.
        sViewsWithIds.put(R.id.vpStyle, 22);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root plus the 22 ids. Adding an id needs both a table entry and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow FragmentHomeBinding's constructor. It has several same-typed
        // neighbours, such as four ImageViews in a row and two ViewPager2s, so a swap would
        // compile and wire the wrong view. Slot 7 is bound through TitleButtonBinding.bind when
        // the view exists and is passed as null otherwise, so that field can be null.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (bindings[7] != null) ? TitleButtonBinding.bind((View) bindings[7]) : null
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LottieAnimationView) bindings[12]
            , (DotsIndicator) bindings[13]
            , (FrameLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (ViewPager2) bindings[21]
            , (ViewPager2) bindings[22]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's own tag key.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag bit so hasPendingBindings reports true.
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
            // Once cleared, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
