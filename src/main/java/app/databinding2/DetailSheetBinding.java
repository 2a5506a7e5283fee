/*
 * Holds public final references to two ConstraintLayouts and eight TextViews of one layout, handed
 * in by a subclass so callers read them as fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of DetailSheetBindingImpl's layout, in its constructor order.
 */
public abstract class DetailSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * The eight TextView parameters share one type, so a subclass that passes two out of order
   * compiles but binds the wrong views. The parameter order is the contract.
   */
  protected DetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2,
      TextView textView,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8) {
    // ViewDataBinding is built first with _localFieldCount, the count of observable fields the
    // subclass tracks. Each view is then stored as given without a null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }
}
