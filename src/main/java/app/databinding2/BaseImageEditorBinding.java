/*
 * Exposes fourteen of the twenty views that the subclass passes for layout
 * activity_save_successfully_enhance, among them a nested ShimmerLayoutBinding. The protected
 * constructor is the only place the fields are written. The inflate overloads create the layout
 * and the bind overloads attach to a view inflated from it; each hands this layout id to
 * ViewDataBinding and uses DataBindingUtil's default component when none is passed.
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

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 * The save-success screen of the image tools (enhance, remove object).
 */
public abstract class BaseImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ConstraintLayout btnOpenMain;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeableImageView imageResult;

  @NonNull
  public final ImageView imgShareDefault;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInstagram;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final ImageView imgShareTwitter;

  /**
   * A nested binding rather than a View, so its views are read through its own fields.
   */
  @NonNull
  public final ShimmerLayoutBinding includeShimmerNative;

  @NonNull
  public final ConstraintLayout btnHome;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several arguments share a type and would compile in any order while wiring fields to the wrong
   * views. These are the four ConstraintLayouts (rootLayout, constraintRoot, btnOpenMain, btnHome)
   * and the five imgShare ImageViews. The six underscore-named views, _homeIcon through _divider,
   * hold their positions only and are not stored.
   */
  protected BaseImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout constraintRoot,
      ConstraintLayout btnOpenMain,
      FrameLayout flNativeAds,
      ImageView imgBack,
      ShapeableImageView imageResult,
      ImageView _homeIcon,
      ImageView _openMainIcon,
      ImageView imgShareDefault,
      ImageView imgShareFacebook,
      ImageView imgShareInstagram,
      ImageView imgShareTikTok,
      ImageView imgShareTwitter,
      ShimmerLayoutBinding includeShimmerNative,
      ConstraintLayout btnHome,
      LinearLayout _shareRow,
      TextView tvTitle,
      TextView _shareText,
      TextView _homeText,
      View _divider) {
    // Java requires this call to come first. ViewDataBinding keeps the root view and allocates one
    // listener slot for each local field counted in _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.constraintRoot = constraintRoot;
    this.btnOpenMain = btnOpenMain;
    this.flNativeAds = flNativeAds;
    this.imgBack = imgBack;
    this.imageResult = imageResult;
    this.imgShareDefault = imgShareDefault;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareTikTok = imgShareTikTok;
    this.imgShareTwitter = imgShareTwitter;
    this.includeShimmerNative = includeShimmerNative;
    this.btnHome = btnHome;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BaseImageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defers to the four-argument overload with the default component, which is null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseImageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseImageEditorBinding>inflateInternal(inflater, R.layout.activity_save_successfully_enhance, root, attachToRoot, component);
  }

  @NonNull
  public static BaseImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseImageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the returned view has no parent, and its root layout parameters
    // are not resolved from one.
    return ViewDataBinding.<BaseImageEditorBinding>inflateInternal(inflater, R.layout.activity_save_successfully_enhance, null, false, component);
  }

  public static BaseImageEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseImageEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the library maps it to a subclass
    // of this type.
    return (BaseImageEditorBinding)bind(component, view, R.layout.activity_save_successfully_enhance);
  }
}
