/*
 * Binds a card-with-buttons layout that declares no variables. mapBindings walks the view tree
 * once into an eight-slot array, the slots are cast into the base class fields, and a rebind only
 * ever clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.R;

public class CardButtonBinding extends CardButtonBindingBase {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // maps view ids to their index in the bindings array
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.q0, 1);
        VIEW_IDS.put(R.id.I3, 2);
        VIEW_IDS.put(R.id.B2, 3);
        VIEW_IDS.put(R.id.w7, 4);
        VIEW_IDS.put(R.id.x7, 5);
        VIEW_IDS.put(R.id.J, 6);
        VIEW_IDS.put(R.id.i0, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1, the single
     * flag this layout uses.
     */
    private long dirtyFlags = -1L;

    public CardButtonBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Eight slots cover the root at index 0 plus the seven ids mapped in the static block at
        // indices 1 to 7.
        this(component, root, mapBindings(component, root, 8, INCLUDES, VIEW_IDS));
    }

    private CardButtonBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(component, root, 0
              , (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (CardView) bindings[1]
              , (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]
              , (TextView) bindings[5]
              );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tagging the root with this binding lets later lookups on the same view return this
        // instance instead of binding again.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // Accepts any variable id and stores nothing, since the layout declares no variables to
        // set.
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
