/*
 * Declares the view fields of layout item_layout_us_sub, plus static factories that inflate or
 * bind it through the data binding library. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both keyed by
 * that one layout id. The concrete subclass returned is therefore whichever one the library maps
 * to that layout. The overloads without a component pass DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class CheckableCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleOff;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPopular;

  protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView rootLayout,
      AppCompatCheckBox checkBox,
      ImageView imgStar,
      LinearLayout _priceLayout,
      TextView tvTitle,
      TextView tvPrice,
      TextView tvSaleOff,
      TextView txtDescription,
      TextView txtPopular) {
    // Sets up ViewDataBinding with the component, root and observable-field count before any view
    // field is assigned. A subclass must hand in the views in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.imgStar = imgStar;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvSaleOff = tvSaleOff;
    this.txtDescription = txtDescription;
    this.txtPopular = txtPopular;
  }

  @NonNull
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout params from root are applied only when root is non-null, and with attachToRoot true
    // the view is also added to root. The result is typed as this class, so the layout must map to
    // a subclass of it.
    return ViewDataBinding.<CheckableCardBinding>inflateInternal(inflater, R.layout.item_layout_us_sub, root, attachToRoot, component);
  }

  @NonNull
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout params and is not attached.
    return ViewDataBinding.<CheckableCardBinding>inflateInternal(inflater, R.layout.item_layout_us_sub, null, false, component);
  }

  public static CheckableCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckableCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against this layout id and casts the result to this type.
    return (CheckableCardBinding)bind(component, view, R.layout.item_layout_us_sub);
  }
}
