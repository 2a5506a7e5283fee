/*
 * Exposes the five views of layout item_video_template as typed fields, and the protected
 * constructor keeps all of them. Callers get an instance through the inflate overloads, which
 * inflate the layout, or through the bind overloads, which attach to a view already inflated from
 * it. Both routes pass the layout id to ViewDataBinding and fall back to DataBindingUtil's default
 * component.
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
 * Holds the views of layout item_video_template: a video template card.
 */
public abstract class BaseCardGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View selectedFrame;

  @NonNull
  public final ImageView selectionIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imgGiftReward;

  /**
   * imageView, selectionIcon and imgGiftReward are all ImageViews, so reordering these arguments
   * compiles but binds the wrong images.
   */
  protected BaseCardGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      View selectedFrame,
      ImageView selectionIcon,
      TextView title,
      ImageView imgGiftReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.selectedFrame = selectedFrame;
    this.selectionIcon = selectionIcon;
    this.title = title;
    this.imgGiftReward = imgGiftReward;
  }

  @NonNull
  public static BaseCardGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component, which is null unless the app installed one, and then defers to
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCardGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseCardGroupBinding>inflateInternal(inflater, R.layout.item_video_template, root, attachToRoot, component);
  }

  @NonNull
  public static BaseCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCardGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseCardGroupBinding>inflateInternal(inflater, R.layout.item_video_template, null, false, component);
  }

  public static BaseCardGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCardGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from item_video_template; the cast depends on the library mapping
    // that layout to a subclass of this type.
    return (BaseCardGroupBinding)bind(component, view, R.layout.item_video_template);
  }
}
