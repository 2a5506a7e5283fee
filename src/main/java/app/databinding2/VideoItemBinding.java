/*
 * Binds a video list item that declares no variables: a VideoView, image views, a recycler list, a
 * button and several text views. mapBindings fills a 17-slot array by id, and the constructor
 * casts the slots into the base class fields. The dirty flag is the only state; invalidateAll sets
 * it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

public class VideoItemBinding extends VideoItemBindingBase {

    @Nullable
    private static final IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // maps view ids to their index in the bindings array
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cc, 1);
        VIEW_IDS.put(R.id.ic, 2);
        VIEW_IDS.put(R.id.x1, 3);
        VIEW_IDS.put(R.id.I2, 4);
        VIEW_IDS.put(R.id.C7, 5);
        VIEW_IDS.put(R.id.b7, 6);
        VIEW_IDS.put(R.id.B7, 7);
        VIEW_IDS.put(R.id.A7, 8);
        VIEW_IDS.put(R.id.z7, 9);
        VIEW_IDS.put(R.id.I7, 10);
        VIEW_IDS.put(R.id.S6, 11);
        VIEW_IDS.put(R.id.c0, 12);
        VIEW_IDS.put(R.id.c9, 13);
        VIEW_IDS.put(R.id.O5, 14);
        VIEW_IDS.put(R.id.pb, 15);
        VIEW_IDS.put(R.id.Da, 16);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;

    public VideoItemBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen ids of VIEW_IDS at 1 to 16.
        this(component, root, mapBindings(component, root, 17, INCLUDES, VIEW_IDS));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order. For
        // example, the VideoView is slot 1 but is passed near the end.
        super(component, root, 0
              , (Button) bindings[12], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[14]
              , (RecyclerView) bindings[11], (View) bindings[6], (TextView) bindings[9], (TextView) bindings[8]
              , (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[13]
              , (TextView) bindings[16], (TextView) bindings[15], (VideoView) bindings[1], (View) bindings[2]
              );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings stays true until
        // executeBindings first runs.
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

        // Accepts any variable id and stores nothing, as the layout declares none.
        return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is updated here, since there are no variables to
            // apply.
            this.dirtyFlags = 0;
        }

    }
}
