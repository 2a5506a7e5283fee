/*
 * Holds typed references to the views of one layout for data binding. A subclass maps the views
 * and passes them to the protected constructor. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding, then stores each view once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belnezo.supergradienttextview.GradientTextView;

public abstract class GradientTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final GradientTextView titleGradient;

  @NonNull
  public final GradientTextView subtitleGradient;

  @NonNull
  public final TextView footerText;

  /**
   * Several parameters share a type, such as the two GradientTextView ones. A subclass that passes
   * them in the wrong order still compiles but fills the wrong fields.
   */
  protected GradientTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContent, ImageView iconView, AppCompatImageView arrowView,
      RelativeLayout bannerLayout, TextView labelText, GradientTextView titleGradient,
      GradientTextView subtitleGradient, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContent = rootContent;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.bannerLayout = bannerLayout;
    this.labelText = labelText;
    this.titleGradient = titleGradient;
    this.subtitleGradient = subtitleGradient;
    this.footerText = footerText;
  }
}
