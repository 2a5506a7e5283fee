/*
 * Abstract data binding for a panel with a close button, a container, a RecyclerView, a title and
 * an included shimmer layout bound as ShimmerListBinding. It only stores the views that a subclass
 * resolves.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding3 extends ViewDataBinding {

  @NonNull
  public final ShimmerListBinding bottomBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  /**
   * bottomBar comes last in the parameter list though it is assigned first, so callers must pass
   * views in parameter order.
   */
  protected RecyclerPanelBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, FrameLayout container, RecyclerView list, TextView titleText,
      ShimmerListBinding bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.container = container;
    this.list = list;
    this.titleText = titleText;
  }

}
