/*
 * Keeps final references to four views of an item layout; a subclass finds the views and passes
 * them to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {
   @NonNull
   public final AppCompatButton actionButton;

   @NonNull
   public final ImageView iconView;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final TextView titleView;

   /**
    * The views are stored once and never reassigned; the other arguments go straight to
    * ViewDataBinding, where _localFieldCount sets how many observed fields it tracks.
    */
   protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       AppCompatButton actionButton, ImageView iconView, LinearLayout container, TextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.container = container;
      this.titleView = titleView;
   }
}
