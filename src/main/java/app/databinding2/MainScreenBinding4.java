/*
 * Abstract base that holds a screen's views as public final fields: an app bar, two icons, a pager
 * with a dots indicator, two recycler lists and an included TitleButtonBinding toolbar. A concrete
 * subclass supplies them through the constructor and does all the binding work.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class MainScreenBinding4 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout frame;

  /**
   * Unlike the other fields, this one is a nested binding rather than a view, so its inner views
   * are reached through its own fields.
   */
  @NonNull
  public final TitleButtonBinding includedToolbar;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final RecyclerView tagList;

  /**
   * The parameter order differs from the order the fields are declared in, so subclasses must pass
   * arguments in this constructor's order.
   */
  protected MainScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView label, ConstraintLayout content, FrameLayout frame,
      TitleButtonBinding includedToolbar, ImageView backIcon, ImageView nextIcon,
      DotsIndicator dots, ConstraintLayout bottomBar, RecyclerView cards, RecyclerView tagList,
      TextView counter, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.label = label;
    this.content = content;
    this.frame = frame;
    this.includedToolbar = includedToolbar;
    this.backIcon = backIcon;
    this.nextIcon = nextIcon;
    this.dots = dots;
    this.bottomBar = bottomBar;
    this.cards = cards;
    this.tagList = tagList;
    this.counter = counter;
    this.pager = pager;
  }
}
