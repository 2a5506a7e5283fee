/*
 * Binds a ConstraintLayout root, one included layout and twenty id-mapped slots into
 * AbstractMainScreenBinding. mapBindings fills a 22-slot array: slot 0 is the root, slot 2 is
 * created from the included layout with its own binding, slot 1 is wrapped with
 * FragmentLabelBinding.bind, and the rest are plain views. The field m is registered with
 * setContainedBinding. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each forward to m alongside handling this binding's own flags. Local field 0 is treated as a
 * BannerCountdownBinding2, and its field id 0 change sets bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;

public class MainScreenBinding2 extends AbstractMainScreenBinding {

    /**
     * Sized 22 to match the slot count passed to mapBindings; only slot 0, the root, declares
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Initialize the included layout and the SparseIntArray
    static {
        // Declares that the root (slot 0) contains one included layout placed in slot 2 and
        // inflated from R.layout.a2; this is why the id table below skips from 1 to 3.
        sIncludes.setIncludes(0,
                new String[] {"layout_banner_countdown"},
                new int[] {2},
                new int[] {R.layout.a2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h5, 1);

        sViewsWithIds.put(R.id.E0, 3);
        sViewsWithIds.put(R.id.K7, 4);
        sViewsWithIds.put(R.id.J0, 5);
        sViewsWithIds.put(R.id.r2, 6);
        sViewsWithIds.put(R.id.H1, 7);
        sViewsWithIds.put(R.id.J7, 8);
        sViewsWithIds.put(R.id.T5, 9);
        sViewsWithIds.put(R.id.K0, 10);
        sViewsWithIds.put(R.id.s2, 11);
        sViewsWithIds.put(R.id.I1, 12);
        sViewsWithIds.put(R.id.Z6, 13);
        sViewsWithIds.put(R.id.L0, 14);
        sViewsWithIds.put(R.id.t2, 15);
        sViewsWithIds.put(R.id.J1, 16);
        sViewsWithIds.put(R.id.a7, 17);
        sViewsWithIds.put(R.id.D5, 18);
        sViewsWithIds.put(R.id.T2, 19);
        sViewsWithIds.put(R.id.q7, 20);
        sViewsWithIds.put(R.id.F3, 21);
    }


    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * Bits in use are 0x1, for a change reported by local field 0, and 0x2, set by invalidateAll.
     * All bits start set, so the first pass is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs m's pending bindings after clearing this binding's flags, so one rebind of this
        // binding also brings m up to date.
        executeBindingsOn(m);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in m counts as pending here, so a caller checking this binding also waits
        // for m.
        if (m.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates m too, so a full refresh here does not leave m stale.
        m.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, matching the count of 1 passed to the superclass; other
        // ids return false and cause no rebind.
        switch(localFieldId) {
            case 0 :
                return onBannerChanged((BannerCountdownBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is acted on: it sets bit 0x1 and returns true so the library schedules a
     * rebind. For example, after invalidateAll (0x2), such a change leaves the flags at 0x3 until
     * executeBindings zeroes them; other field ids return false.
     */
    private boolean onBannerChanged(BannerCountdownBinding2 VBanner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that m observes with the same lifecycle as this binding.
        this.m.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    public MainScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root plus 21 bound views, one of them an included layout
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observable slot handled by onFieldChange. Slot 2
        // already holds a BannerCountdownBinding2 created from the include. Slot 1 is a plain view
        // wrapped by FragmentLabelBinding.bind, and that argument is null if the view is absent.
        super(bindingComponent, root, 1,
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[14],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[16],
                (ImageView) bindings[6],
                (ImageView) bindings[11],
                (ImageView) bindings[15],
                (ImageView) bindings[19],
                (ImageView) bindings[21],
                (BannerCountdownBinding2) bindings[2],
                bindings[1] != null ? FragmentLabelBinding.bind((View) bindings[1]) : null,
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[9],
                (ImageView) bindings[13],
                (ImageView) bindings[17],
                (TextView) bindings[20],
                (TextView) bindings[8],
                (TextView) bindings[4]);

        // Runs after super() has returned so that m is already assigned; it links m to this
        // binding as its container.
        setContainedBinding(this.m);

        // Initialize mRootView using the object at index 0
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        // Set the root tag
        setRootTag(root);

        // Sets the flags to 0x2, invalidates m and schedules the first rebind.
        invalidateAll();
    }
}
