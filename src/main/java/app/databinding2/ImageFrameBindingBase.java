/*
 * Abstract data binding base for the dialog_in_inspiration_detail layout. It exposes a FrameLayout
 * for native ads, an included ShimmerHeaderBinding, the prompt text, close, try and copy controls,
 * and a thumbnail SimpleDraweeView. Subclasses supply these views by position. The static inflate
 * and bind factories return the runtime's binding for that layout, typed as this base, using
 * DataBindingUtil's default component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class ImageFrameBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNativeAds;

  /**
   * A nested binding for an included layout rather than a View; the included views are reached
   * through its own fields.
   */
  @NonNull
  public final ShimmerHeaderBinding adContainer;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final TextView tryButton;

  @NonNull
  public final TextView copyButton;

  /**
   * The parameter order differs from the field order: closeButton and imgThumbnail come before
   * adContainer, and a further TextView comes between tryButton and copyButton. Subclasses must
   * pass the views in this parameter order.
   */
  protected ImageFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flNativeAds,
      ImageView closeButton,
      SimpleDraweeView imgThumbnail,
      ShimmerHeaderBinding adContainer,
      TextView promptText,
      TextView tryButton,
      TextView _textView6,
      TextView copyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNativeAds = flNativeAds;
    this.adContainer = adContainer;
    this.promptText = promptText;
    this.closeButton = closeButton;
    this.imgThumbnail = imgThumbnail;
    this.tryButton = tryButton;
    this.copyButton = copyButton;
  }

  @NonNull
  public static ImageFrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil and delegates to the overload that
    // takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageFrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the runtime, which builds the concrete binding for this layout
    // id and adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<ImageFrameBindingBase>inflateInternal(inflater, R.layout.dialog_in_inspiration_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ImageFrameBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageFrameBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, without container layout params.
    return ViewDataBinding.<ImageFrameBindingBase>inflateInternal(inflater, R.layout.dialog_in_inspiration_detail, null, false, component);
  }

  public static ImageFrameBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageFrameBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding for this layout is of another type.
    return (ImageFrameBindingBase)bind(component, view, R.layout.dialog_in_inspiration_detail);
  }
}
