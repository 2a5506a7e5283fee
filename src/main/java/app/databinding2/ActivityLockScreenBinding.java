/*
 * Data binding for the activity_lock_screen layout that exposes fourteen views as public final
 * fields, among them a SliderView, hour, minute and date TextViews, and a consent row. The
 * constructor asks mapBindings for a 15-slot array, with the LinearLayout root at slot 0 and each
 * id from sViewsWithIds at its listed slot, casts every slot to its field type and then marks the
 * binding dirty. There are no variables, so executeBindings only resets the flags. Static inflate
 * and bind route through ViewDataBinding with the default component or a given one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;

/**
 * Binding of layout/activity_lock_screen_0.
 */
public class ActivityLockScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 14 here are the indexes the constructor reads. Adding a view needs a new unique
     * slot here, a larger count in the mapBindings call and a matching cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBackground, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.ctlContentStyle, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.sliderAfterBefore, 6);
        sViewsWithIds.put(R.id.btnTryNow, 7);
        sViewsWithIds.put(R.id.ctlDownload, 8);
        sViewsWithIds.put(R.id.tvDownloadTitle, 9);
        sViewsWithIds.put(R.id.tvHour, 10);
        sViewsWithIds.put(R.id.tvMinute, 11);
        sViewsWithIds.put(R.id.tvDate, 12);
        sViewsWithIds.put(R.id.llConsent, 13);
        sViewsWithIds.put(R.id.tvConsent, 14);
    }

    @NonNull
    public final View viewBackground;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ConstraintLayout ctlContentStyle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * The cast at slot 6 fails unless the view with id sliderAfterBefore is a SliderView.
     */
    @NonNull
    public final SliderView sliderAfterBefore;

    /**
     * Typed as TextView, so the view at slot 7 must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnTryNow;

    @NonNull
    public final ConstraintLayout ctlDownload;

    @NonNull
    public final TextView tvDownloadTitle;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final LinearLayout llConsent;

    @NonNull
    public final TextView tvConsent;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLockScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the 14 mapped ids, one more than the largest slot number,
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered with the superclass.
        super(bindingComponent, root, 0);
        // Each cast must match the real view type at that id in the layout, or construction throws
        // ClassCastException.
        this.viewBackground = (View) bindings[1];
        this.imgClose = (ImageView) bindings[2];
        this.ctlContentStyle = (ConstraintLayout) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvDescription = (TextView) bindings[5];
        this.sliderAfterBefore = (SliderView) bindings[6];
        this.btnTryNow = (TextView) bindings[7];
        this.ctlDownload = (ConstraintLayout) bindings[8];
        this.tvDownloadTitle = (TextView) bindings[9];
        this.tvHour = (TextView) bindings[10];
        this.tvMinute = (TextView) bindings[11];
        this.tvDate = (TextView) bindings[12];
        this.llConsent = (LinearLayout) bindings[13];
        this.tvConsent = (TextView) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapping tag on the root is cleared before setRootTag associates this binding with
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one flag bit replaces whatever value was there, and requestRebind schedules
                // a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when the flags are all ones, until executeBindings
            // zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is answered with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so the empty switch falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock; no view is set from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default DataBindingComponent to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Deprecated form taking an explicit component. inflateInternal inflates
        // activity_lock_screen and returns its binding cast to this class.
        return ViewDataBinding.<ActivityLockScreenBinding>inflateInternal(inflater, R.layout.activity_lock_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return ViewDataBinding.<ActivityLockScreenBinding>inflateInternal(inflater, R.layout.activity_lock_screen, null, false, component);
    }

    public static ActivityLockScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLockScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by the activity_lock_screen layout id and casts it.
        return (ActivityLockScreenBinding)bind(component, view, R.layout.activity_lock_screen);
    }
}
