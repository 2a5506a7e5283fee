/*
 * Binds the dialog_native_ad layout: a FrameLayout for native ad content and an included shimmer
 * layout wrapped in its own binding. inflate creates the tree and calls bind, which finds
 * flNativeAds, then the adLayout view, then binds that view through ShimmerLayoutBinding.bind so
 * the inner binding is nested as a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ShimmerLayoutBinding;
import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/dialog_native_ad.
 */
public final class NativeAdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ShimmerLayoutBinding adLayout;

  private NativeAdDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNativeAds, @NonNull ShimmerLayoutBinding adLayout) {
    this.rootView = rootView;
    this.flNativeAds = flNativeAds;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The explicit addView that follows is the only attach, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flNativeAds;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      // adLayout is first looked up as a plain View, so its absence reports the adLayout id. Only
      // a view that was found is handed to ShimmerLayoutBinding.bind.
      id = R.id.adLayout;
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      ShimmerLayoutBinding adLayout = ShimmerLayoutBinding.bind(adLayoutView);

      // The cast requires the root to be a LinearLayout.
      return new NativeAdDialogBinding((LinearLayout) rootView, flNativeAds, adLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
