/*
 * Holds the GridLayout and six TextViews of a feature grid as public final fields. The protected
 * constructor sets them once from arguments supplied by a concrete binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of StatsGridBinding's layout, in its constructor order.
 */
public abstract class IapLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvFeature5;

  @NonNull
  public final TextView tvFeature6;

  /**
   * Subclasses must pass the six TextViews in feature order 1 to 6. They all share one type, so a
   * reordered call would compile and swap which field points at which view.
   */
  protected IapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout gridLayout,
      TextView tvFeature1,
      TextView tvFeature2,
      TextView tvFeature3,
      TextView tvFeature4,
      TextView tvFeature5,
      TextView tvFeature6) {
    // The superclass must be initialised before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridLayout = gridLayout;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvFeature4 = tvFeature4;
    this.tvFeature5 = tvFeature5;
    this.tvFeature6 = tvFeature6;
  }
}
