/*
 * Holds seven views as public final fields: two AppCompatButtons, a CardView, two ImageViews and
 * two TextViews. A subclass fills them through the protected constructor. No inflate or bind
 * factories are present, so instances come only from a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of CardButtonBinding's layout, in its constructor order.
 */
public abstract class CardButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final AppCompatButton appCompatButton2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Each argument is stored in the field of the same name, so the subclass must pass views in this
   * exact order. Reordering a same-typed pair would swap those fields without any error.
   */
  protected CardButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appCompatButton,
      AppCompatButton appCompatButton2,
      CardView cardView,
      ImageView imageView,
      ImageView imageView2,
      TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton = appCompatButton;
    this.appCompatButton2 = appCompatButton2;
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
