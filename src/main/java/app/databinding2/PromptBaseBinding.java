/*
 * Stores thirty-one views as public final fields that callers read directly. They include a
 * KeywordExpandView, a PositivePrompt, two RecyclerViews, two LottieAnimationViews and a
 * NestedScrollView. A subclass supplies them through the protected constructor, which sets up
 * ViewDataBinding with the component, root and local field count before assigning each field. No
 * inflate or bind methods are declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for the views of MainScreenBinding3's layout (fragment_text_to_image), in its constructor order, under the names TextToImageFragment reads.
 */
public abstract class PromptBaseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final RelativeLayout ctlLoadDataFailed;

  /**
   * This is a LinearLayout; no model object is held here.
   */
  @NonNull
  public final LinearLayout model;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageSubWithoutAnim;

  /**
   * The advanced-setting names cover three types: imgAdvancedSetting is an ImageView,
   * btnAdvancedSetting a LinearLayout and btnAdvancedSettings a MaterialTextView. Check the type
   * before choosing one.
   */
  @NonNull
  public final ImageView imgAdvancedSetting;

  @NonNull
  public final ImageView imgBgGenNow;

  @NonNull
  public final ImageView imgFeatureBadge;

  /**
   * btnFeature and btnMenu are ImageViews, not Button subclasses.
   */
  @NonNull
  public final ImageView btnFeature;

  @NonNull
  public final ImageView btnMenu;

  /**
   * imgSub is a LottieAnimationView, while imageSubWithoutAnim is a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView imgSub;

  @NonNull
  public final FrameLayout layoutItemsSub;

  @NonNull
  public final KeywordExpandView layoutKeyword;

  @NonNull
  public final PositivePrompt layoutPositivePrompt;

  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout btnAdvancedSetting;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * layoutLoading is also a LottieAnimationView, not a layout group.
   */
  @NonNull
  public final LottieAnimationView layoutLoading;

  /**
   * Both RecyclerViews are held bare; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final RelativeLayout layoutRatio;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView btnAdvancedSettings;

  @NonNull
  public final MaterialTextView tvRatio;

  /**
   * The six TextViews are named only by index, and each takes the constructor argument of the same
   * name.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Each argument is assigned to the field of the same name, so a subclass must pass views in
   * exactly this order. Where neighbouring types match, as with textView1 to textView6 or
   * rvCategory and rvInspiration, a wrong order compiles and silently stores views under the wrong
   * names.
   */
  protected PromptBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGenerate,
      AppCompatButton btnTryAgain,
      RelativeLayout ctlLoadDataFailed,
      LinearLayout model,
      FrameLayout frameContainer,
      ImageView imageSubWithoutAnim,
      ImageView imgAdvancedSetting,
      ImageView imgBgGenNow,
      ImageView imgFeatureBadge,
      ImageView btnFeature,
      ImageView btnMenu,
      LottieAnimationView imgSub,
      FrameLayout layoutItemsSub,
      KeywordExpandView layoutKeyword,
      PositivePrompt layoutPositivePrompt,
      ConstraintLayout viewRoot,
      LinearLayout btnAdvancedSetting,
      LinearLayout linearLayout,
      LottieAnimationView layoutLoading,
      RecyclerView rvCategory,
      RecyclerView rvInspiration,
      RelativeLayout layoutRatio,
      NestedScrollView scrollView,
      MaterialTextView btnAdvancedSettings,
      MaterialTextView tvRatio,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6) {
    // ViewDataBinding is set up first, with the local field count it uses for observed fields, and
    // only then are the fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
    this.btnTryAgain = btnTryAgain;
    this.ctlLoadDataFailed = ctlLoadDataFailed;
    this.model = model;
    this.frameContainer = frameContainer;
    this.imageSubWithoutAnim = imageSubWithoutAnim;
    this.imgAdvancedSetting = imgAdvancedSetting;
    this.imgBgGenNow = imgBgGenNow;
    this.imgFeatureBadge = imgFeatureBadge;
    this.btnFeature = btnFeature;
    this.btnMenu = btnMenu;
    this.imgSub = imgSub;
    this.layoutItemsSub = layoutItemsSub;
    this.layoutKeyword = layoutKeyword;
    this.layoutPositivePrompt = layoutPositivePrompt;
    this.viewRoot = viewRoot;
    this.btnAdvancedSetting = btnAdvancedSetting;
    this.linearLayout = linearLayout;
    this.layoutLoading = layoutLoading;
    this.rvCategory = rvCategory;
    this.rvInspiration = rvInspiration;
    this.layoutRatio = layoutRatio;
    this.scrollView = scrollView;
    this.btnAdvancedSettings = btnAdvancedSettings;
    this.tvRatio = tvRatio;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
