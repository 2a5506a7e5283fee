/*
 * Binds a card grid layout for BaseCardBinding from ten mapped slots. Slot 0 holds the root
 * ConstraintLayout, slot 1 a FrameLayout found by its binding tag rather than by id, and slots 2
 * to 9 the eight views found by the ids registered below. The private constructor reorders these
 * slots into the base constructor's parameter order, clears the tags of the two tagged views and
 * queues a first rebind. No variables exist, so rebinding only resets pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * CardGrid - Auto-generated binding
 */
public class CardGridBinding extends BaseCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();
    static {
        // Numbering starts at 2 because slots 0 and 1 hold the root and the tagged FrameLayout.
        sparseIds.put(R.id.W7, 2);
        sparseIds.put(R.id.X7, 3);
        sparseIds.put(R.id.o1, 4);
        sparseIds.put(R.id.sc, 5);
        sparseIds.put(R.id.tc, 6);
        sparseIds.put(R.id.uc, 7);
        sparseIds.put(R.id.N7, 8);
        sparseIds.put(R.id.V0, 9);
    }

    private long pendingFlags = -1;

   // views
    @NonNull
    private final ConstraintLayout root;

    public CardGridBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 10, includes, sparseIds));
    }

    private CardGridBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        super(objComponent, root, 0
            , (ConstraintLayout) objList[9]
            , (ConstraintLayout) objList[4]
            , (FrameLayout) objList[1]
            , (TextView) objList[8]
            , (TextView) objList[2]
            , (TextView) objList[3]
            , (View) objList[5]
            , (View) objList[6]
            , (View) objList[7]
        );
        // frameLayout is the base field set from slot 1; its tag is cleared like the root's, since
        // it was located by tag rather than by id.
        this.frameLayout.setTag(null);
        this.root = (ConstraintLayout) objList[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
