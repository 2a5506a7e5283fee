/*
 * Declares the public view fields of the activity_save_success_synevan layout and the static entry
 * points that inflate or bind it. Each overload without a component argument forwards to its
 * deprecated twin using DataBindingUtil's default component. The twin hands the layout id to
 * ViewDataBinding, and the runtime builds the concrete subclass. That subclass passes the views to
 * the protected constructor in parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView imgResult;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInstagram;

  @NonNull
  public final ImageView imgShareMore;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final ShimmerLayoutBinding includeShimmerNative;

  @NonNull
  public final LinearLayout btnAiPickStyle;

  /**
   * The parameter order must match the order in which the concrete subclass casts its bindings
   * array. Reordering here means changing that subclass too. Neighbouring ImageViews such as the
   * share icons would swap silently, since their types are the same.
   */
  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNativeAds,
      ConstraintLayout clContent,
      FrameLayout _bottomFrame,
      FrameLayout frameContainer,
      ImageView imgBack,
      ShapeableImageView imgResult,
      ImageView _watermarkImage,
      ImageView btnHome,
      ImageView imgShareFacebook,
      ImageView imgShareInstagram,
      ImageView imgShareMore,
      ImageView imgShareTwitter,
      ImageView imgShareTikTok,
      ShimmerLayoutBinding includeShimmerNative,
      LinearLayout _shareLayout,
      LinearLayout btnAiPickStyle,
      TextView _titleText,
      TextView _shareText,
      MaterialTextView _pickStyleText,
      View _divider,
      View _topShadow) {
    // ViewDataBinding is set up before any field is assigned. The local field count goes straight
    // to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNativeAds = flNativeAds;
    this.clContent = clContent;
    this.frameContainer = frameContainer;
    this.imgBack = imgBack;
    this.imgResult = imgResult;
    this.btnHome = btnHome;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareMore = imgShareMore;
    this.imgShareTwitter = imgShareTwitter;
    this.imgShareTikTok = imgShareTikTok;
    this.includeShimmerNative = includeShimmerNative;
    this.btnAiPickStyle = btnAiPickStyle;
  }

  /**
   * root may be null, in which case no layout params from a parent are applied. The view is
   * attached only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and the result is cast to this type.
    return ViewDataBinding.<ProfileBinding2>inflateInternal(inflater, R.layout.activity_save_success_synevan, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add the returned root itself.
   */
  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileBinding2>inflateInternal(inflater, R.layout.activity_save_success_synevan, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ProfileBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the runtime creates. The cast assumes that class is
    // a subclass of this type.
    return (ProfileBinding2)bind(component, view, R.layout.activity_save_success_synevan);
  }
}
