/*
 * Looks up the views of the ad reward dialog layout and holds them as typed, non-null fields. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds each required view by
 * ID in a fixed order and fails on the first one that is absent. The native ad placeholder is an
 * included layout, so its root is bound separately through ShimmerLayoutBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ShimmerLayoutBinding;
import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/ad_reward_dialog.
 */
public final class AdRewardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgAdReward;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final FrameLayout flNativeAds;

  /**
   * Binding of the included shimmer layout, built from the include's root rather than kept as a
   * plain view.
   */
  @NonNull
  public final ShimmerLayoutBinding nativeAdLayout;

  private AdRewardDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView imgAdReward, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView descriptionText, @NonNull TextView positiveButton, @NonNull TextView actionButton, @NonNull FrameLayout flNativeAds, @NonNull ShimmerLayoutBinding nativeAdLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgAdReward = imgAdReward;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.positiveButton = positiveButton;
    this.actionButton = actionButton;
    this.flNativeAds = flNativeAds;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the next step; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdRewardDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup, so when the block breaks it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      // ViewBindings.findChildViewById searches below the root and not the root itself; a null
      // result ends the block.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgAdReward;
      ImageView imgAdReward = ViewBindings.findChildViewById(rootView, id);
      if (imgAdReward == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.flNativeAds;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutView == null) {
        break missingId;
      }
      // The include's root is found by the include's ID, then handed to ShimmerLayoutBinding.bind,
      // which looks up the included layout's own views.
      ShimmerLayoutBinding nativeAdLayout = ShimmerLayoutBinding.bind(nativeAdLayoutView);

      // The cast assumes the layout's root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new AdRewardDialogBinding((LinearLayout) rootView, closeButton, imgAdReward, titleText, subtitleText, descriptionText, positiveButton, actionButton, flNativeAds, nativeAdLayout);
    }
    // Reached only after a break; getResourceName turns the ID into its full resource name for the
    // message, in the form package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
