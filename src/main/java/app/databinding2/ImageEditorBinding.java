/*
 * Binds an image editor screen for BaseImageEditorBinding from twenty mapped slots. Slot 0 is the
 * root ConstraintLayout and slot 1 a FrameLayout, both located by binding tag, while slots 2 to 19
 * come from the ids below. Slot 2 holds a nested layout, which is wrapped with
 * ShimmerLayoutBinding.bind rather than cast. With no variables or observed fields, rebinding only
 * resets pendingFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ImageEditor - Auto-generated binding
 */
public class ImageEditorBinding extends BaseImageEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        // Slot numbers start at 2 since slots 0 and 1 are filled from tagged views, and the
        // highest slot, 19, sets the array size of 20 used by the constructor.
        sparseIds.put(R.id.R4, 2);
        sparseIds.put(R.id.W0, 3);
        sparseIds.put(R.id.V2, 4);
        sparseIds.put(R.id.u7, 5);
        sparseIds.put(R.id.q3, 6);
        sparseIds.put(R.id.I5, 7);
        sparseIds.put(R.id.Y2, 8);
        sparseIds.put(R.id.Cc, 9);
        sparseIds.put(R.id.t9, 10);
        sparseIds.put(R.id.U5, 11);
        sparseIds.put(R.id.e4, 12);
        sparseIds.put(R.id.f4, 13);
        sparseIds.put(R.id.i4, 14);
        sparseIds.put(R.id.h4, 15);
        sparseIds.put(R.id.g4, 16);
        sparseIds.put(R.id.h1, 17);
        sparseIds.put(R.id.g3, 18);
        sparseIds.put(R.id.y9, 19);
    }

    private long pendingFlags = -1;

    public ImageEditorBinding(@Nullable DataBindingComponent objComponent, @NonNull View root) {
        this(objComponent, root, mapBindings(objComponent, root, 20, includes, sparseIds));
    }

    private ImageEditorBinding(DataBindingComponent objComponent, View root, Object[] objList) {
        // The root passes straight to the base as rootLayout, so this class keeps no root field of
        // its own. The nested layout in slot 2 is bound only when mapping found it; otherwise the
        // base receives null for it.
        super(objComponent, root, 0
            , (ConstraintLayout) objList[0]
            , (ConstraintLayout) objList[3]
            , (ConstraintLayout) objList[17]
            , (FrameLayout) objList[1]
            , (ImageView) objList[4]
            , (ShapeableImageView) objList[8]
            , (ImageView) objList[18]
            , (ImageView) objList[6]
            , (ImageView) objList[12]
            , (ImageView) objList[13]
            , (ImageView) objList[16]
            , (ImageView) objList[15]
            , (ImageView) objList[14]
            , objList[2] != null ? ShimmerLayoutBinding.bind((View) objList[2]) : null
            , (ConstraintLayout) objList[7]
            , (LinearLayout) objList[11]
            , (TextView) objList[5]
            , (TextView) objList[10]
            , (TextView) objList[19]
            , (View) objList[9]
        );
        // Both views located by tag get their tags cleared here; flNativeAds is the FrameLayout
        // from slot 1.
        this.rootLayout.setTag(null);
        this.flNativeAds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
