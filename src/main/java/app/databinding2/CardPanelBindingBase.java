/*
 * Abstract holder for twenty-five views of one screen: a crop view, a Fresco drawee, two Lottie
 * views, and several cards, constraint and linear layouts, images and texts. Its single
 * constructor takes the base-class arguments followed by the twenty-five views. It stores each
 * view in the public final field of the same name and in the same order, so a subclass has to pass
 * them by position. It declares no inflate or bind methods and has no binding logic of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.croppylib.cropview.CropView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract holder for the views of CardListBindingImpl's layout, in its constructor order.
 */
public abstract class CardPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final CardView cardView2;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  /**
   * Fresco drawee view, the one view here that loads images through that library.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Several types repeat in runs, for example five LinearLayout and then three TextView
   * parameters, so a subclass that passes them out of order still compiles and only position
   * decides which view lands in linearLayout or linearLayout5.
   */
  protected CardPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView,
      CardView cardView,
      ConstraintLayout constraintLayout,
      CropView cropView,
      ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5,
      CardView cardView2,
      View view,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3,
      ImageView imageView4,
      SimpleDraweeView simpleDraweeView,
      LottieAnimationView lottieAnimationView,
      LottieAnimationView lottieAnimationView2,
      LinearLayout linearLayout,
      LinearLayout linearLayout2,
      LinearLayout linearLayout3,
      LinearLayout linearLayout4,
      LinearLayout linearLayout5,
      TextView textView2,
      TextView textView3,
      TextView textView4) {
    // The base class gets the root and the count of observable fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is not checked at runtime, so a null argument is stored as it is and only fails
    // when a caller dereferences the field.
    this.textView = textView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.cropView = cropView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.cardView2 = cardView2;
    this.view = view;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.simpleDraweeView = simpleDraweeView;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationView2 = lottieAnimationView2;
    // The five LinearLayout fields take the eighteenth to twenty-second view arguments in order.
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    // textView2 to textView4 take the last three arguments, while textView comes from the first.
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
