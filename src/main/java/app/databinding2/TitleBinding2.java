/*
 * Holds one final TextView, label, which a subclass finds in its layout and passes to the
 * constructor along with ViewDataBinding's arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
   @NonNull
   public final TextView label;

   protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
       TextView label) {
      super(_bindingComponent, _root, _localFieldCount);
      this.label = label;
   }
}
