/*
 * Keeps four views, a SimpleDraweeView, an AppCompatRadioButton, a TextView and a plain View, as
 * public final fields. A subclass sets them by passing the views to the protected constructor
 * after the binding component, root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract holder for the views of RadioItemBindingImpl's layout, in its constructor order.
 */
public abstract class RadioItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatRadioButton appCompatRadioButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /**
   * The argument order fixes which view lands in which field.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView simpleDraweeView,
      AppCompatRadioButton appCompatRadioButton,
      TextView textView,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleDraweeView = simpleDraweeView;
    this.appCompatRadioButton = appCompatRadioButton;
    this.textView = textView;
    this.view = view;
  }
}
