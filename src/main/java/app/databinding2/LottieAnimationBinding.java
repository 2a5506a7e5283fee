/*
 * Wraps a layout whose only referenced view is a LottieAnimationView, stored once by the protected
 * constructor after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    protected LottieAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }
}
