package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of RootLayoutBindingImpl's layout, in its constructor order.
 */
public abstract class RootLayoutBindingBase extends ViewDataBinding {
  protected RootLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
