/*
 * Binds a remove-object screen that includes two sub-layouts, kept as an action-bar binding and a
 * button-layout binding, plus buttons, a recycler list, text views, plain views and a
 * remove-object view. Both included bindings are registered as children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach both children in a fixed
 * order, after this binding's own step. A child change on field 0 sets that child's bit in
 * mDirtyFlags. No variables exist, so the flags only track whether the children need rebinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RemoveObjectBinding extends RemoveObjectBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The includes and mapBindings share 14 slots; setIncludes puts both included layouts in
        // the view at slot 0 and assigns them slots 1 and 2, in the same order as the names and
        // layout ids.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0,
            new String[] {"layout_load_failed_segment_obj", "layout_remove_obj_not_detect_obj"},
            new int[] {1, 2},
            new int[] {com.elrino.artimindchatbox.R.layout.u2, com.elrino.artimindchatbox.R.layout.R2});
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 3 to 13, after the root in slot 0 and the two includes.
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.L2, 3);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Pa, 4);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Mb, 5);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Yb, 6);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Lb, 7);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.bb, 8);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.N6, 9);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.V, 10);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.qc, 11);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.c8, 12);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.b8, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RemoveObjectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private RemoveObjectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (app.databinding2.ActionBarBinding) bindings[1]
            , (app.databinding2.ButtonLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (com.elrino.artimindchatbox.classes.main.remove_obj.widget.RemoveObjectView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // Both included bindings are registered as children of this binding, so changes and
        // rebinds reach them.
        setContainedBinding(this.actionBarBinding);
        setContainedBinding(this.notDetectBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 2, this binding's own bit, before resetting each child; the children's
                // bits 0 and 1 are cleared by this assignment.
                mDirtyFlags = 0x4L;
        }
        actionBarBinding.invalidateAll();
        notDetectBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the first with pending work ends the check.
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        if (notDetectBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child shares this owner so all three bindings follow one lifecycle.
        actionBarBinding.setLifecycleOwner(lifecycleOwner);
        notDetectBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the action-bar child and local field 1 is the button-layout
                // child, matching flags 0x1 and 0x2.
                return onChangeLoadFailed((app.databinding2.ActionBarBinding) object, fieldId);
            case 1 :
                return onChangeNotDetect((app.databinding2.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadFailed(app.databinding2.ActionBarBinding LoadFailed, int fieldId) {
        // Only field 0 of a child sets a bit; other field ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotDetect(app.databinding2.ButtonLayoutBinding NotDetect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, with flags at 0, field 0 changes in both children give 0x1 |
                    // 0x2 = 0x3, and hasPendingBindings returns true until the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while a child runs sets a new bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBarBinding);
        // The children run in the same order as they are invalidated and checked.
        androidx.databinding.ViewDataBinding.executeBindingsOn(notDetectBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarBinding
        flag 1 (0x2L): notDetectBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
