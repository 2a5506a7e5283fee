/*
 * Keeps eleven views of a screen layout for a subclass that finds them and passes them in. They
 * are a ConstraintLayout root, two FrameLayouts, a back icon, two nested bindings named toolbar
 * and previewSlider, two RecyclerViews, a RelativeLayout named emptyState and two texts. There is
 * no inflate method, so instances come only from subclass constructors. Every field is final and
 * public and is set once, after the parent constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout topFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ImageView backIcon;

    /**
     * Holds a nested binding, not a view. Callers reach the included views through its own fields.
     */
    @NonNull
    public final BannerCountdownBinding2 toolbar;

    @NonNull
    public final ActionBarBinding2 previewSlider;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView thumbnailList;

    @NonNull
    public final RelativeLayout emptyState;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView statusText;


    protected ToolbarLayoutBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ConstraintLayout root,
            FrameLayout topFrame,
            FrameLayout bottomFrame,
            ImageView backIcon,
            BannerCountdownBinding2 toolbar,
            ActionBarBinding2 previewSlider,
            RecyclerView list,
            RecyclerView thumbnailList,
            RelativeLayout emptyState,
            AppCompatTextView actionText,
            TextView statusText
    ) {
        // The parent must be built before any field is set. localFieldCount tells it how many
        // observable fields the subclass watches.
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.previewSlider = previewSlider;
        this.list = list;
        this.thumbnailList = thumbnailList;
        this.emptyState = emptyState;
        this.actionText = actionText;
        this.statusText = statusText;
    }
}
