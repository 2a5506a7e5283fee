/*
 * Declares the typed view references for a tabbed fragment layout, and inflates that layout. Two
 * of the references are nested bindings for included layouts. A concrete subclass hands the views
 * to the protected constructor, which forwards the component, root and observable-field count to
 * ViewDataBinding and stores each view in a public final field. Both inflate entry points reach
 * ViewDataBinding.inflateInternal for R.layout.f, which builds that subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * This is a nested binding object for an included layout, not a View, so its own fields reach
   * the included views.
   */
  @NonNull
  public final NativeAdLoadingBinding tabBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Also a nested binding for an included layout; its root and children come through that
   * binding's own fields.
   */
  @NonNull
  public final BannerCountdownBinding2 emptyState;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPager2 vpResult;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes to
   * ViewDataBinding unchanged. Every view argument is stored as given.
   */
  protected FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout, ScrollView scrollView,
      ConstraintLayout bottomLayout, ConstraintLayout emptyLayout,
      ConstraintLayout loadingLayout, ConstraintLayout toolbarLayout, NativeAdLoadingBinding tabBar,
      FrameLayout fragmentContainer, ImageView backIcon, ImageView closeIcon,
      BannerCountdownBinding2 emptyState, LottieAnimationView lottieView,
      RecyclerView recyclerView, TabLayout tabLayout, TabItem firstTab, TabItem secondTab,
      TextView titleText, TextView subtitleText, View divider, ViewPager2 pager,
      ViewPager2 vpResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
    this.tabBar = tabBar;
    this.fragmentContainer = fragmentContainer;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.emptyState = emptyState;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.pager = pager;
    this.vpResult = vpResult;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is whatever the app last registered, or null
    // if it registered none.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so layout attributes on the root are
    // not turned into LayoutParams. The caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.f, null, false, component);
  }

}
