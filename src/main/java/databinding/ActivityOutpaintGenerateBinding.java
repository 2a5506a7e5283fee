/*
 * Declares typed references to the outpaint generate screen's views, plus the static factories
 * that produce the binding. Each inflate overload that takes no component passes DataBindingUtil's
 * default component on to a deprecated overload, and that overload inflates
 * R.layout.activity_outpaint_generate through ViewDataBinding.inflateInternal. bind(view) does the
 * same for a view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;
import com.elrino.synevan.widget.OutPaintView;

/**
 * View references of layout activity_outpaint_generate. Each is final and set once by the constructor of
 * ActivityOutpaintGenerateBindingImpl.
 */
public abstract class ActivityOutpaintGenerateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * This is a binding, not a view: the included layout_generate_ratio has its own binding class,
   * and its views are reached through it.
   */
  @NonNull
  public final LayoutGenerateRatioBinding layoutGenerate;

  @NonNull
  public final OutPaintView outPaintView;

  @NonNull
  public final TextView tvGenerateFailed;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 1 for the included
   * binding.
   */
  protected ActivityOutpaintGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, LayoutGenerateRatioBinding layoutGenerate, OutPaintView outPaintView, TextView tvGenerateFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutGenerate = layoutGenerate;
    this.outPaintView = outPaintView;
    this.tvGenerateFailed = tvGenerateFailed;
  }

  @NonNull
  public static ActivityOutpaintGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/activity_outpaint_generate_0" makes the mapper return ActivityOutpaintGenerateBindingImpl.
   */
  @NonNull
  @Deprecated
  public static ActivityOutpaintGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOutpaintGenerateBinding>inflateInternal(inflater, R.layout.activity_outpaint_generate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutpaintGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutpaintGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout attributes are not resolved against
    // any container, and the caller attaches the view itself.
    return ViewDataBinding.<ActivityOutpaintGenerateBinding>inflateInternal(inflater, R.layout.activity_outpaint_generate, null, false, component);
  }

  public static ActivityOutpaintGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutpaintGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the registered mapper builds this class for
    // R.layout.activity_outpaint_generate.
    return (ActivityOutpaintGenerateBinding)bind(component, view, R.layout.activity_outpaint_generate);
  }
}
