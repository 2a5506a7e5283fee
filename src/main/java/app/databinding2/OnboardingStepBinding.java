package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an onboarding step's views: its picture, title and description, the progress mark of the
 * new flow, the native ad container and the included shimmer. Subclasses do the binding.
 */
public abstract class OnboardingStepBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IncludedFrameBinding included;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFakeProgress;

  protected OnboardingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, FrameLayout frAds, ImageView image, IncludedFrameBinding included,
      TextView title, View vFakeProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.frAds = frAds;
    this.image = image;
    this.included = included;
    this.title = title;
    this.vFakeProgress = vFakeProgress;
  }

}
