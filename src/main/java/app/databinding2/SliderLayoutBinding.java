/*
 * Abstract data binding for the layout_preview_style_dialog layout, exposing a title, a
 * SliderView, an action text and a preview image as final fields. A generated subclass supplies
 * them to the constructor in a fixed order. The static inflate and bind methods create that
 * subclass through the framework with either the default component or a given one.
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
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Holds the views of layout layout_preview_style_dialog: the style preview dialog, a before/after slider.
 */
public abstract class SliderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SliderView imgThumbnail;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView previewImage;

  protected SliderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      SliderView imgThumbnail,
      TextView actionButton,
      ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.imgThumbnail = imgThumbnail;
    this.actionButton = actionButton;
    this.previewImage = previewImage;
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return ViewDataBinding.<SliderLayoutBinding>inflateInternal(inflater, R.layout.layout_preview_style_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.<SliderLayoutBinding>inflateInternal(inflater, R.layout.layout_preview_style_dialog, null, false, component);
  }

  public static SliderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SliderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the framework maps layout_preview_style_dialog to a subclass of this type.
    return (SliderLayoutBinding)bind(component, view, R.layout.layout_preview_style_dialog);
  }
}
