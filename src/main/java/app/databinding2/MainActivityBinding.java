/*
 * Holds five views of the home screen as public final fields that a concrete data binding subclass
 * fills through the protected constructor, so activity code gets typed access to them without id
 * lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Abstract base of the binding of layout/activity_home (BottomNavBindingImpl): the home screen's bottom
 * navigation, its banner ad frame, the scroll-to-top icon and the fragment container.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Views are bound by position, so a subclass must pass them in exactly this order; the super
   * call first registers the root and local field count.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView, FrameLayout frAds, ImageView iconImage,
      ConstraintLayout headerLayout, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.frAds = frAds;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.fragmentContainer = fragmentContainer;
  }
}
