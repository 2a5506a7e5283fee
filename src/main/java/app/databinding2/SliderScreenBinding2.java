/*
 * Gives typed access to the views of a slider screen whose root is a ConstraintLayout. The static
 * bind method finds each required child by id and stops at the first one that is absent, throwing
 * with that resource's name. When all are found, it passes them to a private constructor that
 * stores them in final fields. The root is stored twice, as rootView, which getRoot returns, and
 * as the public containerLayout field. No lookup result is cached or refreshed after bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so callers can reach the root through getRoot along with the typed child
 * fields.
 */
public final class SliderScreenBinding2 implements ViewBinding {
  /**
   * The root itself, not found by id, is kept apart from the public fields and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Group groupThird;

  @NonNull
  public final Group groupFourth;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final AppCompatImageView overlayIcon;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Only bind calls this; it stores each argument without checking it.
   */
  private SliderScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull MaterialButton primaryButton,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Group groupThird,
      @NonNull Group groupFourth, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull AppCompatImageView overlayIcon, @NonNull SliderView slider,
      @NonNull ImageView imageSix, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.groupFourth = groupFourth;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.overlayIcon = overlayIcon;
    this.slider = slider;
    this.imageSix = imageSix;
    this.animation = animation;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, but only after every lookup
   * has succeeded.
   */
  @NonNull
  public static SliderScreenBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block lets each failed lookup break out to the shared error path below, while
    // id still holds the id just tried.
    missingId: {
      // id must be assigned before each lookup, since the error path reports whatever id holds at
      // the break.
      id = R.id.w;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.N;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.X1;
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.Y1;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.a2;
      Group groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.d2;
      Group groupFourth = ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }

      id = R.id.G2;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.m3;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.y3;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.O3;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.Q3;
      AppCompatImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.u4;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.G4;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.e5;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.N5;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This step takes the root directly and does not change id, so it cannot break the block.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.ca;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.Tb;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view.
      return new SliderScreenBinding2((ConstraintLayout) rootView, iconView, primaryButton,
          groupFirst, groupSecond, groupThird, groupFourth, imageOne, imageTwo, imageThree,
          imageFour, imageFive, overlayIcon, slider, imageSix, animation, contentLayout,
          containerLayout, titleText, dividerView);
    }
    // For example, if the lookup for R.id.u4 finds nothing, id still holds that value, so
    // getResourceName returns its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
