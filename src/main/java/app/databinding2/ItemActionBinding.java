/*
 * Declares typed references to a button, an icon, a container and a caption for a data-binding
 * item layout. A subclass passes the views to the protected constructor, which forwards the
 * component, root and observable-field count to ViewDataBinding and keeps each view in a public
 * final field. There is no inflate method here, so instances come only from such a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView captionText;

  protected ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ImageView iconView, LinearLayout contentLayout,
      TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
  }
}
