/*
 * Holds nine views of one layout, among them a ConstraintLayout, a FrameLayout and a ViewPager2,
 * as public final fields. A concrete subclass supplies the views through the protected
 * constructor, which forwards its first three arguments to ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Abstract holder for the views of ViewPagerScreenBindingImpl's layout, in its constructor order.
 */
public abstract class ViewPagerScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * view, view2 and view3 all have the plain View type, and the three TextViews also share a type,
   * so argument order alone decides which field gets which view.
   */
  protected ViewPagerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View view,
      ConstraintLayout rootLayout,
      FrameLayout frameLayout,
      TextView textView,
      TextView textView2,
      TextView textView3,
      View view2,
      View view3,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager2 = viewPager2;
  }
}
