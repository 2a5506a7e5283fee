/*
 * Exposes the save success screen's views as public final fields that a concrete subclass sets
 * through the constructor; two of them are nested bindings, for an included countdown banner and a
 * native ad loader. Callers get an instance either by inflating activity_save_successfully with
 * the static inflate overloads or by binding an already inflated view. In both cases the data
 * binding runtime builds the concrete subclass, and this class only casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout activity_save_successfully: the save success screen.
 */
public abstract class MainScreenBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final FrameLayout layoutMedia;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final CardView cvVideoView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final RecyclerView rvStyles;

  /**
   * This field holds the binding of an included layout rather than a view, so the included
   * layout's own views are reached through its fields.
   */
  @NonNull
  public final BannerCountdownBinding2 layoutBannerCountdown;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final NativeAdLoadingBinding includeNativeAd;

  @NonNull
  public final LinearLayout btnMoreStyle;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInstagram;

  @NonNull
  public final ImageView imgShareOthers;

  /**
   * Seventeen views arrive by position, nine of them ImageViews, so reordering parameters here
   * without the same change in the subclass's call would still compile but bind the wrong views.
   */
  protected MainScreenBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView imgHome,
      FrameLayout layoutMedia,
      ImageView imgResult,
      CardView cvVideoView,
      VideoView videoView,
      ImageView imgPause,
      ImageView imgShareTwitter,
      ImageView imgShareTikTok,
      RecyclerView rvStyles,
      BannerCountdownBinding2 layoutBannerCountdown,
      FrameLayout flAdNative,
      NativeAdLoadingBinding includeNativeAd,
      LinearLayout btnMoreStyle,
      ImageView imgShareFacebook,
      ImageView imgShareInstagram,
      ImageView imgShareOthers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.layoutMedia = layoutMedia;
    this.imgResult = imgResult;
    this.cvVideoView = cvVideoView;
    this.videoView = videoView;
    this.imgPause = imgPause;
    this.imgShareTwitter = imgShareTwitter;
    this.imgShareTikTok = imgShareTikTok;
    this.rvStyles = rvStyles;
    this.layoutBannerCountdown = layoutBannerCountdown;
    this.flAdNative = flAdNative;
    this.includeNativeAd = includeNativeAd;
    this.btnMoreStyle = btnMoreStyle;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareOthers = imgShareOthers;
  }

  @NonNull
  public static MainScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<MainScreenBase>inflateInternal(inflater, R.layout.activity_save_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static MainScreenBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainScreenBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the root's layout params are not resolved against any container.
    return ViewDataBinding.<MainScreenBase>inflateInternal(inflater, R.layout.activity_save_successfully, null, false, component);
  }

  public static MainScreenBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScreenBase bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this layout id on the given view; the cast succeeds
    // only when that view was inflated from activity_save_successfully.
    return (MainScreenBase)bind(component, view, R.layout.activity_save_successfully);
  }
}
