/*
 * Exposes sixteen of the twenty-three views passed for layout activity_save_successfully_in, among
 * them a VideoView, a RecyclerView and a nested IncludedViewBinding. The protected constructor
 * sets each field once. The inflate overloads create the layout and the bind overloads attach to
 * an existing root; each forwards this layout id to ViewDataBinding and substitutes
 * DataBindingUtil's default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class BaseScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final FrameLayout flNativeAds;

  /**
   * Typed as CardView, which is itself a FrameLayout subclass, so FrameLayout methods apply as
   * well.
   */
  @NonNull
  public final CardView flVideoView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final RoundedImageView imgResult;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView btnOthers;

  /**
   * A nested binding, not a View, so its views are read through its own fields.
   */
  @NonNull
  public final IncludedViewBinding shimmerNativeAds;

  @NonNull
  public final LinearLayout btnMoreStyle;

  @NonNull
  public final RecyclerView rvStyles;

  @NonNull
  public final VideoView videoView;

  /**
   * The seven underscore-named views (_bottomLayout, _contentLayout, _watermarkImage, _scrollView,
   * _titleText, _moreStyleText, _shareText) are accepted only to keep positions aligned with the
   * subclass's call. The five ImageViews from btnFacebook to btnOthers share one type, so
   * reordering them compiles but wires each field to the wrong view.
   */
  protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout previewContainer,
      ConstraintLayout _bottomLayout,
      ConstraintLayout _contentLayout,
      FrameLayout flNativeAds,
      CardView flVideoView,
      ImageView imgBack,
      ImageView imgHome,
      ImageView _watermarkImage,
      ImageView imgPause,
      RoundedImageView imgResult,
      ImageView btnFacebook,
      ImageView btnInstagram,
      ImageView imgShareTikTok,
      ImageView imgShareTwitter,
      ImageView btnOthers,
      IncludedViewBinding shimmerNativeAds,
      LinearLayout btnMoreStyle,
      RecyclerView rvStyles,
      ScrollView _scrollView,
      TextView _titleText,
      TextView _moreStyleText,
      TextView _shareText,
      VideoView videoView) {
    // This must precede the assignments, because ViewDataBinding records the root and allots one
    // observer slot per count in _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.flNativeAds = flNativeAds;
    this.flVideoView = flVideoView;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.imgPause = imgPause;
    this.imgResult = imgResult;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.imgShareTikTok = imgShareTikTok;
    this.imgShareTwitter = imgShareTwitter;
    this.btnOthers = btnOthers;
    this.shimmerNativeAds = shimmerNativeAds;
    this.btnMoreStyle = btnMoreStyle;
    this.rvStyles = rvStyles;
    this.videoView = videoView;
  }

  @NonNull
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app set one; the four-argument overload does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseScreenBinding>inflateInternal(inflater, R.layout.activity_save_successfully_in, root, attachToRoot, component);
  }

  @NonNull
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns an unattached view whose root layout parameters are not taken
    // from any parent.
    return ViewDataBinding.<BaseScreenBinding>inflateInternal(inflater, R.layout.activity_save_successfully_in, null, false, component);
  }

  public static BaseScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes that the library's mapped
    // binding extends this class.
    return (BaseScreenBinding)bind(component, view, R.layout.activity_save_successfully_in);
  }
}
