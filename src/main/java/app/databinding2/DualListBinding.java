/*
 * Declares the two RecyclerView fields that users of the dialog_choose_style layout read. A
 * subclass constructor fills them once, in the order it passes them. The static inflate and bind
 * overloads hand that layout id to the data binding runtime, supplying the default component when
 * none is given, and cast whatever binding it returns to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class DualListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
   * subclass tracks; the two lists are stored as given, with no null checks.
   */
  protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList,
      RecyclerView secondList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DualListBinding>inflateInternal(inflater, R.layout.dialog_choose_style, root, attachToRoot, component);
  }

  @NonNull
  public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<DualListBinding>inflateInternal(inflater, R.layout.dialog_choose_style, null, false, component);
  }

  public static DualListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DualListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for the view to this type.
    return (DualListBinding)bind(component, view, R.layout.dialog_choose_style);
  }
}
