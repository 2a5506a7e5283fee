/*
 * Holds typed references to the generate container, ad icon, ratio list and prompt text views of
 * layout layout_generate_ratio, and provides its inflate and bind entry points. Callers reach the
 * views through the public fields after inflate or bind returns. The overloads without a component
 * add DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.layout_generate_ratio to the library, which builds LayoutGenerateRatioBindingImpl.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.synevan.R;

/**
 * View references of layout layout_generate_ratio. Each is final and set once by the constructor of
 * LayoutGenerateRatioBindingImpl.
 */
public abstract class LayoutGenerateRatioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final ImageView imgIconAd;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Takes the four views in the order btnGenerate, imgIconAd, rvRatio, tvPrompt and stores each as
   * given, with no null check, once the superclass is set up.
   */
  protected LayoutGenerateRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnGenerate, ImageView imgIconAd, RecyclerView rvRatio, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.imgIconAd = imgIconAd;
    this.rvRatio = rvRatio;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/layout_generate_ratio_0" makes the mapper return LayoutGenerateRatioBindingImpl.
   */
  @NonNull
  @Deprecated
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutGenerateRatioBinding>inflateInternal(inflater, R.layout.layout_generate_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenerateRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, with no parent-derived
    // layout params.
    return ViewDataBinding.<LayoutGenerateRatioBinding>inflateInternal(inflater, R.layout.layout_generate_ratio, null, false, component);
  }

  public static LayoutGenerateRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenerateRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this view under R.layout.layout_generate_ratio, reusing one already
    // stored on the root.
    return (LayoutGenerateRatioBinding)bind(component, view, R.layout.layout_generate_ratio);
  }
}
