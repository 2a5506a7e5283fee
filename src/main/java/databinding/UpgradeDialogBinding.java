/*
 * Holds the three views of layout/upgrade_dialog that have ids, alongside its root LinearLayout.
 * inflate inflates without attaching, adds the root to parent itself when attachToParent is set,
 * and passes the root to bind. bind looks for textTrialDays, btnUpgrade and btnMayBeLater in that
 * order and returns a binding only if all three exist. Otherwise it throws a NullPointerException
 * that names the first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/upgrade_dialog.
 */
public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTrialDays;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final TextView btnMayBeLater;

  private UpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textTrialDays, @NonNull TextView btnUpgrade, @NonNull TextView btnMayBeLater) {
    this.rootView = rootView;
    this.textTrialDays = textTrialDays;
    this.btnUpgrade = btnUpgrade;
    this.btnMayBeLater = btnMayBeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.textTrialDays;
      TextView textTrialDays = ViewBindings.findChildViewById(rootView, id);
      if (textTrialDays == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btnMayBeLater;
      TextView btnMayBeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMayBeLater == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, or this
      // cast throws.
      return new UpgradeDialogBinding((LinearLayout) rootView, textTrialDays, btnUpgrade, btnMayBeLater);
    }
    // Example: with btnUpgrade absent, the search stops after textTrialDays, and the message gives
    // btnUpgrade's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
