/*
 * Holds the four views of an avatar row as public final fields for a ViewDataBinding subclass to
 * fill. It has no binding logic of its own, so all dirty tracking and rebinding come from
 * whichever concrete subclass passes the views in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarRoot;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout avatarRoot, SimpleDraweeView avatarImage, TextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarRoot = avatarRoot;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.divider = divider;
  }
}
