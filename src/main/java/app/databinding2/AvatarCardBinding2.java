/*
 * Holds typed references to five views of an avatar card, including an image view and an animation
 * view, so callers can reach them without lookups. A subclass finds the views and passes them to
 * the protected constructor. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding, then stores each view once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LottieAnimationView animationView;

    protected AvatarCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView cardView, SimpleDraweeView avatarImage,
            ImageView badgeImage, LottieAnimationView animationView) {
        // The local field count goes to ViewDataBinding unchanged; no code here watches any field
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.animationView = animationView;
    }
}
