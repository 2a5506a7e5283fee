/*
 * Abstract base that holds fifteen views as public final fields: two LinearLayouts, two
 * Guidelines, seven ImageViews, a RecyclerView, two TextViews and a ViewPager. A subclass passes
 * the views to the constructor in parameter order, after the component, root and local field
 * count. The constructor forwards the first three arguments to ViewDataBinding and stores each
 * view in the field of the same name. It has no factories of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * Abstract holder for the views of EditorScreenBinding's layout, in its constructor order.
 */
public abstract class ImageEditBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager viewPager;

  protected ImageEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout,
      Guideline guideline,
      Guideline guideline2,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3,
      ImageView imageView4,
      ImageView imageView5,
      ImageView imageView6,
      ImageView imageView7,
      LinearLayout linearLayout2,
      RecyclerView recyclerView,
      TextView textView,
      TextView textView2,
      ViewPager viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are positional and several share a type, so swapping two ImageView or TextView
    // arguments in a subclass still compiles but binds the wrong views.
    this.linearLayout = linearLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout2 = linearLayout2;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.viewPager = viewPager;
  }
}
