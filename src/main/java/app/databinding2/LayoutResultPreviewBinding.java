/*
 * Binds the result preview layout by looking up sixteen required views under a FrameLayout root:
 * the slider and its container, the preview frame, eight image views, the idle, failed and
 * processing views, and two text views. inflate creates the tree and delegates to bind. bind
 * checks the views one by one in field order and throws on the first that is absent, so callers
 * get either a fully populated binding or none.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * View binding of layout/layout_result_preview: the preview of the result: the before/after slider, the result and its states.
 */
public final class LayoutResultPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * sliderContainer and previewFrame are found by id below the root, so they are views separate
   * from rootView.
   */
  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final ImageView imgAi;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgGenerating;

  @NonNull
  public final ImageView imgRecreate;

  @NonNull
  public final ImageView imgWatermark;

  @NonNull
  public final ImageView btnCloseWaterMark;

  @NonNull
  public final ImageView btnOpenVideo;

  /**
   * idleView, failedView and processingView are typed as plain View, so any view class with those
   * ids satisfies bind; callers must cast to use more than View methods.
   */
  @NonNull
  public final View idleView;

  @NonNull
  public final TextView idleLabel;

  @NonNull
  public final View failedView;

  @NonNull
  public final View processingView;

  @NonNull
  public final TextView unlockButton;

  @NonNull
  public final ImageView imgPremiumBadge;

  /**
   * Only bind calls this constructor, after every argument was checked non-null.
   */
  private LayoutResultPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sliderContainer, @NonNull SliderView slider, @NonNull FrameLayout previewFrame, @NonNull ImageView imgAi, @NonNull ImageView imgLock, @NonNull ImageView imgGenerating, @NonNull ImageView imgRecreate, @NonNull ImageView imgWatermark, @NonNull ImageView btnCloseWaterMark, @NonNull ImageView btnOpenVideo, @NonNull View idleView, @NonNull TextView idleLabel, @NonNull View failedView, @NonNull View processingView, @NonNull TextView unlockButton, @NonNull ImageView imgPremiumBadge) {
    this.rootView = rootView;
    this.sliderContainer = sliderContainer;
    this.slider = slider;
    this.previewFrame = previewFrame;
    this.imgAi = imgAi;
    this.imgLock = imgLock;
    this.imgGenerating = imgGenerating;
    this.imgRecreate = imgRecreate;
    this.imgWatermark = imgWatermark;
    this.btnCloseWaterMark = btnCloseWaterMark;
    this.btnOpenVideo = btnOpenVideo;
    this.idleView = idleView;
    this.idleLabel = idleLabel;
    this.failedView = failedView;
    this.processingView = processingView;
    this.unlockButton = unlockButton;
    this.imgPremiumBadge = imgPremiumBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent,
    // while the parent still supplies layout params. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_result_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being searched, so a break leaves it on the absent view and later
      // views are not searched. For example, if the first three exist but imgAi does not, the
      // checks stop there and the message names imgAi even if imgLock is also absent.
      id = R.id.sliderContainer;
      FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.slider;
      // findChildViewById is generic, so the cast to SliderView happens at this assignment; a view
      // with this id of another class throws ClassCastException rather than the missing-id error.
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.previewFrame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = R.id.imgAi;
      ImageView imgAi = ViewBindings.findChildViewById(rootView, id);
      if (imgAi == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgGenerating;
      ImageView imgGenerating = ViewBindings.findChildViewById(rootView, id);
      if (imgGenerating == null) {
        break missingId;
      }

      id = R.id.imgRecreate;
      ImageView imgRecreate = ViewBindings.findChildViewById(rootView, id);
      if (imgRecreate == null) {
        break missingId;
      }

      id = R.id.imgWatermark;
      ImageView imgWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imgWatermark == null) {
        break missingId;
      }

      id = R.id.btnCloseWaterMark;
      ImageView btnCloseWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWaterMark == null) {
        break missingId;
      }

      id = R.id.btnOpenVideo;
      ImageView btnOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVideo == null) {
        break missingId;
      }

      id = R.id.idleView;
      View idleView = ViewBindings.findChildViewById(rootView, id);
      if (idleView == null) {
        break missingId;
      }

      id = R.id.idleLabel;
      TextView idleLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleLabel == null) {
        break missingId;
      }

      id = R.id.failedView;
      View failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.processingView;
      View processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      TextView unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.imgPremiumBadge;
      ImageView imgPremiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumBadge == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root; any other root class throws ClassCastException
      // after all sixteen lookups succeed.
      return new LayoutResultPreviewBinding((FrameLayout) rootView, sliderContainer, slider, previewFrame, imgAi, imgLock, imgGenerating, imgRecreate, imgWatermark, btnCloseWaterMark, btnOpenVideo, idleView, idleLabel, failedView, processingView, unlockButton, imgPremiumBadge);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
