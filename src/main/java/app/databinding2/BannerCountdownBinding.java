/*
 * Binds a chat-screen layout whose root view includes one child data-binding layout, and keeps
 * that child in step with this parent. The constructor maps the inflated view tree into a 13-slot
 * array, passes the views to the superclass, links the child and requests a first pass.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding first and then on the child. One long of dirty bits, guarded by this object's lock,
 * records pending work: 0x1 for a change reported by the child and 0x2 for a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

public class BannerCountdownBinding extends ChatScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root view. It holds one include, layout_banner_countdown, whose binding is
        // placed in slot 1 of the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0, new String[]{"layout_banner_countdown"}, new int[]{1}, new int[]{R.layout.layout_banner_countdown});
        // Slots 2 to 12 are views found by id. With the root in slot 0 and the include in slot 1,
        // they fill the 13 slots passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.L2, 2);
        viewIds.put(R.id.ub, 3);
        viewIds.put(R.id.q0, 4);
        viewIds.put(R.id.r0, 5);
        viewIds.put(R.id.l3, 6);
        viewIds.put(R.id.f5, 7);
        viewIds.put(R.id.L7, 8);
        viewIds.put(R.id.G1, 9);
        viewIds.put(R.id.E, 10);
        viewIds.put(R.id.P0, 11);
        viewIds.put(R.id.V5, 12);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long dirtyFlags = -1;

    public BannerCountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, viewIds));
    }

    private BannerCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the child binding, which
        // onFieldChange dispatches to onBannerChanged.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.FrameLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
                , (BannerCountdownBinding2) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // mapBindings located this view by its binding tag, so the tag is cleared once the view
        // has been mapped.
        this.bottomLayout.setTag(null);
        // Links the child to this parent, so a rebind the child requests runs through this
        // binding's pass.
        setContainedBinding(this.adContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind both layouts, not just this
        // one.
        adContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A parent with clean flags still reports pending work while the
        // child has any.
        if (adContainer.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                return onBannerChanged((BannerCountdownBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child runs. A change the child reports during the
            // pass therefore sets a bit again instead of being wiped by this reset.
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this parent's pass.
        executeBindingsOn(adContainer);
    }

    /**
     * Passes the lifecycle owner on to the included banner layout as well.
     * @param lifecycleOwner The LifecycleOwner to set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adContainer.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private boolean onBannerChanged(BannerCountdownBinding2 ChildBinding, int fieldId) {
        // Only field id 0 marks the child as changed and returns true. Any other id leaves
        // dirtyFlags alone and returns false.
        switch (fieldId) {
            // 0 is the id for "all fields changed"
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
