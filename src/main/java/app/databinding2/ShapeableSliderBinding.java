/*
 * View binding for the shapeable_slider layout. bind looks up five required child views by id
 * under a root ConstraintLayout and wraps them, and inflate creates the view tree and then calls
 * bind. The lookup stops at the first absent id and throws a NullPointerException naming that id's
 * resource. The root is stored twice: once as rootView, which getRoot returns, and once as the
 * public constraintLayout field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for R.layout.shapeable_slider, a style card of the onboarding picker: a still or
 * animated image, or a before/after slider, with its title, tick and selection overlay. The root
 * ConstraintLayout is also the constraintLayout field.
 */
public final class ShapeableSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView imgFeature;

  @NonNull
  public final SliderView sliderView;

  @NonNull
  public final View imvOverlay;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView textView;

  private ShapeableSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView imgFeature,
      @NonNull SliderView sliderView, @NonNull View imvOverlay, @NonNull ImageView imgTick,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgFeature = imgFeature;
    this.sliderView = sliderView;
    this.imvOverlay = imvOverlay;
    this.imgTick = imgTick;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout parameters, then
    // adds the view by hand. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.shapeable_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeableSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; only a complete set of views reaches the return.
    missingId: {
      // The root itself becomes the constraintLayout field, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imgFeature;
      // findChildViewById searches the root's descendants, not the root itself.
      ShapeableImageView imgFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgFeature == null) {
        break missingId;
      }

      id = R.id.sliderView;
      SliderView sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.imvOverlay;
      View imvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imvOverlay == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ShapeableSliderBinding((ConstraintLayout) rootView, constraintLayout, imgFeature,
          sliderView, imvOverlay, imgTick, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
