/*
 * Abstract binding type for item_result_photo_us that exposes a card, an icon, a Lottie animation
 * view and a reload image to callers. Its constructor stores the four views in the order a
 * subclass passes them. CardLottieBinding2 is one such subclass, and it casts them from its mapped
 * slots 1 to 4. The static inflate and bind methods pick the default component or a given one and
 * leave building the concrete binding to the library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout item_result_photo_us: one generated photo of the result list.
 */
public abstract class CardLottieBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView imgReload;

  /**
   * Argument order is the contract with subclasses: iconView and imgReload are both ImageView, so
   * passing them in the wrong order would compile but wire each field to the other view.
   */
  protected CardLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      ImageView iconView,
      LottieAnimationView lottieView,
      ImageView imgReload) {
    // The base class receives the root and the number of observable fields before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconView = iconView;
    this.lottieView = lottieView;
    this.imgReload = imgReload;
  }

  @NonNull
  public static CardLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root; with false, root
    // only provides layout params.
    return ViewDataBinding.<CardLottieBinding>inflateInternal(inflater, R.layout.item_result_photo_us, root, attachToRoot, component);
  }

  @NonNull
  public static CardLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached view that has no parent layout params.
    return ViewDataBinding.<CardLottieBinding>inflateInternal(inflater, R.layout.item_result_photo_us, null, false, component);
  }

  public static CardLottieBinding bind(@NonNull View view) {
    // For a view already inflated from item_result_photo_us.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLottieBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardLottieBinding)bind(component, view, R.layout.item_result_photo_us);
  }
}
