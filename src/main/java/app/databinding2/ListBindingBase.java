/*
 * Keeps the button and recycler view that a concrete data binding subclass passes in, so callers
 * reach both views directly from the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder for the views of ButtonRecyclerBinding's layout, in its constructor order.
 */
public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      RecyclerView recyclerView) {
    // The super call registers the root and local field count before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
