/*
 * Binds one inflated layout to a LinearLayout, two TextView references and a plain View, with a
 * FrameLayout as the root. inflate builds the tree and hands it to bind. bind looks up each
 * required child by id and either returns the immutable binding or throws an exception naming the
 * first id not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  private FrameItemBinding(@NonNull FrameLayout rootFrame, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootFrame = rootFrame;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params; the root is
   * attached separately, and only when attachToParent is true. In that case parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so only the first missing view is reported. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.M5;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.m9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bc;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new FrameItemBinding((FrameLayout) rootView, headerLayout, titleText, subtitleText,
          dividerView);
    }
    // getResourceName turns the id of the missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
