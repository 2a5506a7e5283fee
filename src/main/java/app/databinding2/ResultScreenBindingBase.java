/*
 * Exposes the views of R.layout.fragment_photo_premium_result as public final fields, including
 * three nested bindings, layoutErrorPopup, layoutLoadingPremium and layoutToolbar, so screen code
 * can reach them without lookups. A subclass maps the inflated tree and passes the views by
 * position to the protected constructor. The static inflate and bind helpers resolve the concrete
 * binding registered for the layout and return it as this base type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.artimindchatbox.R;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of layout fragment_photo_premium_result: the premium result page, with the
 * generate-error popup and the premium unlock view as includes.
 */
public abstract class ResultScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView btnReStart;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final RoundedImageView imgResult;

  @NonNull
  public final AppCompatImageView imgRecreate;

  @NonNull
  public final RoundedImageView imgOriginal;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvBottom;

  /**
   * A nested binding for an included layout; read its views through its own fields.
   */
  @NonNull
  public final LinearTextBinding layoutErrorPopup;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ItemActionBinding layoutLoadingPremium;

  @NonNull
  public final LinearLayout llActionBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LayoutResultToolbarBinding layoutToolbar;

  /**
   * Eighteen views arrive in a fixed order. Several slots share the TextView, ConstraintLayout,
   * CardView, RoundedImageView or LinearLayout type, so a swap compiles but binds the wrong view,
   * for example imgResult with imgOriginal.
   */
  protected ResultScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReStart, MaterialButton btnDownload, TextView tvTitle, ConstraintLayout rootLayout,
      ConstraintLayout main, CardView contentLayout, CardView headerCard, RoundedImageView imgResult,
      AppCompatImageView imgRecreate, RoundedImageView imgOriginal, RecyclerView rvResult,
      TextView tvBottom, LinearTextBinding layoutErrorPopup, View viewBackground,
      ItemActionBinding layoutLoadingPremium, LinearLayout llActionBottom, LinearLayout llBottom,
      LayoutResultToolbarBinding layoutToolbar) {
    // _localFieldCount sizes the framework's table of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReStart = btnReStart;
    this.btnDownload = btnDownload;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
    this.main = main;
    this.contentLayout = contentLayout;
    this.headerCard = headerCard;
    this.imgResult = imgResult;
    this.imgRecreate = imgRecreate;
    this.imgOriginal = imgOriginal;
    this.rvResult = rvResult;
    this.tvBottom = tvBottom;
    this.layoutErrorPopup = layoutErrorPopup;
    this.viewBackground = viewBackground;
    this.layoutLoadingPremium = layoutLoadingPremium;
    this.llActionBottom = llActionBottom;
    this.llBottom = llBottom;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static ResultScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, so the returned object is whichever binding class is
    // registered for fragment_photo_premium_result.
    return ViewDataBinding.<ResultScreenBindingBase>inflateInternal(inflater, R.layout.fragment_photo_premium_result, root, attachToRoot, component);
  }

  @NonNull
  public static ResultScreenBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultScreenBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place the detached root itself.
    return ViewDataBinding.<ResultScreenBindingBase>inflateInternal(inflater, R.layout.fragment_photo_premium_result, null, false, component);
  }

  public static ResultScreenBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultScreenBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from that layout; the result is cast to this base.
    return (ResultScreenBindingBase)bind(component, view, R.layout.fragment_photo_premium_result);
  }
}
