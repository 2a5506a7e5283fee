/*
 * Abstract data binding for the activity_ai_selection_in layout. It exposes a title, an icon, two
 * RecyclerViews, a banner ad container, a bottom bar and two included sub-layout bindings as final
 * fields. A generated subclass maps the layout and passes the results to the constructor in a
 * fixed order. The static inflate and bind methods obtain that subclass from the framework, using
 * either the default component or one that is supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;

/**
 * Holds the views of layout activity_ai_selection_in: the photo selection screen (India).
 */
public abstract class ScreenMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final FrameLayout flBannerAds;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * This field and footerBinding hold bindings of included layouts rather than views; the roots of
   * those bindings sit inside this layout.
   */
  @NonNull
  public final NativeAdLoadingBinding toolbarBinding;

  @NonNull
  public final BannerCountdownBinding2 footerBinding;

  protected ScreenMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      View leftPanel,
      ImageView iconView,
      RecyclerView firstList,
      RecyclerView secondList,
      FrameLayout flBannerAds,
      FrameLayout bottomBar,
      NativeAdLoadingBinding toolbarBinding,
      BannerCountdownBinding2 footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.iconView = iconView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.flBannerAds = flBannerAds;
    this.bottomBar = bottomBar;
    this.toolbarBinding = toolbarBinding;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ScreenMainBinding>inflateInternal(inflater, R.layout.activity_ai_selection_in, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ScreenMainBinding>inflateInternal(inflater, R.layout.activity_ai_selection_in, null, false, component);
  }

  public static ScreenMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_ai_selection_in; the cast assumes that
    // layout maps to a subclass of this type.
    return (ScreenMainBinding)bind(component, view, R.layout.activity_ai_selection_in);
  }
}
