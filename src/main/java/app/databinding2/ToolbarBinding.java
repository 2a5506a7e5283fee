/*
 * Abstract base that holds a toolbar's views as public final fields: a confirm button, title and
 * subtitle text, start and end icons, and a layout guideline. A concrete subclass passes them in
 * and supplies all binding behaviour.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton, AppCompatTextView titleText, Guideline guideline,
      AppCompatTextView subtitleText, AppCompatImageView startIcon, AppCompatImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.guideline = guideline;
    this.subtitleText = subtitleText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }
}
