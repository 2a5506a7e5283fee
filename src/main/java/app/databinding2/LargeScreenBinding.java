package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import binding.BindingHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Declares the fourteen view fields of a larger screen layout: header and content
 * ConstraintLayouts, icons, a MaterialButton, a SimpleDraweeView photo, a BindingHelper avatar, a
 * Group, and divider and shadow views. A concrete subclass supplies them through the protected
 * constructor. Nothing here binds data or reads the views afterward.
 */
public abstract class LargeScreenBinding extends ViewDataBinding {

    @NonNull
    public final BindingHelper avatar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final Group group;
    @NonNull
    public final SimpleDraweeView photo;
    @NonNull
    public final View shadow;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and follow neither field order nor type grouping. Because header2
     * and content2, backIcon2 and closeIcon2, thumbnail2 and badge2, and divider2 and shadow2
     * share types, a swap compiles and fills the wrong field.
     */
    protected LargeScreenBinding(Object component, View root, int localFieldCount, AppCompatImageView backIcon2, MaterialButton actionButton2, ConstraintLayout header2, BindingHelper avatar2, FrameLayout container2, Group group2, ConstraintLayout content2, ImageView thumbnail2, AppCompatImageView closeIcon2, SimpleDraweeView photo2, ImageView badge2, TextView titleText2, View divider2, View shadow2) {
        super(component, root, localFieldCount);
        this.backIcon = backIcon2;
        this.actionButton = actionButton2;
        this.header = header2;
        this.avatar = avatar2;
        this.container = container2;
        this.group = group2;
        this.content = content2;
        this.thumbnail = thumbnail2;
        this.closeIcon = closeIcon2;
        this.photo = photo2;
        this.badge = badge2;
        this.titleText = titleText2;
        this.divider = divider2;
        this.shadow = shadow2;
    }
}
