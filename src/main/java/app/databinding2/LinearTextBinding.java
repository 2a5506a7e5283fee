/*
 * Holds the views of one layout for data binding. A subclass passes a container, two text views
 * and a plain view to the protected constructor, which forwards the first three arguments to
 * ViewDataBinding and stores the views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View tvNoop;

  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TextView titleText, TextView tvError, View tvNoop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.tvError = tvError;
    this.tvNoop = tvNoop;
  }
}
