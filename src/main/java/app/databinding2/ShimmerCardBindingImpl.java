/*
 * Binds a card row whose root is a ShimmerFrameLayout. A card, an image and a text view are found
 * by id through one mapBindings walk and handed to the CardItemBinding8 base. Without variables or
 * observed fields, binding only sets and clears a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerCardBindingImpl extends CardItemBinding8 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Typed as ShimmerFrameLayout, so slot 0 must be that type or the constructor's cast fails.
     */
    @NonNull
    private final ShimmerFrameLayout root;
    private long mDirtyFlags = -1L;

    static {
        final ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        // view id -> index in the bindings array
        final SparseIntArray views = new SparseIntArray();
        // Three ids fill slots 1 to 3 behind the root at slot 0.
        views.put(R.id.D1, 1);
        views.put(R.id.t4, 2);
        views.put(R.id.jb, 3);
        sViewsWithIds = views;
    }

    public ShimmerCardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots in all, matching the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShimmerCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order here matches the base parameters: card, image, then text.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);

        this.root = (ShimmerFrameLayout) bindings[0];
        // Clears the marker tag the root carried from the layout.
        this.root.setTag(null);

        // Links the binding to its root view for later lookup.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a bind pass that will reset the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // No variables exist, so the arguments are ignored and true is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist; resetting the flag is the entire bind.
            mDirtyFlags = 0;
        }
    }
}
