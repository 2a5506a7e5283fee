/*
 * Holds final references to four views of a data-bound layout, so subclasses and callers reach
 * them without lookups. The constructor first lets ViewDataBinding set up the root, then stores
 * the views it is handed; nothing here checks them for null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;

  protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout container, RecyclerView recyclerView,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
  }
}
