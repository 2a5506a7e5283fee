/*
 * Holds typed references to the views of the AI video item layout. A subclass constructor looks
 * the views up and passes them in order, and each one is then fixed for the life of the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixlaro.aivideo.ui.view.AiVideoView;

public abstract class AiVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View overlay;

  @NonNull
  public final AiVideoView videoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View footerDivider;

  /**
   * Arguments are matched by position, so they must come in this exact order; the constructor only
   * assigns them and does no lookup or checking.
   */
  protected AiVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, MaterialButton cancelButton, CardView cardContainer,
      View divider, ImageView icon, ImageView closeIcon, View overlay, AiVideoView videoView,
      RecyclerView recyclerView, TextView title, View footerDivider) {
    // Passes the binding component, root and observed-field count to ViewDataBinding before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.icon = icon;
    this.closeIcon = closeIcon;
    this.overlay = overlay;
    this.videoView = videoView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.footerDivider = footerDivider;
  }
}
