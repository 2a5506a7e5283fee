/*
 * Abstract data binding base for fragment_photo_result holding sixteen members: fourteen views and
 * two nested bindings for included layouts. A subclass passes them to the constructor by position,
 * and the constructor stores each one in the field of the same name after handing the component,
 * root and local field count to ViewDataBinding. The static factories inflate or bind that layout
 * through the data binding runtime with DataBindingUtil's default component unless one is
 * supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of layout fragment_photo_result: the photo result fragment.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SimpleDraweeView imgResult;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * A nested binding rather than a View, so its own views are reached through its fields.
   */
  @NonNull
  public final LinearTextBinding priceTag;

  @NonNull
  public final ActionItemBinding prompt;

  /**
   * The order is positional: three ImageViews, three TextViews, two CardViews and two
   * MaterialButtons share types, so a subclass that swaps any pair still compiles but binds the
   * wrong views.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout,
      ImageView avatar,
      SimpleDraweeView imgResult,
      CardView imageCard,
      CardView secondaryCard,
      TextView badge,
      TextView title,
      TextView subtitle,
      Group group,
      LinearLayout footerLayout,
      ImageView icon,
      ImageView image,
      MaterialButton primaryButton,
      MaterialButton btnSave,
      LinearTextBinding priceTag,
      ActionItemBinding prompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.imgResult = imgResult;
    this.imageCard = imageCard;
    this.secondaryCard = secondaryCard;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
    this.group = group;
    this.footerLayout = footerLayout;
    this.icon = icon;
    this.image = image;
    this.primaryButton = primaryButton;
    this.btnSave = btnSave;
    this.priceTag = priceTag;
    this.prompt = prompt;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, builds the runtime's binding for this layout id, and
    // attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.fragment_photo_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is inflated detached and without container layout params.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.fragment_photo_result, null, false, component);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding bound to the view is not an
    // ItemCardBinding.
    return (ItemCardBinding)bind(component, view, R.layout.fragment_photo_result);
  }
}
