/*
 * Holds public final references to nine views of one layout, handed in by a subclass constructor,
 * so code using the binding reads them as fields instead of searching the view tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the views of CheckableItemBinding's layout, in its constructor order.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox appCompatCheckBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  protected CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox appCompatCheckBox,
      ImageView imageView,
      ConstraintLayout constraintLayout,
      LinearLayout linearLayout,
      TextView textView,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5) {
    // ViewDataBinding is constructed first, and _localFieldCount tells it how many observable
    // fields the subclass tracks. Each view argument is then stored as given with no null check,
    // so the @NonNull annotations rely on the subclass supplying every view in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatCheckBox = appCompatCheckBox;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }
}
