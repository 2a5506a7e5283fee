/*
 * Holds public final references to twelve views of one layout, including a CountdownView, handed
 * in by a subclass so callers read them as fields. The subclass must pass the views in the
 * constructor's parameter order. A swapped pair of same-typed arguments, such as two of the
 * TextViews, still compiles but binds the wrong views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CountdownView;

/**
 * Abstract holder for the views of CountdownScreenBinding's layout, in its constructor order.
 */
public abstract class CountdownBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton appCompatButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final CountdownView countdownView;

  protected CountdownBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton appCompatButton,
      TextView textView,
      ImageView imageView,
      ImageView imageView2,
      ImageView imageView3,
      LinearLayout linearLayout,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6,
      CountdownView countdownView) {
    // ViewDataBinding is built first with _localFieldCount, the number of observable fields the
    // subclass tracks. Each view is then stored once as given, with no null check behind the
    // @NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatButton = appCompatButton;
    this.textView = textView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.countdownView = countdownView;
  }
}
