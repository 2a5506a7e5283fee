/*
 * Declares a layout binding that holds one nested child binding, banner, which is set once through
 * the protected constructor and exposed as a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedBannerWrapperBinding extends ViewDataBinding {
    @NonNull
    public final LoadingLayoutBinding banner;

    protected IncludedBannerWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LoadingLayoutBinding banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
