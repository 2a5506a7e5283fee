package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list screen's views: the list, its next action, the native ad container and the
 * included shimmer banner. Subclasses do the binding.
 */
public abstract class RecyclerScreenBinding2 extends ViewDataBinding {

  @NonNull
  public final ShimmerListBinding banner;

  @NonNull
  public final FrameLayout flNativeAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNextAction;

  protected RecyclerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerListBinding banner, FrameLayout flNativeAds, RecyclerView recyclerView,
      TextView tvNextAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flNativeAds = flNativeAds;
    this.recyclerView = recyclerView;
    this.tvNextAction = tvNextAction;
  }

}
