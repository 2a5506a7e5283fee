/*
 * Declares the icon and title views of a data-binding item layout and inflates that layout.
 * inflate calls inflateWithComponent with DataBindingUtil's default component, and
 * inflateWithComponent calls ViewDataBinding.inflateInternal for R.layout.N1. inflateInternal
 * builds the concrete subclass, whose constructor stores the two views.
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

public abstract class ItemIconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  protected ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent are passed through, so the root gets the parent's LayoutParams
    // and, when asked, is added to the parent during inflation.
    return ViewDataBinding.<ItemIconTextBinding>inflateInternal(inflater, R.layout.N1, parent, attachToParent, component);
  }

}
