/*
 * Exposes the four views of the adapter_photo_selection layout: a RoundedImageView, a label, a
 * RadioButton and a separator View. It also supplies inflate and bind entry points that hand that
 * layout id to the data binding runtime. RadioItemBinding3 is a concrete subclass that maps these
 * views by id and passes them to the protected constructor in this order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of layout adapter_photo_selection: one photo of the photo gallery.
 */
public abstract class RadioItemBinding2 extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final View separator;

  /**
   * The order must match slots 1 to 4 as RadioItemBinding3 casts them: image, label, radio button,
   * separator.
   */
  protected RadioItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imageView,
      TextView labelText,
      RadioButton selectRadio,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelText = labelText;
    this.selectRadio = selectRadio;
    this.separator = separator;
  }

  /**
   * Attaches to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RadioItemBinding2>inflateInternal(inflater, R.layout.adapter_photo_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RadioItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RadioItemBinding2>inflateInternal(inflater, R.layout.adapter_photo_selection, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static RadioItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RadioItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime creates for this layout id, cast to this type.
    return (RadioItemBinding2)bind(component, view, R.layout.adapter_photo_selection);
  }
}
