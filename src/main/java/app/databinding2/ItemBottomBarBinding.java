/*
 * View binding for a layout rooted in a LinearLayout. inflate builds the view tree, and bind looks
 * up each required child by ID in a fixed sequence. A missing child raises a NullPointerException
 * that names the first ID not found. One child is an included layout, wrapped in a
 * NativeAdLayoutBinding. The result only holds references and sets no view state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class ItemBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final NativeAdLayoutBinding itemInfo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  private ItemBottomBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView iconImage, @NonNull AppCompatImageView actionImage,
      @NonNull NativeAdLayoutBinding itemInfo, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.itemInfo = itemInfo;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the addView below decides attachment. inflate
    // then returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id always holds the
    // last ID tried, so the message names the first view that was missing.
    missingId: {
      id = R.id.N1;
      // findChildViewById searches the root's descendants for the ID.
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.V2;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.R4;
      View itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }
      // The found subtree is wrapped by calling NativeAdLayoutBinding.bind on it, and that binding
      // becomes the itemInfo field.
      NativeAdLayoutBinding binding_itemInfo = NativeAdLayoutBinding.bind(itemInfo);

      id = R.id.S5;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.Ib;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemBottomBarBinding((LinearLayout) rootView, contentFrame, iconImage, actionImage,
          binding_itemInfo, footerLayout, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
