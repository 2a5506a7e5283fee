/*
 * Holds typed references to the views of the AI video home layout so callers can reach them
 * without looking each one up. The abstract class only stores what its constructor is handed: a
 * concrete subclass finds the views in the inflated hierarchy and passes them in. After that the
 * references never change. ViewDataBinding supplies the rebinding machinery that the subclass
 * drives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixlaro.aivideo.ui.view.AiVideoView;

import include.BindingHelper;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from.
 */
public abstract class AiVideoHomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardContainer;

  /**
   * Holds the included layout through that layout's own binding type rather than as a single view.
   */
  @NonNull
  public final BindingHelper includedBinding;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final FrameLayout container;

  /**
   * A ConstraintLayout Group lets the visibility of the views it references be switched together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AiVideoView videoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final View footerDivider;

  /**
   * Arguments must come in exactly this order, since they are matched by position; the views are
   * stored as given, with no lookup or checking here.
   */
  protected AiVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, AppCompatImageView thumbnail, ConstraintLayout rootLayout,
      CardView cardContainer, BindingHelper includedBinding, HorizontalScrollView scrollView,
      FrameLayout container, Group group, ImageView icon, ImageView previewImage,
      ImageView closeIcon, RoundedImageView coverImage, ImageView badge, AiVideoView videoView,
      RecyclerView recyclerView, TextView title, TextView subtitle, TextView label, View divider,
      View overlay, View footerDivider) {
    // The base class is set up before any field is assigned; _localFieldCount is the number of
    // observable fields it will track for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.rootLayout = rootLayout;
    this.cardContainer = cardContainer;
    this.includedBinding = includedBinding;
    this.scrollView = scrollView;
    this.container = container;
    this.group = group;
    this.icon = icon;
    this.previewImage = previewImage;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.badge = badge;
    this.videoView = videoView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
    this.label = label;
    this.divider = divider;
    this.overlay = overlay;
    this.footerDivider = footerDivider;
  }
}
