/*
 * Base class for a data binding of the fragment_setting layout, exposing ten views as public final
 * fields for callers. Subclasses pass all view arguments positionally to the constructor, which
 * assigns the named ones to fields and forwards the component, root and local field count to
 * ViewDataBinding. The static inflate and bind methods go through ViewDataBinding, which creates
 * the binding registered for the layout, and return it as this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Abstract base of a data binding: the views that its callers read, under the names they read, from the arguments its subclass passes in constructor order.
 */
public abstract class AbstractMainScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView a;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final BannerCountdownBinding2 m;

  @NonNull
  public final FragmentLabelBinding n;

  @NonNull
  public final LinearLayout o;

  @NonNull
  public final LinearLayout p;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  /**
   * Arguments are matched by position, and several share a type: b, c, d, o and p are all
   * LinearLayout. A subclass that swaps two of them still compiles but binds the wrong views.
   */
  protected AbstractMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView a,
      LinearLayout b,
      LinearLayout c,
      LinearLayout d,
      TextView _e,
      TextView _f,
      TextView _g,
      ImageView _h,
      ImageView _i,
      ImageView _j,
      ImageView _k,
      ImageView _l,
      BannerCountdownBinding2 m,
      FragmentLabelBinding n,
      LinearLayout o,
      LinearLayout p,
      ImageView _q,
      ImageView _r,
      TextView _s,
      TextView t,
      TextView u) {
    // The superclass receives the root and the count of observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.t = t;
    this.u = u;
  }

  @NonNull
  public static AbstractMainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_setting with the given attach behaviour and returns its
    // binding typed as this class.
    return ViewDataBinding.<AbstractMainScreenBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractMainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params and is not attached.
    return ViewDataBinding.<AbstractMainScreenBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static AbstractMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind finds the binding by the fragment_setting layout id, and the result is cast
    // to this type.
    return (AbstractMainScreenBinding)bind(component, view, R.layout.fragment_setting);
  }
}
