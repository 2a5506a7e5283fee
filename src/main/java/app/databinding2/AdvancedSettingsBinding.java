/*
 * Declares the typed views of R.layout.dialog_bottom_sheet_advanced_settings that callers use and
 * leaves a concrete subclass to supply them. The protected constructor takes thirty-four views in
 * a fixed order and forwards the component, root and local field count to ViewDataBinding. It
 * copies twenty-five of those views into public final fields, and the other nine are received but
 * not kept. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * returns the concrete binding typed as this abstract class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;
import com.elrino.artimindchatbox.classes.us.text2image.widget.InfoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base of a data binding: the views that its callers read, from the arguments its subclass passes in constructor order.
 */
public abstract class AdvancedSettingsBinding extends ViewDataBinding {
  /**
   * Received first among the views, ahead of btnReset, even though both are ConstraintLayouts, so
   * a subclass that swaps them still compiles.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout btnReset;

  @NonNull
  public final EditText edtNegativePrompt;

  /**
   * SimpleDraweeView is Fresco's image view; image loading for it is left to callers.
   */
  @NonNull
  public final SimpleDraweeView imgAlleDor;

  @NonNull
  public final SimpleDraweeView imgRealistic;

  @NonNull
  public final ImageView imgInfoGuidance;

  @NonNull
  public final ImageView imgInfoPrompt;

  @NonNull
  public final ImageView imgInfoSeed;

  @NonNull
  public final ImageView imgInfoStep;

  @NonNull
  public final ImageView imgPinGuidance;

  @NonNull
  public final ImageView imgPinPrompt;

  @NonNull
  public final ImageView imgPinStep;

  @NonNull
  public final ImageView imgTickAlleDor;

  @NonNull
  public final ImageView imgTickRealistic;

  @NonNull
  public final RelativeLayout rlAlleDor;

  @NonNull
  public final RelativeLayout rlRealistic;

  /**
   * Range, progress and listeners for the three seek bars are not set here; callers configure them
   * through these fields.
   */
  @NonNull
  public final SeekBar sbGuidance;

  @NonNull
  public final SeekBar sbSeed;

  @NonNull
  public final SeekBar sbStep;

  @NonNull
  public final TextView txtAlleDor;

  @NonNull
  public final TextView txtPromptCount;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtRealistic;

  @NonNull
  public final TextView txtSeed;

  /**
   * The only view of the app's own InfoView class, passed in as the thirty-third argument.
   */
  @NonNull
  public final InfoView infoView;

  /**
   * Arguments are positional: the nine parameters with a leading underscore are accepted but not
   * stored, so those views can be reached only through the root's view tree. Same-typed
   * neighbours, such as the many ImageViews, compile in any order, so the subclass must keep this
   * order exactly.
   */
  protected AdvancedSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout btnReset,
      EditText edtNegativePrompt,
      ImageView _closeImage,
      ImageView _headerImage,
      SimpleDraweeView imgAlleDor,
      SimpleDraweeView imgRealistic,
      ImageView imgInfoGuidance,
      ImageView imgInfoPrompt,
      ImageView imgInfoSeed,
      ImageView imgInfoStep,
      ImageView imgPinGuidance,
      ImageView imgPinPrompt,
      ImageView imgPinStep,
      ImageView imgTickAlleDor,
      ImageView imgTickRealistic,
      RelativeLayout rlAlleDor,
      RelativeLayout rlRealistic,
      SeekBar sbGuidance,
      SeekBar sbSeed,
      SeekBar sbStep,
      MaterialTextView _titleText,
      TextView txtAlleDor,
      TextView txtPromptCount,
      TextView _guidanceText,
      TextView _guidanceValueText,
      TextView txtModel,
      MaterialTextView _negativePromptText,
      TextView txtRealistic,
      TextView txtSeed,
      TextView _seedValueText,
      TextView _stepText,
      InfoView infoView,
      MaterialDivider _divider) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnReset = btnReset;
    this.edtNegativePrompt = edtNegativePrompt;
    this.imgAlleDor = imgAlleDor;
    this.imgRealistic = imgRealistic;
    this.imgInfoGuidance = imgInfoGuidance;
    this.imgInfoPrompt = imgInfoPrompt;
    this.imgInfoSeed = imgInfoSeed;
    this.imgInfoStep = imgInfoStep;
    this.imgPinGuidance = imgPinGuidance;
    this.imgPinPrompt = imgPinPrompt;
    this.imgPinStep = imgPinStep;
    this.imgTickAlleDor = imgTickAlleDor;
    this.imgTickRealistic = imgTickRealistic;
    this.rlAlleDor = rlAlleDor;
    this.rlRealistic = rlRealistic;
    this.sbGuidance = sbGuidance;
    this.sbSeed = sbSeed;
    this.sbStep = sbStep;
    this.txtAlleDor = txtAlleDor;
    this.txtPromptCount = txtPromptCount;
    this.txtModel = txtModel;
    this.txtRealistic = txtRealistic;
    this.txtSeed = txtSeed;
    // infoView is stored last; the _divider argument that follows it has no field.
    this.infoView = infoView;
  }

  @NonNull
  public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; otherwise this is the same path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The class is abstract, so inflateInternal must produce a concrete subclass mapped to this
    // layout id; the result is returned as the base type.
    return ViewDataBinding.<AdvancedSettingsBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_advanced_settings, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the sheet's view is created unattached.
    return ViewDataBinding.<AdvancedSettingsBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_advanced_settings, null, false, component);
  }

  public static AdvancedSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_bottom_sheet_advanced_settings; the mapped binding is
    // cast to this base type.
    return (AdvancedSettingsBinding)bind(component, view, R.layout.dialog_bottom_sheet_advanced_settings);
  }
}
