/*
 * Abstract holder for the views of a photo screen. A concrete subclass resolves each view and
 * passes all 22 references to the protected constructor, which stores them in public final fields
 * for direct access. Dirty tracking and rebinding belong to ViewDataBinding and the subclass, not
 * to this class. photoItem is a nested BannerCountdownBinding2, so the included layout's views are
 * reached through it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhotoBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout topFrame;
    @NonNull
    public final android.widget.FrameLayout bottomFrame;
    /**
     * A ConstraintLayout Group draws nothing itself. It applies visibility and elevation changes
     * to the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupView;
    @NonNull
    public final android.widget.ImageView logoImage;
    /**
     * ShapeableImageView is its own parameter type, so a plain ImageView cannot be passed in its
     * place.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.ImageView playImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.ImageView downloadImage;
    @NonNull
    public final android.widget.ImageView closeImage;
    /**
     * A binding object for an included layout, not a View.
     */
    @NonNull
    public final BannerCountdownBinding2 photoItem;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout actionBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /**
     * titleText, subtitleText and descriptionText share one type, so only their constructor
     * position tells them apart.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView descriptionText;
    @NonNull
    public final android.view.View overlayView;

    /**
     * Parameters follow field order. Several neighbours share a type: six ImageViews from
     * previewImage to closeImage, two FrameLayouts, three ConstraintLayouts, two plain Views and
     * three MaterialTextViews. Swapping any of them compiles and wires the wrong view.
     */
    protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.FrameLayout topFrame
        , android.widget.FrameLayout bottomFrame
        , androidx.constraintlayout.widget.Group groupView
        , android.widget.ImageView logoImage
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.ImageView previewImage
        , android.widget.ImageView playImage
        , android.widget.ImageView shareImage
        , android.widget.ImageView deleteImage
        , android.widget.ImageView downloadImage
        , android.widget.ImageView closeImage
        , BannerCountdownBinding2 photoItem
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout actionBar
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.textview.MaterialTextView subtitleText
        , com.google.android.material.textview.MaterialTextView descriptionText
        , android.view.View overlayView
    ) {
        // The local field count sizes ViewDataBinding's tracking of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Stored unchanged, with no null check, so each @NonNull field depends on the subclass
        // passing a real view.
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.groupView = groupView;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.previewImage = previewImage;
        this.playImage = playImage;
        this.shareImage = shareImage;
        this.deleteImage = deleteImage;
        this.downloadImage = downloadImage;
        this.closeImage = closeImage;
        this.photoItem = photoItem;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionBar = actionBar;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.overlayView = overlayView;
    }


}
