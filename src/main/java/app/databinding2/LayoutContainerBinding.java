/*
 * Declares the views of layout W: a back ImageView, a failure message TextView, an overlay View,
 * and five nested bindings. Four nested bindings are typed LayoutResultPreviewBinding,
 * LayoutResultStylesBinding, LayoutResultActionsBinding and LayoutResultHistoryBinding, and the
 * countdown is a BannerCountdownBinding2. A subclass passes all eight through the protected
 * constructor. The static inflate and bind factories delegate to ViewDataBinding with R.layout.W
 * and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout W (w_upper): the US result screen. The preview, the style picker, the
 * actions and the history are includes; the countdown banner is the data-bound
 * layout_banner_countdown.
 */
public abstract class LayoutContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the LayoutResultPreviewBinding that LayoutContainerBindingImpl builds on the view whose
   * id is toolbar.
   */
  @NonNull
  public final LayoutResultPreviewBinding toolbar;

  /**
   * The countdown is a data binding of its own, so LayoutContainerBindingImpl forwards
   * invalidation, pending checks, the lifecycle owner and rebinds to it.
   */
  @NonNull
  public final BannerCountdownBinding2 layoutCountdown;

  @NonNull
  public final LayoutResultStylesBinding layoutStyles;

  @NonNull
  public final LayoutResultActionsBinding layoutActions;

  @NonNull
  public final LayoutResultHistoryBinding layoutHistory;

  @NonNull
  public final TextView tvGenerateFailed;

  @NonNull
  public final View viewOverlay;

  /**
   * The arguments follow field order; LayoutContainerBindingImpl passes null for any of the four
   * view-wrapped nested bindings whose view it did not find.
   */
  protected LayoutContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, LayoutResultPreviewBinding toolbar, BannerCountdownBinding2 layoutCountdown,
      LayoutResultStylesBinding layoutStyles, LayoutResultActionsBinding layoutActions,
      LayoutResultHistoryBinding layoutHistory, TextView tvGenerateFailed, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.layoutCountdown = layoutCountdown;
    this.layoutStyles = layoutStyles;
    this.layoutActions = layoutActions;
    this.layoutHistory = layoutHistory;
    this.tvGenerateFailed = tvGenerateFailed;
    this.viewOverlay = viewOverlay;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates layout W through the library, which creates the binding and attaches the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutContainerBinding>inflateInternal(inflater, R.layout.W, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutContainerBinding>inflateInternal(inflater, R.layout.W, null, false, component);
  }

  public static LayoutContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutContainerBinding)bind(component, view, R.layout.W);
  }
}
