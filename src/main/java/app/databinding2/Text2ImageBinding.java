/*
 * Binds a layout of 34 views with no variables. The static map assigns 33 view ids to slots 1 to
 * 33, mapBindings collects those views plus the root at slot 0, and the private constructor casts
 * all 34 to the types the parent binding expects. After that, the only behaviour is flag
 * bookkeeping: dirtyFlags, guarded by the instance lock, is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings. onFieldChange and setVariable keep no state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.classes.us.text2image.widget.InfoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public class Text2ImageBinding extends AdvancedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Each index must be unique and below the slot count passed to mapBindings. The highest
        // index, 33, is why 34 slots are requested.
        viewIdMap.put(R.id.f3, 1);
        viewIdMap.put(R.id.K8, 2);
        viewIdMap.put(R.id.W3, 3);
        viewIdMap.put(R.id.rc, 4);
        viewIdMap.put(R.id.ka, 5);
        viewIdMap.put(R.id.n1, 6);
        viewIdMap.put(R.id.K1, 7);
        viewIdMap.put(R.id.q9, 8);
        viewIdMap.put(R.id.ea, 9);
        viewIdMap.put(R.id.Q9, 10);
        viewIdMap.put(R.id.W6, 11);
        viewIdMap.put(R.id.hb, 12);
        viewIdMap.put(R.id.Y6, 13);
        viewIdMap.put(R.id.ia, 14);
        viewIdMap.put(R.id.D6, 15);
        viewIdMap.put(R.id.B3, 16);
        viewIdMap.put(R.id.x4, 17);
        viewIdMap.put(R.id.U8, 18);
        viewIdMap.put(R.id.H6, 19);
        viewIdMap.put(R.id.C3, 20);
        viewIdMap.put(R.id.y4, 21);
        viewIdMap.put(R.id.La, 22);
        viewIdMap.put(R.id.Za, 23);
        viewIdMap.put(R.id.X6, 24);
        viewIdMap.put(R.id.E3, 25);
        viewIdMap.put(R.id.M3, 26);
        viewIdMap.put(R.id.o3, 27);
        viewIdMap.put(R.id.L3, 28);
        viewIdMap.put(R.id.o4, 29);
        viewIdMap.put(R.id.N3, 30);
        viewIdMap.put(R.id.ab, 31);
        viewIdMap.put(R.id.c4, 32);
        viewIdMap.put(R.id.Vb, 33);
    }

    /**
     * A value of -1 sets every bit, so a pending pass is reported from construction until the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;

    public Text2ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with one entry per slot. A slot whose id is not found among
        // the inflated views stays null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass consists of resetting the flags
            // under the same lock the writers use.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so that both the scheduled pass and
            // hasPendingBindings see work pending.
            dirtyFlags = 1;
        }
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

    private Text2ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and every
        // slot from 0 to 33 appears exactly once; for example, the EditText is slot 7 and the
        // MaterialDivider is slot 4. A cast to the wrong widget class throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[27]
                , (SimpleDraweeView) bindings[16]
                , (SimpleDraweeView) bindings[20]
                , (ImageView) bindings[25]
                , (ImageView) bindings[28]
                , (ImageView) bindings[26]
                , (ImageView) bindings[30]
                , (ImageView) bindings[3]
                , (ImageView) bindings[32]
                , (ImageView) bindings[29]
                , (ImageView) bindings[17]
                , (ImageView) bindings[21]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[19]
                , (SeekBar) bindings[11]
                , (SeekBar) bindings[24]
                , (SeekBar) bindings[13]
                , (MaterialTextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (MaterialTextView) bindings[5]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (InfoView) bindings[33]
                , (MaterialDivider) bindings[4]
        );
        // rootLayout is the parent field filled from slot 0. Its tag is cleared, and setRootTag
        // then stores this binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
