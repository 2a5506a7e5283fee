/*
 * Binds a pack-selection screen whose container view includes the same item layout three times,
 * and keeps the three child bindings in step with this parent. The constructor maps the tree into
 * a 19-slot array, links the three children and requests a first pass. Dirty state is one long
 * guarded by this object's lock. Bits 0x1, 0x2 and 0x4 record a change reported by local fields 0,
 * 1 and 2, and 0x8 marks a full invalidation. invalidateAll, hasPendingBindings, executeBindings
 * and setLifecycleOwner each act on this binding first, then on the children in the order
 * layoutWeekly, layoutYearly, layoutLifetime.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

public class PackListBinding extends BasePackListBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(19);

    static {
        // The view in slot 1 hosts three copies of the same layout, in slots 2, 3 and 4. That
        // order decides which one becomes layoutWeekly, layoutYearly and layoutLifetime.
        INCLUDES.setIncludes(1, new String[]{"item_pack_sub_splash", "item_pack_sub_splash"
                        , "item_pack_sub_splash"},
                new int[]{2, 3, 4},
                new int[]{R.layout.item_pack_sub_splash, R.layout.item_pack_sub_splash, R.layout.item_pack_sub_splash});
    }

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 5 to 18 are views found by id. Slot 0 is the root, slot 1 is the include host
        // found by its tag, and slots 2 to 4 are the included bindings, which together make the 19
        // slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.O2, 5);
        viewIds.put(R.id.e7, 6);
        viewIds.put(R.id.V2, 7);
        viewIds.put(R.id.ub, 8);
        viewIds.put(R.id.J5, 9);
        viewIds.put(R.id.D8, 10);
        viewIds.put(R.id.F8, 11);
        viewIds.put(R.id.G8, 12);
        viewIds.put(R.id.E8, 13);
        viewIds.put(R.id.c0, 14);
        viewIds.put(R.id.c9, 15);
        viewIds.put(R.id.O5, 16);
        viewIds.put(R.id.pb, 17);
        viewIds.put(R.id.Da, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1;

    public PackListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, viewIds));
    }

    private PackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per included child. Their indexes 0, 1 and 2 are the
        // ones onFieldChange dispatches.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (ItemPackSubSplashBinding) bindings[2]
                , (ItemPackSubSplashBinding) bindings[3]
                , (ItemPackSubSplashBinding) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (com.elrino.artimindchatbox.widget.SliderView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
        );
        // Links each child to this parent, so a rebind that any child requests runs through this
        // binding's pass.
        setContainedBinding(layoutWeekly);
        setContainedBinding(layoutYearly);
        setContainedBinding(layoutLifetime);
        // The include host in slot 1 was located by its binding tag, and the tag is cleared after
        // mapping.
        this.packContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three child bits, so a full invalidation can be told apart from
            // any single child change.
            dirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so the next pass rebinds all three included layouts.
        layoutWeekly.invalidateAll();
        layoutYearly.invalidateAll();
        layoutLifetime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, in field order, and the first one with
        // pending work ends the check. If all flags are clean, the result is false.
        if (layoutWeekly.hasPendingBindings()) {
            return true;
        }
        if (layoutYearly.hasPendingBindings()) {
            return true;
        }
        if (layoutLifetime.hasPendingBindings()) {
            return true;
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
        // Each index goes to its own handler. For example, local field 1 goes to
        // onSecondPackChanged, which sets 0x2. Any other index returns false.
        switch (localFieldId) {
            case 0:
                return onFirstPackChanged((ItemPackSubSplashBinding) object, fieldId);
            case 1:
                return onSecondPackChanged((ItemPackSubSplashBinding) object, fieldId);
            case 2:
                return onThirdPackChanged((ItemPackSubSplashBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset before the children run, so a change reported during the pass
            // sets its bit again instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, in the same order used everywhere
        // else in this class.
        executeBindingsOn(layoutWeekly);
        executeBindingsOn(layoutYearly);
        executeBindingsOn(layoutLifetime);
    }

    /**
     * Passes the lifecycle owner on to the three included pack layouts as well.
     * @param lifecycleOwner The LifecycleOwner to set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutWeekly.setLifecycleOwner(lifecycleOwner);
        layoutYearly.setLifecycleOwner(lifecycleOwner);
        layoutLifetime.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag; field id 0 means "all fields changed"
    private boolean onFirstPackChanged(ItemPackSubSplashBinding first, int localFieldId) {
        // Only field id 0 marks this child as changed. For example, dirtyFlags 0x4 becomes 0x5 and
        // the method returns true. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondPackChanged(ItemPackSubSplashBinding second, int localFieldId) {
        // Same as the handler above, but for local field 1, using bit 0x2.
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onThirdPackChanged(ItemPackSubSplashBinding third, int localFieldId) {
        // Same again for local field 2, using bit 0x4. 0x8 stays reserved for invalidateAll.
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
