/*
 * Binds a screen layout that includes a banner countdown binding and holds a bottom navigation
 * bar, frames, a fragment container, a tutorial view and a toolbar. The included banner binding is
 * registered as a child. Each of invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings is passed on to that child. A change reported by the child sets its own dirty
 * bit. The toolbar is bound separately through a view binding, and only when its view exists.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainScreenBinding6 extends MainScreenBinding5 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The array of 10 slots is shared by includes and mapBindings; setIncludes says the view
        // in slot 0 contains the banner layout, which fills slot 3.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"layout_banner_countdown"},
            new int[] {3},
            new int[] {com.elrino.artimindchatbox.R.layout.a2});
        viewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 4 to 9; slots 0 to 3 come from the root, tagged views and the include.
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.k6, 4);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.a4, 5);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.o, 6);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Y0, 7);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.x5, 8);
        viewsWithIds.put(com.elrino.artimindchatbox.R.id.Sb, 9);
    }
    // views
    @Nullable
    private final app.viewbinding.LayoutToolbarBinding toolbarBinding;

    public MainScreenBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private MainScreenBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included banner binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (app.databinding2.BannerCountdownBinding2) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.elrino.artimindchatbox.widget.TutorialFashionView) bindings[9]
            );
        this.searchContainer.setTag(null);
        // Registers the included binding as a child so its changes and rebinds are tied to this
        // one.
        setContainedBinding(this.headerBinding);
        this.contentLayout.setTag(null);
        Object toolbarView = bindings[2];
        // Slot 2 may be null, in which case toolbarBinding stays null instead of failing in bind.
        toolbarBinding = toolbarView != null ? app.viewbinding.LayoutToolbarBinding.bind((View) toolbarView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, this binding's own bit; the child keeps its own state and is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's flags are 0.
        if (headerBinding.hasPendingBindings()) {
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
        // The child gets the same owner so both bindings follow one lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerCountdown((app.databinding2.BannerCountdownBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerCountdown(app.databinding2.BannerCountdownBinding2 HeaderBinding, int fieldId) {
        // Field 0 of the child marks flag 0. For example, after a pass clears the flags to 0, such
        // a change makes them 0x1 and hasPendingBindings returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
