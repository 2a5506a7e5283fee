/*
 * Holds final references to a frame, a RecyclerView, two text views and the binding of an included
 * layout, typed ShimmerListBinding, for a subclass to supply.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final TextView firstText;

   @NonNull
   public final TextView secondText;

   @NonNull
   public final ShimmerListBinding toolbar;

   /**
    * firstText and secondText share a type, so only argument order decides which TextView each
    * field receives; toolbar is a nested binding rather than a view.
    */
   protected FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FrameLayout frameContainer, RecyclerView recyclerView, TextView firstText,
       TextView secondText, ShimmerListBinding toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameContainer = frameContainer;
      this.recyclerView = recyclerView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.toolbar = toolbar;
   }
}
