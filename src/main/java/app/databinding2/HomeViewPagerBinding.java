/*
 * Binds a pager screen layout with no bound expressions, variables or observed fields, so it only
 * resolves views and tracks one dirty bit. The constructor maps the tree into a 7-slot array, with
 * the root in slot 0 and six views found by id in slots 1 to 6. It passes those six to the
 * superclass in the superclass's own parameter order and keeps the root. invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class HomeViewPagerBinding extends PagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The slot numbers decide the constructor's casts. For example, R.id.Sc goes to slot 1,
        // which is cast to ViewPager2, and R.id.t goes to slot 6, which is cast to MaterialButton.
        viewIds.put(R.id.Sc, 1);
        viewIds.put(R.id.L2, 2);
        viewIds.put(R.id.Rb, 3);
        viewIds.put(R.id.w0, 4);
        viewIds.put(R.id.R6, 5);
        viewIds.put(R.id.t, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public HomeViewPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, viewIds));
    }

    private HomeViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, which is why slot
        // 6 comes first. Zero means no observed local fields.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root was located by its binding tag during mapping, and the tag is cleared now that
        // mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while bit 0x1 is set. There are no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty state is cleared.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
