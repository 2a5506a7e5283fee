/*
 * Holds final references to the views of a card layout: a close icon, a button, the card, a
 * constraint Group and two image views, each set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatImageView closeIcon;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final Group contentGroup;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   /**
    * leftIcon and rightIcon share a type, so swapping them in a subclass call would still compile
    * but attach the wrong image views; _localFieldCount passes through to ViewDataBinding.
    */
   protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppCompatImageView closeIcon, MaterialButton actionButton, CardView cardView,
       Group contentGroup, ImageView leftIcon, ImageView rightIcon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeIcon = closeIcon;
      this.actionButton = actionButton;
      this.cardView = cardView;
      this.contentGroup = contentGroup;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
   }
}
