/*
 * Holds direct references to the views of one inflated layout whose root is a FrameLayout, among
 * them a BeforeAfterSlider, two labels, an image and three guidelines. inflate builds the view
 * tree from R.layout.Z1 and hands its root to bind. bind looks up each required child by ID in a
 * fixed order and builds the holder only when all twelve are found. A missing child stops the
 * chain and raises a NullPointerException naming that ID's resource, so callers get either a
 * complete binding or an exception, never a partial one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.github.belvarex.BeforeAfterSlider;

public final class BeforeAfterBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
     * than plain View.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ImageView afterImage;
    @NonNull
    public final BeforeAfterSlider slider;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final TextView beforeLabel;
    @NonNull
    public final TextView afterLabel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View handleView;
    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores them.
     */
    private BeforeAfterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineBottom, @NonNull ImageView afterImage, @NonNull BeforeAfterSlider slider, @NonNull LinearLayout controlsLayout, @NonNull TextView beforeLabel, @NonNull TextView afterLabel, @NonNull View dividerView, @NonNull View handleView) {
        this.rootLayout = rootView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineCenter = guidelineCenter;
        this.guidelineBottom = guidelineBottom;
        this.afterImage = afterImage;
        this.slider = slider;
        this.controlsLayout = controlsLayout;
        this.beforeLabel = beforeLabel;
        this.afterLabel = afterLabel;
        this.dividerView = dividerView;
        this.handleView = handleView;
    }
    /**
     * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can use
     * FrameLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
    /**
     * Inflates with attachToRoot false and adds the root to parent by hand, because
     * LayoutInflater.inflate with attachToRoot true returns the parent rather than the new root
     * that bind needs. Passing parent still lets layout params come from it. With attachToParent
     * true, parent must be non-null since addView is called on it.
     */
    @NonNull
    public static BeforeAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.Z1, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * rootView must be a FrameLayout, because the successful path casts it; any other root type
     * throws ClassCastException once all twelve children have been found.
     */
    @NonNull
    public static BeforeAfterBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a failed check it still names that child,
        // and the error message reports it.
        int id;
        // The labeled block lets every failed null check fall through to one shared exit after it;
        // only a fully successful chain returns from inside.
        missingId: {
            id = R.id.X0;
            final ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout != null) {
                // Each ID is assigned before its lookup. If topLayout is found but this lookup
                // returns null, id is left at R.id.Z0 and the exception names that resource.
                id = R.id.Z0;
                final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                if (bottomLayout != null) {
                    id = R.id.h2;
                    final Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineTop != null) {
                        id = R.id.i2;
                        final Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineCenter != null) {
                            id = R.id.j2;
                            final Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
                            if (guidelineBottom != null) {
                                id = R.id.M2;
                                final ImageView afterImage = ViewBindings.findChildViewById(rootView, id);
                                if (afterImage != null) {
                                    id = R.id.P2;
                                    final BeforeAfterSlider slider = ViewBindings.findChildViewById(rootView, id);
                                    if (slider != null) {
                                        id = R.id.C5;
                                        final LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (controlsLayout != null) {
                                            id = R.id.T8;
                                            final TextView beforeLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (beforeLabel != null) {
                                                id = R.id.X8;
                                                final TextView afterLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (afterLabel != null) {
                                                    id = R.id.lc;
                                                    final View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerView != null) {
                                                        id = R.id.mc;
                                                        final View handleView = ViewBindings.findChildViewById(rootView, id);
                                                        if (handleView != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // Argument order must match the constructor's
                                                            // parameters, since several share a type (two
                                                            // ConstraintLayouts, three Guidelines, two
                                                            // TextViews, two Views) and a swap would still
                                                            // compile.
                                                            return new BeforeAfterBinding((FrameLayout) rootView, topLayout, bottomLayout, guidelineTop, guidelineCenter, guidelineBottom, afterImage, slider, controlsLayout, beforeLabel, afterLabel, dividerView, handleView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null result reaches this break, leaving id at the failed lookup.
            break missingId;
        }
        // Resources.getResourceName turns the numeric ID into its resource name for the message;
        // it throws Resources.NotFoundException if those resources don't know the ID.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
