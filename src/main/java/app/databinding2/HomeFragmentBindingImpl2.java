/*
 * Binds the main home layout. A static table maps nineteen child ids to array slots 2 to 20.
 * mapBindings fills a 21-slot array, and the private constructor casts each slot to its field type
 * for MainLayoutBinding. Slot 2 holds an included layout, which is turned into a nested binding
 * through BindingHelper.bind. A single dirty flag records pending rebinds, and a rebind pass only
 * clears it because no variables are observed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class HomeFragmentBindingImpl2 extends MainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The ids start at slot 2 because slots 0 and 1 hold views that are not in this table, and
        // the constructor clears their tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.O1, 2);
        viewIdMap.put(R.id.I0, 3);
        viewIdMap.put(R.id.L2, 4);
        viewIdMap.put(R.id.G7, 5);
        viewIdMap.put(R.id.j7, 6);
        viewIdMap.put(R.id.n7, 7);
        viewIdMap.put(R.id.p7, 8);
        viewIdMap.put(R.id.N0, 9);
        viewIdMap.put(R.id.R0, 10);
        viewIdMap.put(R.id.Tc, 11);
        viewIdMap.put(R.id.T0, 12);
        viewIdMap.put(R.id.zc, 13);
        viewIdMap.put(R.id.l1, 14);
        viewIdMap.put(R.id.H7, 15);
        viewIdMap.put(R.id.D3, 16);
        viewIdMap.put(R.id.A6, 17);
        viewIdMap.put(R.id.x5, 18);
        viewIdMap.put(R.id.A0, 19);
        viewIdMap.put(R.id.e6, 20);
    }

    public HomeFragmentBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the nineteen mapped ids fill slots 2 to 20, plus slots 0 and 1. Changing the
        // table means changing this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    private HomeFragmentBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // bindings[19] is passed first and bindings[0] fifth. Slot 2 passes through
        // BindingHelper.bind only when non-null, and otherwise passes null.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (android.widget.ScrollView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
              , (bindings[2] != null) ? bindingregistry.BindingHelper.bind((android.view.View) bindings[2]) : null
              , (android.widget.FrameLayout) bindings[1]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[16]
              , (android.view.View) bindings[18]
              , (com.airbnb.lottie.LottieAnimationView) bindings[20]
              , (androidx.recyclerview.widget.RecyclerView) bindings[17]
              , (android.widget.LinearLayout) bindings[6]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[5]
              , (android.widget.TextView) bindings[15]
              , (android.view.View) bindings[13]
              , (androidx.viewpager2.widget.ViewPager2) bindings[11]
              );
        // Clears the tags that marked these two views for mapBindings, then setRootTag ties this
        // binding to root. invalidateAll runs last, once every field is set.
        this.bottomLayout.setTag(null);
        this.overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. The field starts with all bits set, so the binding
                // reports pending work from construction.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. The pass only resets the flag, so hasPendingBindings
            // becomes false.
            this.dirtyFlags = 0;
        }
    }
    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
