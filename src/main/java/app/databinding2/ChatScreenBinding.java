/*
 * Declares an abstract binding that holds typed references to twelve views of one layout plus a
 * nested BannerCountdownBinding2. A concrete subclass supplies each of them to the protected
 * constructor, which stores it in a final public field. The static inflate methods inflate
 * R.layout.p through ViewDataBinding.inflateInternal with no parent. The short overload delegates
 * to the longer one using the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ChatScreenBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the views it covers are reached through its own fields.
   */
  @NonNull
  public final BannerCountdownBinding2 adContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView btnFaster;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Parameters arrive in a different order from the field declarations, and a subclass must pass
   * each view in this parameter order. Several parameters share a type (three TextView and two
   * ConstraintLayout), so swapping them would compile but bind the wrong view.
   */
  protected ChatScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnFaster, FrameLayout frameContainer, CardView cardView,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView titleView,
      ImageView iconImage, RoundedImageView avatarImage, BannerCountdownBinding2 adContainer,
      LottieAnimationView animationView, LinearLayout actionsLayout, TextView subtitleView,
      TextView footerView) {
    // The superclass receives the root and the local observable field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaster = btnFaster;
    this.frameContainer = frameContainer;
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.actionsLayout = actionsLayout;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library-wide default component registered through DataBindingUtil, which is null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates without a parent and does not attach, so the caller must add getRoot() to a
    // container. The cast holds only if the binding the library creates for this layout extends
    // this class.
    return (ChatScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.p, null, false, dataBindingComponent);
  }
}
