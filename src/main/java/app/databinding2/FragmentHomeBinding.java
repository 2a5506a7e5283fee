/*
 * Abstract holder for the home screen's views. A concrete subclass resolves each view from the
 * inflated layout and passes it to the protected constructor, which stores it in a public final
 * field that callers read directly. No binding logic lives here; dirty tracking and rebinding come
 * from ViewDataBinding and the subclass. The toolbar slot is itself a TitleButtonBinding, so the
 * included layout's views are reached through that nested binding and are not fields of this
 * class.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.FrameLayout viewTopBanner;
    /**
     * Holds a binding object, not a View.
     */
    @NonNull
    public final TitleButtonBinding toolbar;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.ImageView imageSubWithoutAnim;
    @NonNull
    public final android.widget.ImageView moreButton;
    /**
     * A LottieAnimationView, so it is driven through Lottie's animation calls rather than plain
     * image setters alone.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgSub;
    @NonNull
    public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator indicatorBanner;
    /**
     * A second FrameLayout next to viewTopBanner, and of the same type.
     */
    @NonNull
    public final android.widget.FrameLayout flShimmer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout tabLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItemsSub;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpBanner;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpStyle;

    /**
     * Arguments follow field order. Views of the same type can be swapped without a compile error,
     * which wires the wrong view. This applies to vpBanner and vpStyle, rvCategory and
     * itemList, the four ImageView buttons, and the ConstraintLayouts.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.FrameLayout viewTopBanner
        , TitleButtonBinding toolbar
        , android.widget.ImageView backButton
        , android.widget.ImageView shareButton
        , android.widget.ImageView imageSubWithoutAnim
        , android.widget.ImageView moreButton
        , com.airbnb.lottie.LottieAnimationView imgSub
        , com.tbuonomo.viewpagerdotsindicator.DotsIndicator indicatorBanner
        , android.widget.FrameLayout flShimmer
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.LinearLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView rvCategory
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.TextView emptyText
        , androidx.constraintlayout.widget.ConstraintLayout layoutItemsSub
        , androidx.viewpager2.widget.ViewPager2 vpBanner
        , androidx.viewpager2.widget.ViewPager2 vpStyle
    ) {
        // ViewDataBinding sizes its tracking of observable local fields by _localFieldCount.
        // Subclasses pass the count their layout needs.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is stored unchanged, with no null check here, so the @NonNull guarantee
        // rests on the subclass.
        this.appBar = appBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.viewTopBanner = viewTopBanner;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.imageSubWithoutAnim = imageSubWithoutAnim;
        this.moreButton = moreButton;
        this.imgSub = imgSub;
        this.indicatorBanner = indicatorBanner;
        this.flShimmer = flShimmer;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.rvCategory = rvCategory;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.layoutItemsSub = layoutItemsSub;
        // vpBanner is the second-to-last parameter and vpStyle the last. Keep that order when
        // adding parameters.
        this.vpBanner = vpBanner;
        this.vpStyle = vpStyle;
    }


}
