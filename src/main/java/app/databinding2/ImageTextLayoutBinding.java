/*
 * Declares a layout binding holding an icon and a title, and inflates that layout through the
 * data-binding library. A concrete binding class supplies the two views through the protected
 * constructor.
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

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    protected ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView icon, TextView title) {
        // _localFieldCount is the number of observed fields the subclass will track, and it is
        // passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed to inflateInternal as given. inflateInternal inflates
        // R.layout.W1 and returns its binding as this type.
        return ViewDataBinding.<ImageTextLayoutBinding>inflateInternal(inflater, R.layout.W1, root, attachToRoot, component);
    }
}
