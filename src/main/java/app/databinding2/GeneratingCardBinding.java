/*
 * Abstract binding that keeps twelve final references for one card layout, eleven views and an
 * ActionBarBinding2, and offers static factories that inflate that layout. The constructor only
 * stores what it is handed, so the views come from whichever concrete binding the layout maps to.
 * Both factories inflate without a parent, so these calls never attach the card root to a
 * hierarchy.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class GeneratingCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ActionBarBinding2 progressIndicator;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  protected GeneratingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, CardView cardView, ConstraintLayout contentLayout,
      TextView subtitleText, FrameLayout overlayFrame, FrameLayout progressFrame,
      ImageView thumbnailImage, RoundedImageView avatarImage, ActionBarBinding2 progressIndicator,
      LottieAnimationView animationView, TextView titleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.overlayFrame = overlayFrame;
    this.progressFrame = progressFrame;
    this.thumbnailImage = thumbnailImage;
    this.avatarImage = avatarImage;
    this.progressIndicator = progressIndicator;
    this.animationView = animationView;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @NonNull
  public static GeneratingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with a null parent and attachToRoot false, then returns
    // the binding paired with that layout as this type. The layout must map to a subclass of
    // GeneratingCardBinding, or the cast fails.
    return ViewDataBinding.<GeneratingCardBinding>inflateInternal(inflater, R.layout.q, null, false, component);
  }
}
