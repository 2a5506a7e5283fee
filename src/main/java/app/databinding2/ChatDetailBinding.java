/*
 * Maps a ConstraintLayout-rooted layout into the ScreenContentBinding superclass. mapBindings
 * fills a twelve-slot array: slots 2–11 come from the id table, and slot 1, which has no id entry,
 * is filled from its view's binding tag. The private constructor casts each slot to the type the
 * superclass constructor expects and wraps slot 2 in an ActionBarBinding2 through its bind method.
 * It then clears the leftover tags on slot 1 and the root before attaching this binding to the
 * root. With no variables or observed fields, the remaining overrides only track whether a rebind
 * was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class ChatDetailBinding extends ScreenContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the SparseIntArray
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 through 11, so the array must have at least 12 entries, matching the
        // size given to mapBindings.
        sViewsWithIds.put(R.id.R4, 2);
        sViewsWithIds.put(R.id.m1, 3);
        sViewsWithIds.put(R.id.M1, 4);
        sViewsWithIds.put(R.id.V2, 5);
        sViewsWithIds.put(R.id.E6, 6);
        sViewsWithIds.put(R.id.a8, 7);
        sViewsWithIds.put(R.id.N4, 8);
        sViewsWithIds.put(R.id.z6, 9);
        sViewsWithIds.put(R.id.G, 10);
        sViewsWithIds.put(R.id.y6, 11);
    }


    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * All bits stay set until the constructor's invalidateAll reduces them to 0x1; executeBindings
     * is the only place the value returns to zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library's rebind mechanism; the bit set above
        // keeps hasPendingBindings true until it runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    public ChatDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 11 bound views
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 10 comes first.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Slot 2 is an included layout root: it is wrapped with
        // ActionBarBinding2.bind, and a missing view yields a null field rather than a crash.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[10],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[1],
                (ImageView) bindings[5],
                (AppCompatImageView) bindings[8],
                bindings[2] != null ? ActionBarBinding2.bind((View) bindings[2]) : null,
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[9],
                (RelativeLayout) bindings[6],
                (AppCompatTextView) bindings[7]);

        // rightFrame is the FrameLayout passed from slot 1, and its mapping tag is cleared here
        // as well.
        this.rightFrame.setTag(null);
        // Initialize mRootView using the object at index 0
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Called last so the first rebind sees a fully assigned root and view fields.
        invalidateAll();


    }
}
