package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card, image and label views. It has no binding logic of its own, so subclasses supply
 * it.
 */
public abstract class CardItemBinding8 extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  protected CardItemBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.label = label;
  }

}
