/*
 * Holds the views of one card layout: a button, four images, a LinearLayout, the ConstraintLayout
 * card, eight texts and three included CheckBoxItemBinding rows, for code that fills the card
 * after inflation. A subclass extracts them from the inflated tree and passes them by position to
 * the constructor, which copies each into its public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of ResultCardBinding's layout, in its constructor order.
 */
public abstract class ResultCardBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * The three included bindings are nullable, so callers must check each one before use.
   */
  @Nullable
  public final CheckBoxItemBinding checkBoxItemBinding;

  @Nullable
  public final CheckBoxItemBinding checkBoxItemBinding2;

  @Nullable
  public final CheckBoxItemBinding checkBoxItemBinding3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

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
   * Order matters: the four ImageView, three binding and eight TextView slots are typed alike, so
   * swapping two compiles but puts a view under the wrong name.
   */
  protected ResultCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appCompatButton,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3,
      ImageView imageView4,
      CheckBoxItemBinding checkBoxItemBinding,
      CheckBoxItemBinding checkBoxItemBinding2,
      CheckBoxItemBinding checkBoxItemBinding3,
      LinearLayout linearLayout,
      ConstraintLayout cardLayout,
      TextView textView,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      TextView textView7,
      TextView textView8) {
    // _localFieldCount sizes the framework's table of observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton = appCompatButton;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.checkBoxItemBinding = checkBoxItemBinding;
    this.checkBoxItemBinding2 = checkBoxItemBinding2;
    this.checkBoxItemBinding3 = checkBoxItemBinding3;
    this.linearLayout = linearLayout;
    this.cardLayout = cardLayout;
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
