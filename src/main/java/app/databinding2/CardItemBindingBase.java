/*
 * Abstract binding type for item_style_result_in that callers use to inflate or bind that layout
 * and then read the styled image view. A subclass constructor passes a card view, a drawee image
 * and a text view, but only the image is kept, as imgStyle, and the card and text arguments are
 * dropped. The static methods only pick the component and layout id and leave building the
 * concrete binding to the library.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class CardItemBindingBase extends ViewDataBinding {
  /**
   * Fresco drawee view taken from the second view argument; it is the only view this type exposes.
   */
  @NonNull
  public final SimpleDraweeView imgStyle;

  protected CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView _cardView,
      SimpleDraweeView _imageView,
      TextView _textView) {
    // Hands the root and the subclass's count of observable fields to the base class before
    // imgStyle is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStyle = _imageView;
  }

  @NonNull
  public static CardItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults to DataBindingUtil's component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this abstract type, so the binding built for item_style_result_in has
    // to be a subclass of it.
    return ViewDataBinding.<CardItemBindingBase>inflateInternal(inflater, R.layout.item_style_result_in, root, attachToRoot, component);
  }

  @NonNull
  public static CardItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<CardItemBindingBase>inflateInternal(inflater, R.layout.item_style_result_in, null, false, component);
  }

  public static CardItemBindingBase bind(@NonNull View view) {
    // For a view already inflated from item_style_result_in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (CardItemBindingBase)bind(component, view, R.layout.item_style_result_in);
  }
}
