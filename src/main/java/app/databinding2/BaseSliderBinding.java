/*
 * Holds typed references to the views of the activity_enhance_intro layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in a ViewDataBinding call with R.layout.activity_enhance_intro.
 * The overloads without a component argument only add DataBindingUtil.getDefaultComponent(). A
 * concrete subclass builds the binding and passes the views through the protected constructor,
 * which copies seven of them into public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 * The AI tools intro screen: a before/after slider, its texts and the continue and close buttons.
 */
public abstract class BaseSliderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout continueButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleShadow;

  @NonNull
  public final SliderView slider;

  /**
   * Arguments arrive by position, so a subclass must pass the views in exactly this order.
   * Swapping two views of the same type, such as title and titleShadow, would still compile but
   * leave each field pointing at the other view.
   */
  protected BaseSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout continueButton,
      ConstraintLayout _contentLayout,
      CardView _sliderCard,
      ImageView closeButton,
      ImageView _backgroundImage,
      TextView buttonText,
      TextView description,
      TextView title,
      TextView titleShadow,
      SliderView slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.closeButton = closeButton;
    this.buttonText = buttonText;
    this.description = description;
    this.title = title;
    this.titleShadow = titleShadow;
    this.slider = slider;
  }

  @NonNull
  public static BaseSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so a caller that never sets one gets the same result
    // as with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged, so the usual LayoutInflater rules for parent
    // layout params and attachment apply.
    return ViewDataBinding.<BaseSliderBinding>inflateInternal(inflater, R.layout.activity_enhance_intro, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<BaseSliderBinding>inflateInternal(inflater, R.layout.activity_enhance_intro, null, false, component);
  }

  public static BaseSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_enhance_intro; the cast
    // relies on the view coming from that layout.
    return (BaseSliderBinding)bind(component, view, R.layout.activity_enhance_intro);
  }
}
