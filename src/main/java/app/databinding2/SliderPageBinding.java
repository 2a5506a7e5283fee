/*
 * Keeps the views of the slider_page layout for a subclass that supplies them: an icon, a rounded
 * avatar, a SliderView and four texts. The inflate methods load R.layout.slider_page through the
 * data binding library, attach it to container only when asked, and return the binding created for
 * that layout. The three-argument form supplies DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.widget.SliderView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Mirrors layout resource: R.layout.slider_page
 */
@SuppressWarnings("unused")
public abstract class SliderPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundedImageView avatar;

    // Slider/Pager-like view
    @NonNull
    public final SliderView slider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView footerText;


    protected SliderPageBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ImageView icon,
            RoundedImageView avatar,
            SliderView slider,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            TextView footerText
    ) {
        // The parent is built first, with the number of observable fields the subclass watches.
        // Each view reference is then stored once.
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.slider = slider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @NonNull
    public static SliderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default component, which may be null if none was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SliderPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // container provides layout params even when attachToParent is false. When it is true, the
        // inflated root is added to container as well.
        return ViewDataBinding.inflateInternal(inflater, R.layout.slider_page, container, attachToParent, bindingComponent);
    }
}
