/*
 * Binds the LinearLayout root of layout confirm_native_ad. inflate produces the view tree, and
 * bind looks up each required child by id, including an included layout wrapped in its own
 * ShimmerLayoutBinding, then builds an immutable holder of all of them. A missing child stops the
 * lookup and raises an exception naming its resource id, so a binding is never returned with a
 * null view.
 */
package app.databinding2;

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

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/confirm_native_ad.
 */
public final class ConfirmNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imgAdReward;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout positiveLayout;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ShimmerLayoutBinding nativeAdLayout;

  private ConfirmNativeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView imgAdReward, @NonNull TextView title, @NonNull TextView message, @NonNull LinearLayout positiveLayout, @NonNull TextView positiveButton, @NonNull TextView negativeButton, @NonNull FrameLayout flNativeAds, @NonNull ShimmerLayoutBinding nativeAdLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgAdReward = imgAdReward;
    this.title = title;
    this.message = message;
    this.positiveLayout = positiveLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.flNativeAds = flNativeAds;
    this.nativeAdLayout = nativeAdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, keeping the binding's root as the inflated
    // LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a failed search id still holds that id
    // when control breaks out of the labelled block. Views are checked in field order and only the
    // first missing one is reported; for example, a layout lacking both title and message reports
    // title.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgAdReward;
      ImageView imgAdReward = ViewBindings.findChildViewById(rootView, id);
      if (imgAdReward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.positiveLayout;
      LinearLayout positiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveLayout == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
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
      // The included view is wrapped by ShimmerLayoutBinding.bind, so callers reach it through a
      // nested binding rather than the raw view.
      ShimmerLayoutBinding nativeAdLayout = ShimmerLayoutBinding.bind(nativeAdLayoutView);

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new ConfirmNativeAdBinding((LinearLayout) rootView, closeButton, imgAdReward, title, message, positiveLayout, positiveButton, negativeButton, flNativeAds, nativeAdLayout);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
