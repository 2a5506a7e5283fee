/*
 * Holds public final references to the twenty-two views of a layout that contains a CropView,
 * handed in by a subclass constructor so callers read them as fields. Every reference is fixed at
 * construction and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.cropview.CropView;

/**
 * Abstract holder for the views of CropImageBindingImpl's layout, in its constructor order.
 */
public abstract class CropImageBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView btnGenerate;

  /**
   * CropView comes from the croppylib library; this holder only keeps the reference and adds no
   * behaviour of its own.
   */
  @NonNull
  public final CropView cropView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout ctlBanner;

  @NonNull
  public final ConstraintLayout ctlWatchAdsToEnhance;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgWatchAdsToEnhance;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout rbCrop11;

  @NonNull
  public final LinearLayout rbCrop169;

  @NonNull
  public final LinearLayout rbCrop45;

  @NonNull
  public final LinearLayout rbCrop916;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView tvGenerateFailed;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvWatchAds;

  @NonNull
  public final TextView tvWatchAdsDesc;

  /**
   * The parameters include several runs of the same type, such as the five LinearLayouts and four
   * TextViews. A subclass that swaps two of them still compiles but wires the wrong views, so this
   * order is the contract.
   */
  protected CropImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnGenerate,
      CropView cropView,
      ConstraintLayout constraintLayout,
      FrameLayout ctlBanner,
      ConstraintLayout ctlWatchAdsToEnhance,
      ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5,
      FrameLayout frameLayout,
      ImageView imageView,
      ImageView btnBack,
      ImageView imgWatchAdsToEnhance,
      View view,
      LinearLayout rbCrop11,
      LinearLayout rbCrop169,
      LinearLayout rbCrop45,
      LinearLayout rbCrop916,
      LinearLayout linearLayout5,
      TextView tvGenerateFailed,
      TextView textView2,
      TextView tvWatchAds,
      TextView tvWatchAdsDesc) {
    // ViewDataBinding is set up first with _localFieldCount, the count of observable fields the
    // subclass tracks, before any view field is assigned. Each view is stored as given with no
    // null check, so the @NonNull annotations rely on the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.cropView = cropView;
    this.constraintLayout = constraintLayout;
    this.ctlBanner = ctlBanner;
    this.ctlWatchAdsToEnhance = ctlWatchAdsToEnhance;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.btnBack = btnBack;
    this.imgWatchAdsToEnhance = imgWatchAdsToEnhance;
    this.view = view;
    this.rbCrop11 = rbCrop11;
    this.rbCrop169 = rbCrop169;
    this.rbCrop45 = rbCrop45;
    this.rbCrop916 = rbCrop916;
    this.linearLayout5 = linearLayout5;
    this.tvGenerateFailed = tvGenerateFailed;
    this.textView2 = textView2;
    this.tvWatchAds = tvWatchAds;
    this.tvWatchAdsDesc = tvWatchAdsDesc;
  }
}
