/*
 * Abstract binding holding final references to six views of one layout, with static factories that
 * inflate that layout. The one-argument inflate adds DataBindingUtil's default component. The
 * deprecated overload inflates through inflateInternal without a parent and returns the layout's
 * paired binding as a PromptBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected PromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ConstraintLayout rootLayout, FrameLayout frameContainer,
      RoundedImageView avatarImage, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.avatarImage = avatarImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static PromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller has to add it
    // to a hierarchy itself.
    return ViewDataBinding.<PromptBinding>inflateInternal(inflater, R.layout.q0, null, false, component);
  }
}
