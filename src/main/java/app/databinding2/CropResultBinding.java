/*
 * Binds layout activity_generate_photo: a LinearLayout root, thirteen child views found by id, and
 * an included layout_banner_countdown held as a nested BannerCountdownBinding2. The constructor
 * maps all fifteen slots, registers the nested binding and requests a first rebind. Afterwards
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the nested one, so the two stay in step. No variables or observed fields are
 * declared, so the only state of its own is the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrino.artimindchatbox.R;
import com.elvalia.croppylib.cropview.CropView;

/**
 * Binding of layout/activity_generate_photo_0.
 */
public class CropResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: 0 is the root, 1 to 13 are the ids below, and 14 is the
        // included layout. setIncludes places the include directly under slot 0 and fills slot 14
        // with a binding of R.layout.layout_banner_countdown.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_countdown"},
            new int[] {14},
            new int[] {R.layout.layout_banner_countdown});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnChangePhoto, 2);
        sViewsWithIds.put(R.id.cropView, 3);
        sViewsWithIds.put(R.id.rbCrop11, 4);
        sViewsWithIds.put(R.id.rbCrop45, 5);
        sViewsWithIds.put(R.id.rbCrop916, 6);
        sViewsWithIds.put(R.id.rbCrop23, 7);
        sViewsWithIds.put(R.id.imgStyle, 8);
        sViewsWithIds.put(R.id.imgReward, 9);
        sViewsWithIds.put(R.id.imgVip, 10);
        sViewsWithIds.put(R.id.btnGenerate, 11);
        sViewsWithIds.put(R.id.btnRetry, 12);
        sViewsWithIds.put(R.id.layoutLoading, 13);
    }

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnChangePhoto;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final TextView rbCrop11;

    @NonNull
    public final TextView rbCrop45;

    @NonNull
    public final TextView rbCrop916;

    @NonNull
    public final TextView rbCrop23;

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgStyle;

    @NonNull
    public final ImageView imgReward;

    @NonNull
    public final ImageView imgVip;

    @NonNull
    public final TextView btnGenerate;

    @NonNull
    public final TextView btnRetry;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final BannerCountdownBinding2 layoutCountdown;

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CropResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 matches the IncludedLayouts size, so slot 14 exists for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CropResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnBack = (ImageView) bindings[1];
        this.btnChangePhoto = (TextView) bindings[2];
        this.cropView = (CropView) bindings[3];
        this.rbCrop11 = (TextView) bindings[4];
        this.rbCrop45 = (TextView) bindings[5];
        this.rbCrop916 = (TextView) bindings[6];
        this.rbCrop23 = (TextView) bindings[7];
        this.imgStyle = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.imgReward = (ImageView) bindings[9];
        this.imgVip = (ImageView) bindings[10];
        this.btnGenerate = (TextView) bindings[11];
        this.btnRetry = (TextView) bindings[12];
        this.layoutLoading = (FrameLayout) bindings[13];
        // Slot 14 already holds a binding object rather than a view, because the include was
        // registered above. setContainedBinding then makes this binding its container, so its
        // rebind requests go through this binding.
        this.layoutCountdown = (BannerCountdownBinding2) bindings[14];
        setContainedBinding(this.layoutCountdown);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full refresh covers both layouts before one
        // rebind is requested.
        layoutCountdown.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller waiting on this
        // binding also waits on the nested one.
        if (layoutCountdown.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layout on the same lifecycle as this one.
        layoutCountdown.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that invalidateAll and hasPendingBindings use means a
            // flag set after this point survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(layoutCountdown);
    }

    @NonNull
    public static CropResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CropResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding use R.layout.activity_generate_photo, so the library constructs
        // this class for that layout. With attachToRoot true, the view is also added to root.
        return ViewDataBinding.<CropResultBinding>inflateInternal(inflater, R.layout.activity_generate_photo, root, attachToRoot, component);
    }

    @NonNull
    public static CropResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CropResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CropResultBinding>inflateInternal(inflater, R.layout.activity_generate_photo, null, false, component);
    }

    public static CropResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CropResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (CropResultBinding)bind(component, view, R.layout.activity_generate_photo);
    }
}
