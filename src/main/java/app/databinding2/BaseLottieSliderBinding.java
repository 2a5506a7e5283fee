/*
 * Keeps eleven views and nested bindings for layout activity_us_subscription_sub_undefined in
 * single-letter fields, each set from the same-named constructor argument. The inflate overloads
 * create the layout and the bind overloads attach to an existing root. All of them give
 * ViewDataBinding this layout id and, when the caller has none, DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of the undefined-variant paywall's binding (layout activity_us_subscription_sub_undefined): the views that
 * its caller reads, under the names it reads them, from the arguments LottieSliderBindingImpl passes in constructor order.
 */
public abstract class BaseLottieSliderBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  @NonNull
  public final ImageView c;

  /**
   * Shares its type with g, so which binding each field holds is fixed only by argument position.
   */
  @NonNull
  public final LayoutSubPlanCardBinding e;

  @NonNull
  public final LayoutSubPlanCardAnimatedBinding f;

  @NonNull
  public final LayoutSubPlanCardBinding g;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * Every argument here is stored. The seven TextViews a, n, o, p, q, s and t could be reordered
   * without a compile error, so only position keeps each field on its view.
   */
  protected BaseLottieSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      ImageView c,
      LayoutSubPlanCardBinding e,
      LayoutSubPlanCardAnimatedBinding f,
      LayoutSubPlanCardBinding g,
      TextView n,
      TextView o,
      TextView p,
      TextView q,
      TextView s,
      TextView t) {
    // ViewDataBinding records the root and sets aside one observer slot per local field before
    // these assignments run.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.e = e;
    this.f = f;
    this.g = g;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.s = s;
    this.t = t;
  }

  @NonNull
  public static BaseLottieSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLottieSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseLottieSliderBinding>inflateInternal(inflater, R.layout.activity_us_subscription_sub_undefined, root, attachToRoot, component);
  }

  @NonNull
  public static BaseLottieSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLottieSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<BaseLottieSliderBinding>inflateInternal(inflater, R.layout.activity_us_subscription_sub_undefined, null, false, component);
  }

  public static BaseLottieSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLottieSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes that its mapped binding
    // extends this class.
    return (BaseLottieSliderBinding)bind(component, view, R.layout.activity_us_subscription_sub_undefined);
  }
}
