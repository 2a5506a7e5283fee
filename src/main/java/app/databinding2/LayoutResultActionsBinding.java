/*
 * Creates a view binding over the result actions layout by inflating it and then looking up four
 * required children by id. inflate hands the new tree to bind, which either fills every field or
 * throws. A returned binding therefore never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/layout_result_actions: the actions under the result: video, regenerate and the watermark.
 */
public final class LayoutResultActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreateVideo;

  @NonNull
  public final MaterialButton btnRegenerate;

  @NonNull
  public final TextView btnRemoveWatermark;

  @NonNull
  public final ImageView imgWatermark;

  private LayoutResultActionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCreateVideo, @NonNull MaterialButton btnRegenerate, @NonNull TextView btnRemoveWatermark, @NonNull ImageView imgWatermark) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.btnRegenerate = btnRegenerate;
    this.btnRemoveWatermark = btnRemoveWatermark;
    this.imgWatermark = imgWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // happens in the next step, so a true flag with a null parent fails with NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_result_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before searching, so when a lookup fails and the block breaks, id
      // names the first absent view. For example, if btnCreateVideo is found but btnRegenerate is
      // not, the exception reads "Missing required view with ID: " followed by the resource name
      // of btnRegenerate in package:id/btnRegenerate form.
      id = R.id.btnCreateVideo;
      MaterialButton btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.btnRegenerate;
      MaterialButton btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }

      id = R.id.btnRemoveWatermark;
      TextView btnRemoveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.imgWatermark;
      ImageView imgWatermark = ViewBindings.findChildViewById(rootView, id);
      if (imgWatermark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on a view of another class throws
      // ClassCastException even when all four children exist.
      return new LayoutResultActionsBinding((LinearLayout) rootView, btnCreateVideo, btnRegenerate, btnRemoveWatermark, imgWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
