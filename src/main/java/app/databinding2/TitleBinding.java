/*
 * Binds a small icon-and-text layout that has no variables. mapBindings fills a three-slot array
 * with the root, an image and a text view, and each rebind only clears the single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.R;

public class TitleBinding extends ItemIconTextBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // maps view ids to their index in the bindings array
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.A2, 1);
        VIEW_IDS.put(R.id.E7, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll lowers it to 1, the only flag
     * used here.
     */
    private long dirtyFlags = -1L;

    public TitleBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Three slots: the root at 0 and the two ids from VIEW_IDS at 1 and 2.
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private TitleBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no cases and
        // returns false.
        super(component, root, 0
              , (ImageView) bindings[1], (TextView) bindings[2]
              );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            dirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll left
            // the flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
