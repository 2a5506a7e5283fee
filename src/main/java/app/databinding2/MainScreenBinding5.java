/*
 * Holds the views of a main screen: bottom navigation, two FrameLayout areas, an avatar image, a
 * fragment container, a content layout, a divider and a TutorialFashionView. It also holds a
 * nested BannerCountdownBinding2 for an included header. A subclass finds these and passes them to
 * the protected constructor, which sets up ViewDataBinding first and then assigns every final
 * field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrino.artimindchatbox.widget.TutorialFashionView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainScreenBinding5 extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout ctlBanner;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Holds a whole nested binding object rather than a single view, so the header's own views are
     * reached through it.
     */
    @NonNull
    public final BannerCountdownBinding2 headerBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TutorialFashionView vFashionTutorial;

    /**
     * Two parameters are FrameLayouts, so a subclass must pass them in this exact order. Swapping
     * them still compiles but mixes up ctlBanner and searchContainer.
     */
    protected MainScreenBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation, FrameLayout ctlBanner,
            FrameLayout searchContainer, ImageView avatarImage, BannerCountdownBinding2 headerBinding,
            View divider, ConstraintLayout contentLayout, FragmentContainerView fragmentContainer,
            TutorialFashionView vFashionTutorial) {
        // ViewDataBinding must be set up with the component, root and field count before the
        // fields are assigned. Each field then takes the parameter of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.ctlBanner = ctlBanner;
        this.searchContainer = searchContainer;
        this.avatarImage = avatarImage;
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.contentLayout = contentLayout;
        // Fragments shown in this container are managed through a FragmentManager, not through
        // this binding.
        this.fragmentContainer = fragmentContainer;
        this.vFashionTutorial = vFashionTutorial;
    }
}
