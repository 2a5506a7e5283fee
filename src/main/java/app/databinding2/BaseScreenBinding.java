package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout activity_save_successfully: the save success screen (India).
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final FrameLayout flVideoView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final TextView btnInstagram;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final TextView btnOthers;

  @NonNull
  public final TextView btnMoreStyle;

  @NonNull
  public final RecyclerView rvStyles;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ShimmerCardBinding shimmerNativeAds;

  protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ImageView imgHome,
      FrameLayout previewContainer,
      ImageView imgResult,
      FrameLayout flVideoView,
      VideoView videoView,
      ImageView imgPause,
      TextView btnFacebook,
      TextView btnInstagram,
      ImageView imgShareTwitter,
      ImageView imgShareTikTok,
      TextView btnOthers,
      TextView btnMoreStyle,
      RecyclerView rvStyles,
      FrameLayout flNativeAds,
      ShimmerCardBinding shimmerNativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.previewContainer = previewContainer;
    this.imgResult = imgResult;
    this.flVideoView = flVideoView;
    this.videoView = videoView;
    this.imgPause = imgPause;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.imgShareTwitter = imgShareTwitter;
    this.imgShareTikTok = imgShareTikTok;
    this.btnOthers = btnOthers;
    this.btnMoreStyle = btnMoreStyle;
    this.rvStyles = rvStyles;
    this.flNativeAds = flNativeAds;
    this.shimmerNativeAds = shimmerNativeAds;
  }

  @NonNull
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseScreenBinding>inflateInternal(inflater, R.layout.activity_save_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseScreenBinding>inflateInternal(inflater, R.layout.activity_save_successfully, null, false, component);
  }

  public static BaseScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseScreenBinding)bind(component, view, R.layout.activity_save_successfully);
  }
}
