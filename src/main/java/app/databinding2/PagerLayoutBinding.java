/*
 * Declares an abstract binding that stores six views, including a RecyclerView and a ViewPager2,
 * in final public fields. A subclass passes them to the protected constructor, which first sets up
 * the ViewDataBinding base with the root and observable field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class in the layout can fill it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout container, ImageView image,
      RecyclerView recyclerView, View divider, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
