/*
 * Exposes the views of the dialog_popup_sub layout: a claim button, a close button, a banner
 * image, description and price texts, and a CountdownView. It also provides the factories that
 * inflate that layout or bind an existing view of it. The subclass passes thirteen views in a
 * fixed order, and the constructor keeps eight of them in public fields. Every factory reaches a
 * ViewDataBinding call with R.layout.dialog_popup_sub; the shorter overloads add the default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.CountdownView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnClaim;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtSaleOff;

  @NonNull
  public final CountdownView countDownView;

  /**
   * Position matters more than type here, because six TextView arguments sit in a row. Passing
   * txtPrice and txtOriginalPrice in swapped order would compile and show each price in the other
   * view.
   */
  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnClaim,
      AppCompatButton _button,
      ImageView btnClose,
      ImageView _imageView,
      ImageView imgBanner,
      LinearLayout _contentLayout,
      TextView txtDescription,
      TextView txtPrice,
      TextView txtOriginalPrice,
      TextView txtSaleOff,
      TextView _textView11,
      TextView _textView12,
      CountdownView countDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClaim = btnClaim;
    this.btnClose = btnClose;
    this.imgBanner = imgBanner;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtSaleOff = txtSaleOff;
    this.countDownView = countDownView;
  }

  @NonNull
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to the inflation, so attachment follows
    // LayoutInflater rules for the given parent.
    return ViewDataBinding.<CardBaseBinding>inflateInternal(inflater, R.layout.dialog_popup_sub, root, attachToRoot, component);
  }

  @NonNull
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardBaseBinding>inflateInternal(inflater, R.layout.dialog_popup_sub, null, false, component);
  }

  public static CardBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was inflated from dialog_popup_sub; the cast assumes that layout's
    // binding type.
    return (CardBaseBinding)bind(component, view, R.layout.dialog_popup_sub);
  }
}
