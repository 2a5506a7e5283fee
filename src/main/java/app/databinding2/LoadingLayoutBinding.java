/*
 * Exposes the three views of layout_loading_generating as public fields set by the constructor;
 * one of them is the binding of an included native-ad loading layout. The static inflate overloads
 * create the layout through the data binding runtime, and bind attaches to an already inflated
 * view. Because this class is abstract, each returns the concrete subclass the runtime builds for
 * that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout layout_loading_generating: the native ad block of the loading screens: the loading title, the ad container and its shimmer.
 */
public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final NativeAdLoadingBinding loadingBinding;

  @NonNull
  public final TextView txtLoading;

  protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNativeAds,
      NativeAdLoadingBinding loadingBinding,
      TextView txtLoading) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flNativeAds = flNativeAds;
    this.loadingBinding = loadingBinding;
    this.txtLoading = txtLoading;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; otherwise root only supplies layout
    // params, and a null root supplies none.
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.layout_loading_generating, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.layout_loading_generating, null, false, component);
  }

  public static LoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view carries this layout's binding tag, that is, it was inflated from
    // layout_loading_generating.
    return (LoadingLayoutBinding)bind(component, view, R.layout.layout_loading_generating);
  }
}
