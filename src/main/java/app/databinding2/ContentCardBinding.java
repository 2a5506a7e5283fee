/*
 * Keeps typed, non-null references to a content card's views: an outer linear layout, a frame
 * container, an icon, a photo view, three text views and an included header held as its own
 * ActionBarBinding2. There is no inflate or bind method here. A subclass finds the views and
 * passes them to the protected constructor in its parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final FrameLayout frameContainer;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final SimpleDraweeView photoView;
    
    @NonNull
    public final ActionBarBinding2 includedHeader;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView captionText;
    
    protected ContentCardBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final LinearLayout rootLayout,
            final FrameLayout frameContainer, final ImageView iconView,
            final SimpleDraweeView photoView, final ActionBarBinding2 includedHeader,
            final TextView titleText, final TextView subtitleText, final TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.photoView = photoView;
        // The header is stored as a nested binding, so its views are reached through
        // includedHeader's own fields rather than directly.
        this.includedHeader = includedHeader;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
