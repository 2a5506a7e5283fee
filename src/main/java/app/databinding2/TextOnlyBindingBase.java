package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of TextOnlyBinding's layout, in its constructor order.
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected TextOnlyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
