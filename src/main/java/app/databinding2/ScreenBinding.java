/*
 * Holds typed references to the views of one screen layout for data binding, plus includedBar, a
 * BannerCountdownBinding2 for an included layout rather than a view. A subclass finds the views
 * and passes them all through the protected constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each argument once in a
 * final field. No method reads or changes the fields afterwards, so callers use them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references at
   * once; group and gPromptContent are the two Group fields here.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  /**
   * The views of the included layout are reached through this nested binding's own fields, not
   * through fields of this class.
   */
  @NonNull
  public final BannerCountdownBinding2 includedBar;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final Group gPromptContent;

  @NonNull
  public final ImageView imgWatermark;

  @NonNull
  public final ImageView btnCloseWaterMark;

  @NonNull
  public final FrameLayout ctlBanner;

  @NonNull
  public final LinearLayout llGenFail;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final TextView txtPromptContent;

  /**
   * Every parameter is positional and many share a type, such as the runs of ImageView and
   * TextView. A subclass that passes two same-typed views in swapped order compiles but fills the
   * wrong fields.
   */
  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, MaterialButton firstButton, MaterialButton secondButton,
      ConstraintLayout contentLayout, FrameLayout leftContainer, FrameLayout rightContainer,
      Group group, ImageView imageHead, ShapeableImageView shapeImage, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, BannerCountdownBinding2 includedBar, View divider,
      LinearLayout footerLayout, ConstraintLayout bottomLayout, TextView titleText,
      TextView subtitleText, TextView captionText, TextView actionText,
      ImageView imgContent,
      Group gPromptContent,
      ImageView imgWatermark,
      ImageView btnCloseWaterMark,
      FrameLayout ctlBanner,
      LinearLayout llGenFail,
      ImageView imgSave,
      ImageView btnShare,
      TextView btnTryAgain,
      TextView txtPromptContent) {
    // The fields are marked @NonNull, but the parameters are not checked here, so the subclass
    // must supply a view for each one.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.group = group;
    this.imageHead = imageHead;
    this.shapeImage = shapeImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.includedBar = includedBar;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.actionText = actionText;
    this.imgContent = imgContent;
    this.gPromptContent = gPromptContent;
    this.imgWatermark = imgWatermark;
    this.btnCloseWaterMark = btnCloseWaterMark;
    this.ctlBanner = ctlBanner;
    this.llGenFail = llGenFail;
    this.imgSave = imgSave;
    this.btnShare = btnShare;
    this.btnTryAgain = btnTryAgain;
    this.txtPromptContent = txtPromptContent;
  }
}
