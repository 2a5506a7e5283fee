/*
 * Holds a typed reference to a single ViewPager2 so callers can set its adapter and pages. A
 * concrete subclass finds the pager and passes it in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

}
