/*
 * Binds one inflated layout to typed references. inflate creates the view tree and hands it to
 * bind, which looks up four required child views by id and returns them with the ConstraintLayout
 * root in one immutable object. Callers read the public fields after inflate or bind returns, and
 * nothing is looked up again later.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class ButtonTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  private ButtonTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The parent is passed to the inflater only so it can build layout params for the root, with
   * attaching turned off; attaching happens afterwards through addView. When attachToParent is
   * true, parent must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in a fixed order, so when several are missing only the first one is
   * reported. rootView must itself be a ConstraintLayout, or the cast on return throws
   * ClassCastException.
   */
  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.L;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dc;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ButtonTextBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText, dividerView);
    }
    // getResourceName turns the saved numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
