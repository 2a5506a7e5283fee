/*
 * Abstract binding type for bottom_sheet_share_text_to_image that exposes a root layout, a close
 * button, a preview image, five share icons and the prompt toggle with its text. The constructor
 * accepts sixteen views in a fixed order and keeps eleven of them. The header image, share layout,
 * title text and two dividers arrive as underscore-named arguments and are dropped. Static inflate
 * and bind methods pick the component and layout id and leave building the concrete binding to the
 * library.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class ChatLayoutBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnClose;

  /**
   * Material ShapeableImageView, the one image view here that is not a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView imgPreview;

  @NonNull
  public final ImageView imgShareApp;

  @NonNull
  public final ImageView imgShareInstagram;

  @NonNull
  public final ImageView imgShareMore;

  @NonNull
  public final ImageView imgShareTikTok;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final ImageView imgTogglePrompt;

  @NonNull
  public final TextView txtPromptContent;

  @NonNull
  public final TextView txtTogglePrompt;

  /**
   * Eight ImageView parameters appear (btnClose, _headerImage and the six after imgPreview), so an
   * order mistake compiles silently; _headerImage, third in the list, is the one of them that is
   * dropped.
   */
  protected ChatLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView btnClose,
      ImageView _headerImage,
      ShapeableImageView imgPreview,
      ImageView imgShareApp,
      ImageView imgShareInstagram,
      ImageView imgShareMore,
      ImageView imgShareTikTok,
      ImageView imgShareTwitter,
      ImageView imgTogglePrompt,
      LinearLayout _shareLayout,
      TextView txtPromptContent,
      TextView txtTogglePrompt,
      TextView _titleText,
      View _topDivider,
      View _bottomDivider) {
    // The base class gets the root and the count of observable fields before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Only these eleven assignments keep views; the five underscore-named arguments are not
    // stored.
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.imgPreview = imgPreview;
    this.imgShareApp = imgShareApp;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareMore = imgShareMore;
    this.imgShareTikTok = imgShareTikTok;
    this.imgShareTwitter = imgShareTwitter;
    this.imgTogglePrompt = imgTogglePrompt;
    // txtPromptContent and txtTogglePrompt are the twelfth and thirteenth view arguments;
    // _titleText, the fourteenth, is dropped.
    this.txtPromptContent = txtPromptContent;
    this.txtTogglePrompt = txtTogglePrompt;
  }

  @NonNull
  public static ChatLayoutBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; otherwise root only
    // shapes layout params.
    return ViewDataBinding.<ChatLayoutBase>inflateInternal(inflater, R.layout.bottom_sheet_share_text_to_image, root, attachToRoot, component);
  }

  @NonNull
  public static ChatLayoutBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatLayoutBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ChatLayoutBase>inflateInternal(inflater, R.layout.bottom_sheet_share_text_to_image, null, false, component);
  }

  public static ChatLayoutBase bind(@NonNull View view) {
    // For a view already inflated from bottom_sheet_share_text_to_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatLayoutBase bind(@NonNull View view, @Nullable Object component) {
    return (ChatLayoutBase)bind(component, view, R.layout.bottom_sheet_share_text_to_image);
  }
}
