/*
 * Binds the result styles layout by finding nine required views by id under a LinearLayout root.
 * They are two RecyclerViews, two shadow views, the btnGenerate LinearLayout, an icon, an
 * animation view and two text views. inflate builds the tree and calls bind. bind returns only
 * when all nine are present and otherwise throws NullPointerException naming the first id it could
 * not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.R;

/**
 * View binding of layout/layout_result_styles: the style picker of the result screen: categories, styles and the generate button.
 */
public final class LayoutResultStylesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllStyles;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The two shadow views are typed as plain View, so bind accepts any view class with these ids.
   */
  @NonNull
  public final View viewShadowLeft;

  @NonNull
  public final View viewShadowRight;

  @NonNull
  public final RecyclerView rvStyles;

  /**
   * btnGenerate is typed as LinearLayout, so callers set listeners and state on a layout rather
   * than on a Button.
   */
  @NonNull
  public final LinearLayout btnGenerate;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvGenerate;

  /**
   * Called only from bind, once every view is confirmed non-null; rootView stays private and is
   * read through getRoot.
   */
  private LayoutResultStylesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllStyles, @NonNull RecyclerView rvCategories, @NonNull View viewShadowLeft, @NonNull View viewShadowRight, @NonNull RecyclerView rvStyles, @NonNull LinearLayout btnGenerate, @NonNull ImageView imgIcon, @NonNull LottieAnimationView lottieView, @NonNull TextView tvGenerate) {
    this.rootView = rootView;
    this.tvAllStyles = tvAllStyles;
    this.rvCategories = rvCategories;
    this.viewShadowLeft = viewShadowLeft;
    this.viewShadowRight = viewShadowRight;
    this.rvStyles = rvStyles;
    this.btnGenerate = btnGenerate;
    this.imgIcon = imgIcon;
    this.lottieView = lottieView;
    this.tvGenerate = tvGenerate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done below so that the method
    // returns the layout root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_result_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultStylesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can report it. For example, with
      // tvAllStyles and rvCategories present but viewShadowLeft absent, the block breaks with id
      // equal to R.id.viewShadowLeft, and the later six views are never searched.
      id = R.id.tvAllStyles;
      TextView tvAllStyles = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStyles == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.viewShadowLeft;
      View viewShadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowLeft == null) {
        break missingId;
      }

      id = R.id.viewShadowRight;
      View viewShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowRight == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = R.id.btnGenerate;
      LinearLayout btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // The cast to LottieAnimationView happens at this assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-id error.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvGenerate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw even though every child was found.
      return new LayoutResultStylesBinding((LinearLayout) rootView, tvAllStyles, rvCategories, viewShadowLeft, viewShadowRight, rvStyles, btnGenerate, imgIcon, lottieView, tvGenerate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
