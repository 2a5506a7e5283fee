package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Gives typed access to the views of a native ad layout whose root is a NativeAdView. The static
 * bind method looks up each required child by id. When all are found, it builds an instance
 * holding them in public final fields. If one is absent, it throws with the resource name of that
 * id. getRoot returns the NativeAdView, and nothing is looked up again after bind.
 */
public final class NativeAdBinding3 implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; only the children are public fields.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView badge;

  /**
   * Reached only from bind, after every child has been found.
   */
  private NativeAdBinding3(@NonNull NativeAdView rootView, @NonNull TextView headline,
      @NonNull AppCompatImageView icon, @NonNull TextView body, @NonNull TextView callToAction,
      @NonNull TextView advertiser, @NonNull MediaView mediaView,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull TextView badge) {
    this.rootView = rootView;
    this.headline = headline;
    this.icon = icon;
    this.body = body;
    this.callToAction = callToAction;
    this.advertiser = advertiser;
    this.mediaView = mediaView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.badge = badge;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a NativeAdView; the cast runs only after all nine lookups succeed, and fails
   * with ClassCastException otherwise.
   */
  @NonNull
  public static NativeAdBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, so construction
    // happens only inside it.
    missingId: {
      // Every lookup first assigns id, because the error path names whichever id was tried last.
      id = R.id.a;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.b;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.c;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.d;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.e;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.f;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.y5;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.z5;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.F7;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a missing root child id cannot occur.
      return new NativeAdBinding3((NativeAdView) rootView, headline, icon, body, callToAction,
          advertiser, mediaView, leftPanel, rightPanel, badge);
    }
    // For example, if the lookup for R.id.b fails, id still holds R.id.b, and the exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
