/*
 * Data binding for a layout whose root is a single TextView, with no variables, no observed fields
 * and no id lookups. mapBindings fills one slot, the root itself, which the private constructor
 * passes to the base class. pendingFlags is the only dirty state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextOnlyBinding extends TextOnlyBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    // With no id map, the only bound view is the root at slot 0.
    viewIdMap = null;
  }

  private long pendingFlags = -1L;

  public TextOnlyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks the binding dirty until the next executeBindings clears it.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  private TextOnlyBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[0]
      );
    // Clears the tag that mapBindings used to find the root.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
