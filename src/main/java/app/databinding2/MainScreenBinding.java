/*
 * Connects the views of one inflated screen layout to typed fields. Each entry that mapBindings
 * puts in its array, at the slot given by the static tables, is passed to the MainScreenBase
 * constructor. Two included layouts have bindings of their own, which this binding registers as
 * children and drives. Invalidating, checking for pending work, passing on a lifecycle owner and
 * running a pass all reach both of them after this binding's own state. A single dirty flag,
 * guarded by the instance lock, records whether a pass is due, and no fields are observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Binding of layout/activity_save_successfully_0.
 */
public class MainScreenBinding extends MainScreenBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes sit inside the view at slot 0, the root. Their bindings land in slots 11
        // and 13, which match the casts to BannerCountdownBinding2 and NativeAdLoadingBinding in
        // the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_countdown", "custom_native_shimmer_result"},
            new int[] {11, 13},
            new int[] {R.layout.layout_banner_countdown, R.layout.custom_native_shimmer_result});
        // Maps each view id to its slot in the bindings array. Slots 11 and 13 are left to the
        // includes, so a new id needs a free index plus a matching cast and constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.imgHome, 2);
        sViewsWithIds.put(R.id.layoutMedia, 3);
        sViewsWithIds.put(R.id.imgResult, 4);
        sViewsWithIds.put(R.id.cvVideoView, 5);
        sViewsWithIds.put(R.id.videoView, 6);
        sViewsWithIds.put(R.id.imgPause, 7);
        sViewsWithIds.put(R.id.imgShareTwitter, 8);
        sViewsWithIds.put(R.id.imgShareTikTok, 9);
        sViewsWithIds.put(R.id.rvStyles, 10);
        sViewsWithIds.put(R.id.flAdNative, 12);
        sViewsWithIds.put(R.id.btnMoreStyle, 14);
        sViewsWithIds.put(R.id.imgShareFacebook, 15);
        sViewsWithIds.put(R.id.imgShareInstagram, 16);
        sViewsWithIds.put(R.id.imgShareOthers, 17);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // flag 0 (0x1L): null
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 18 slots, 0 to 17, with slot 0 holding the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (CardView) bindings[5]
            , (VideoView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (BannerCountdownBinding2) bindings[11]
            , (FrameLayout) bindings[12]
            , (NativeAdLoadingBinding) bindings[13]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            );
        // Registers both included bindings as children of this one. The fields can be read here
        // because super has just assigned them.
        setContainedBinding(this.layoutBannerCountdown);
        setContainedBinding(this.includeNativeAd);
        // Clears the marker tag that let mapBindings find the root. setRootTag then records this
        // binding on root so later lookups of that view return it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks this binding dirty and invalidates both includes. requestRebind then schedules a
        // pass that ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutBannerCountdown.invalidateAll();
        includeNativeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag first, under the lock, and asks the includes only after the lock is
        // released. Any one of the three being dirty gives true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBannerCountdown.hasPendingBindings()) {
            return true;
        }
        if (includeNativeAd.hasPendingBindings()) {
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
        // Hands the same owner to both includes, so all three bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBannerCountdown.setLifecycleOwner(lifecycleOwner);
        includeNativeAd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to super, so there are no observed fields and no
        // change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flag in one locked step, so a request that arrives during the pass
        // sets it again rather than being lost. executeBindingsOn then runs each include's pending
        // work inside this same pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBannerCountdown);
        executeBindingsOn(includeNativeAd);
    }
}
