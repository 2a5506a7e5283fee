/*
 * Binds a detail screen layout with no bound expressions, variables or observed fields. It maps a
 * 24-slot array of views, one of which is a plain view-binding include. Slot 0 is the root and
 * slot 1 is found by its binding tag, while slots 2 to 23 are found by id. The constructor passes
 * 23 values to the superclass and binds slot 2 through IncludedViewBinding.bind only when that
 * view exists. It keeps the root and requests a first pass that only clears the dirty bit.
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

public class ScreenDetailBinding extends BaseScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 1 is missing from this table because it is located by tag. R.id.R4 fills slot 2,
        // which is the plain include bound in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.R4, 2);
        viewIds.put(R.id.W0, 3);
        viewIds.put(R.id.V2, 4);
        viewIds.put(R.id.u7, 5);
        viewIds.put(R.id.q3, 6);
        viewIds.put(R.id.h7, 7);
        viewIds.put(R.id.A1, 8);
        viewIds.put(R.id.X3, 9);
        viewIds.put(R.id.Q1, 10);
        viewIds.put(R.id.cc, 11);
        viewIds.put(R.id.J3, 12);
        viewIds.put(R.id.t9, 13);
        viewIds.put(R.id.U5, 14);
        viewIds.put(R.id.e4, 15);
        viewIds.put(R.id.f4, 16);
        viewIds.put(R.id.i4, 17);
        viewIds.put(R.id.h4, 18);
        viewIds.put(R.id.g4, 19);
        viewIds.put(R.id.l1, 20);
        viewIds.put(R.id.H7, 21);
        viewIds.put(R.id.D3, 22);
        viewIds.put(R.id.A6, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ScreenDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, viewIds));
    }

    private ScreenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The plain include is a view binding rather than a data
        // binding, so this class neither links it as a child nor forwards invalidate or execute
        // calls to it.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[12]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                // the plain (non data-binding) include is bound only when present
                , bindings[2] != null ? IncludedViewBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.ScrollView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.VideoView) bindings[11]
        );
        // This view was found by its binding tag during mapping, and the tag is cleared now that
        // it has been mapped.
        this.flNativeAds.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets bit 0x1 and requests the first pass.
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
            // Only bit 0x1 counts as pending, since no child data binding is attached.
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
