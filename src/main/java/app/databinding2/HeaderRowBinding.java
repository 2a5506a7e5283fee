/*
 * Keeps the views of the header_row layout, including a nested NativeAdLayoutBinding named header,
 * for a subclass that finds them and passes them in. Both inflate methods load R.layout.header_row
 * with no parent and without attaching it. They return the binding that the data binding library
 * creates for that layout, so the caller adds the root to a view hierarchy itself. The
 * one-argument form supplies DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

/**
 * Mirrors layout resource: R.layout.header_row
 */
@SuppressWarnings("unused")
public abstract class HeaderRowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final NativeAdLayoutBinding header;

    @NonNull
    public final LinearLayout linearRow;

    @NonNull
    public final RelativeLayout relativeRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;


    protected HeaderRowBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            FrameLayout frame,
            AppCompatImageView icon,
            NativeAdLayoutBinding header,
            LinearLayout linearRow,
            RelativeLayout relativeRow,
            TextView titleText,
            TextView subtitleText
    ) {
        // The parent constructor must run before any field is set. localFieldCount gives the
        // number of observable fields the subclass watches.
        super(bindingComponent, view, localFieldCount);
        this.frame = frame;
        this.icon = icon;
        this.header = header;
        this.linearRow = linearRow;
        this.relativeRow = relativeRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.getDefaultComponent returns whatever was set with setDefaultComponent,
        // and that may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent the root gets no layout params from a container, and with false it
        // stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.header_row, null, false, bindingComponent);
    }
}
