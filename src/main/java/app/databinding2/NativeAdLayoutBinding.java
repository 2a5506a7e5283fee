/*
 * Binds a native ad layout through view binding rather than data binding. bind looks up each
 * required child by id under a shimmer root and returns a binding holding them, or throws an
 * exception naming the first id it could not find. getRoot returns the shimmer root, which is also
 * exposed as shimmerFrame.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdLayoutBinding implements ViewBinding {
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout rootView;
    
    @NonNull
    public final TextView headlineText;
    
    @NonNull
    public final Button callToActionButton;
    
    @NonNull
    public final TextView bodyText;
    
    @NonNull
    public final com.google.android.gms.ads.nativead.MediaView mediaView;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerFrame;
    
    @NonNull
    public final TextView advertiserText;
    
    private NativeAdLayoutBinding(@NonNull final com.facebook.shimmer.ShimmerFrameLayout rootView,
            @NonNull final TextView headlineText, @NonNull final Button callToActionButton,
            @NonNull final TextView bodyText,
            @NonNull final com.google.android.gms.ads.nativead.MediaView mediaView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerFrame,
            @NonNull final TextView advertiserText) {
        this.rootView = rootView;
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.bodyText = bodyText;
        this.mediaView = mediaView;
        this.contentLayout = contentLayout;
        this.shimmerFrame = shimmerFrame;
        this.advertiserText = advertiserText;
    }
    
    @Override
    @NonNull
    public com.facebook.shimmer.ShimmerFrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull final View rootView) {
        int id;
        // Every failed lookup leaves through the same break. id always holds the id tried last, so
        // after a break it names the view that was not found.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For example, if the
            // headline is found but the call-to-action button is not, id stays at R.id.d and the
            // body, media and later views are never searched.
            id = R.id.c;
            final TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.d;
            final Button callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }

            id = R.id.e;
            final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.f;
            final MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.g;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root itself serves as the shimmer frame. This cast throws ClassCastException,
            // not the missing-view exception, when the root is not a ShimmerFrameLayout.
            final ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) rootView;

            id = R.id.Q8;
            final TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
            if (advertiserText == null) {
                break missingId;
            }

            // rootView is cast again here, so rootView and shimmerFrame refer to the same object.
            return new NativeAdLayoutBinding((ShimmerFrameLayout) rootView, headlineText,
                    callToActionButton, bodyText, mediaView, contentLayout, shimmerFrame,
                    advertiserText);
        }

        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        final String missingId0 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId0));
    }
}
