/*
 * Declares four views of the adapter_fashion_category layout, a LinearLayoutCompat container, a
 * RecyclerView and two TextViews, as public final fields, together with static inflate and bind
 * entry points. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones. Those pass the layout id to the runtime, which builds the
 * concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCategoryContent;

  @NonNull
  public final TextView subtitleText;

  /**
   * A subclass must pass container, recyclerView, txtCategoryContent and subtitleText in that
   * order. The two TextViews would swap silently if reversed.
   */
  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container,
      RecyclerView recyclerView,
      TextView txtCategoryContent,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.txtCategoryContent = txtCategoryContent;
    this.subtitleText = subtitleText;
  }

  /**
   * root may be null. The view is attached only with a non-null root and attachToRoot set to true.
   */
  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerListBinding3>inflateInternal(inflater, R.layout.adapter_fashion_category, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attaching.
   */
  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerListBinding3>inflateInternal(inflater, R.layout.adapter_fashion_category, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static RecyclerListBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps this layout id to a subclass of this type.
    return (RecyclerListBinding3)bind(component, view, R.layout.adapter_fashion_category);
  }
}
