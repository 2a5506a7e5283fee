package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilix.control.R;

/**
 * Binding of layout dialog_feedback_rate. The layout has no variables; its views with ids are set once by the
 * constructor of DialogFeedbackRateBindingImpl.
 */
public abstract class DialogFeedbackRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final RatingBar ratingBar;

  protected DialogFeedbackRateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose,
      TextView btnRate, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/dialog_feedback_rate_0" makes the mapper return DialogFeedbackRateBindingImpl.
   */
  @NonNull
  @Deprecated
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackRateBinding>inflateInternal(inflater, R.layout.dialog_feedback_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackRateBinding>inflateInternal(inflater, R.layout.dialog_feedback_rate, null, false, component);
  }

  public static DialogFeedbackRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFeedbackRateBinding)bind(component, view, R.layout.dialog_feedback_rate);
  }
}
