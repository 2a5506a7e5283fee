/*
 * Holds nine views as public final fields, each set once from the same-named argument of the
 * protected constructor. This class declares no inflate or bind method, so instances come only
 * through a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of CardGridBinding's layout, in its constructor order.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Position decides which view lands in which field. Arguments of the same type (the two
   * ConstraintLayouts, the three TextViews, the three Views) would still compile if swapped, yet
   * they would bind the wrong views.
   */
  protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2,
      FrameLayout frameLayout,
      TextView textView,
      TextView textView2,
      TextView textView3,
      View view,
      View view2,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }
}
