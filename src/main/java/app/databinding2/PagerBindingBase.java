/*
 * Abstract data-binding base that stores the one ViewPager2 a subclass hands in and passes the
 * other arguments unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBindingBase extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    protected PagerBindingBase(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }
}
