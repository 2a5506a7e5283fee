/*
 * Exposes the nineteen id'd views of fragment_result_photo_synevan as public final fields, with
 * the same inflate and bind entry points as the dialog bindings. The concrete subclass pulls each
 * view from its slot in the mapped array and passes them to the constructor, which only stores
 * them. Nothing here sets text, images or visibility, so callers drive these views directly. Every
 * inflate ends in inflateInternal with R.layout.fragment_result_photo_synevan, and bind casts what
 * the mapper returns for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.R;

/**
 * Binding of layout fragment_result_photo_synevan: no variables; the views of the outpaint result screen, found by id.
 */
public abstract class FragmentResultPhotoOutpaintingBinding extends ViewDataBinding {
  /**
   * Filled from the view with id btn_back, which mapBindings puts in slot 1.
   */
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnDownload;

  @NonNull
  public final android.widget.ImageView btnShare;

  /**
   * Declared as a TextView, so the view with id btn_trial_watermark must be a TextView or a
   * subclass of it, or the cast in the subclass fails.
   */
  @NonNull
  public final android.widget.TextView btnTrialWatermark;

  /**
   * From id csl_download_quality, slot 5. It is a ConstraintLayout, so it can act as a clickable
   * container for its children.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cslDownloadQuality;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cslDownloadStandard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlContent;

  /**
   * From id fr_ads, slot 9. A FrameLayout, so any view added into it stacks on its other children.
   */
  @NonNull
  public final android.widget.FrameLayout frAds;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views should not be shown or hidden one by one if the group is also used.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPhotoWatermark;

  /**
   * Also a Group, from id group_prompt in slot 11. Its visibility is applied to all of its
   * referenced views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupPrompt;

  @NonNull
  public final android.widget.ImageView imgDownloadQuality;

  /**
   * Filled from the view with id img_download_stantard in slot 13. The field name follows that
   * id's spelling.
   */
  @NonNull
  public final android.widget.ImageView imgDownloadStantard;

  @NonNull
  public final android.widget.ImageView imgPhotoResult;

  @NonNull
  public final android.widget.ImageView imgWatermark;

  @NonNull
  public final android.widget.TextView textBtnDownload;

  /**
   * From id tv_generate_failed, slot 17. Like every field here, it is never null once constructed,
   * because each id must be present in the layout.
   */
  @NonNull
  public final android.widget.TextView tvGenerateFailed;

  @NonNull
  public final android.widget.TextView txtPrompt;

  @NonNull
  public final android.widget.TextView txtRationWatermark;

  /**
   * The parameters follow the field order. The subclass passes slots 1 to 19 of the mapped array
   * in this order, so reordering them without changing the subclass puts views into the wrong
   * fields or fails a cast.
   */
  protected FragmentResultPhotoOutpaintingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      androidx.constraintlayout.widget.ConstraintLayout btnDownload,
      android.widget.ImageView btnShare,
      android.widget.TextView btnTrialWatermark,
      androidx.constraintlayout.widget.ConstraintLayout cslDownloadQuality,
      androidx.constraintlayout.widget.ConstraintLayout cslDownloadStandard,
      androidx.constraintlayout.widget.ConstraintLayout ctlBanner,
      androidx.constraintlayout.widget.ConstraintLayout ctlContent,
      android.widget.FrameLayout frAds,
      androidx.constraintlayout.widget.Group groupPhotoWatermark,
      androidx.constraintlayout.widget.Group groupPrompt,
      android.widget.ImageView imgDownloadQuality,
      android.widget.ImageView imgDownloadStantard,
      android.widget.ImageView imgPhotoResult,
      android.widget.ImageView imgWatermark,
      android.widget.TextView textBtnDownload,
      android.widget.TextView tvGenerateFailed,
      android.widget.TextView txtPrompt,
      android.widget.TextView txtRationWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.btnTrialWatermark = btnTrialWatermark;
    this.cslDownloadQuality = cslDownloadQuality;
    this.cslDownloadStandard = cslDownloadStandard;
    this.ctlBanner = ctlBanner;
    this.ctlContent = ctlContent;
    this.frAds = frAds;
    this.groupPhotoWatermark = groupPhotoWatermark;
    this.groupPrompt = groupPrompt;
    this.imgDownloadQuality = imgDownloadQuality;
    this.imgDownloadStantard = imgDownloadStantard;
    this.imgPhotoResult = imgPhotoResult;
    this.imgWatermark = imgWatermark;
    this.textBtnDownload = textBtnDownload;
    this.tvGenerateFailed = tvGenerateFailed;
    this.txtPrompt = txtPrompt;
    this.txtRationWatermark = txtRationWatermark;
  }

  @NonNull
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root tag "layout/fragment_result_photo_synevan_0" makes the mapper return FragmentResultPhotoOutpaintingBindingImpl.
   */
  @NonNull
  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root while the fields still point into the layout itself.
    // false uses root only for layout params.
    return ViewDataBinding.<FragmentResultPhotoOutpaintingBinding>inflateInternal(inflater, R.layout.fragment_result_photo_synevan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root are not applied, and the fragment or
    // caller must attach the returned root.
    return ViewDataBinding.<FragmentResultPhotoOutpaintingBinding>inflateInternal(inflater, R.layout.fragment_result_photo_synevan, null, false, component);
  }

  public static FragmentResultPhotoOutpaintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultPhotoOutpaintingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated fragment_result_photo_synevan. That root's tag makes
    // the mapper return the concrete subclass, so the cast holds.
    return (FragmentResultPhotoOutpaintingBinding)bind(component, view, R.layout.fragment_result_photo_synevan);
  }
}
