/*
 * Abstract binding that exposes eleven views of a screen in public final fields, among them two
 * RecyclerViews, two FrameLayouts and an included action bar held as its own binding. A subclass
 * maps the views and passes them to the protected constructor. That constructor hands the
 * component, root and code to ViewDataBinding before assigning each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ScreenContent - Auto-generated binding
 */
public abstract class ScreenContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Holds the included layout's binding rather than a view, so the include's own views are
     * reached through it.
     */
    @NonNull
    public final ActionBarBinding2 contentInclude;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final AppCompatTextView headlineText;

    /**
     * Parameters follow the field order, and subclasses pass the mapped views in this sequence.
     */
    protected ScreenContentBinding(Object objComponent, View view, int code, AppCompatButton actionButton, ConstraintLayout rootLayout, FrameLayout leftFrame, FrameLayout rightFrame, ImageView imageView, AppCompatImageView badgeImage, ActionBarBinding2 contentInclude, RecyclerView primaryList, RecyclerView secondaryList, RelativeLayout overlayLayout, AppCompatTextView headlineText) {
        super(objComponent, view, code);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.contentInclude = contentInclude;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.overlayLayout = overlayLayout;
        this.headlineText = headlineText;
    }

}
