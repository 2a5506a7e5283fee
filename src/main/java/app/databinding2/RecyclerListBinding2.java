package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base that holds an icon, a RecyclerView and a text view. The references are final and
 * are set only by the subclass constructor.
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView emptyText;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView recyclerList, TextView emptyText) {
    // The super call must come first; the lines after it only store the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
  }
}
