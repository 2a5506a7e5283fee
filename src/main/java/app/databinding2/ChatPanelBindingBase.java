/*
 * Abstract holder for twenty-seven views of one screen: generate, reload, ratio, home and settings
 * controls, a loading animation, category and inspiration lists, prompt and keyword widgets, a
 * scroll view and six text views. Its single constructor takes the base-class arguments followed
 * by all twenty-seven views. It stores each view, in the same order, in the public final field of
 * the same name, and none is dropped. It declares no inflate or bind methods, so it holds typed
 * view references and no binding logic.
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
import com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract holder for the views of ChatPanelBindingImpl's layout (fragment_text_to_image_in), in its constructor order, under the names InTextToImageFragment reads.
 */
public abstract class ChatPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final AppCompatButton btnReload;

  /**
   * Declared as RelativeLayout, so callers can treat the failure area only as a layout.
   */
  @NonNull
  public final RelativeLayout ctlLoadDataFailed;

  @NonNull
  public final LinearLayout layoutModel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ImageView imgBgGenNow;

  @NonNull
  public final ImageView btnAdvancedSettings;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final KeywordExpandView keywordExpandView;

  @NonNull
  public final InPositivePromptView layoutPositivePrompt;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * A LottieAnimationView despite the layout-style name, so callers drive it as an animation view.
   */
  @NonNull
  public final LottieAnimationView layoutLoading;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvInspiration;

  /**
   * Typed as RelativeLayout rather than a button class, so callers get only layout and View
   * methods on it.
   */
  @NonNull
  public final RelativeLayout btnRatio;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * MaterialTextView, like tvRatio below; the six textView fields are plain TextView.
   */
  @NonNull
  public final MaterialTextView tvModelName;

  @NonNull
  public final MaterialTextView tvRatio;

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
   * Runs of the same type, such as imgToggle through btnHome (five ImageView) and the final six
   * TextView parameters, mean a subclass that passes them out of order still compiles, and only
   * position decides which view each field gets.
   */
  protected ChatPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnGenerate,
      AppCompatButton btnReload,
      RelativeLayout ctlLoadDataFailed,
      LinearLayout layoutModel,
      FrameLayout frameContainer,
      ImageView imgToggle,
      ImageView imgBgGenNow,
      ImageView btnAdvancedSettings,
      ImageView imageView,
      ImageView btnHome,
      KeywordExpandView keywordExpandView,
      InPositivePromptView layoutPositivePrompt,
      ConstraintLayout layoutMain,
      LinearLayout llTopBar,
      LottieAnimationView layoutLoading,
      RecyclerView rvCategory,
      RecyclerView rvInspiration,
      RelativeLayout btnRatio,
      NestedScrollView scrollView,
      MaterialTextView tvModelName,
      MaterialTextView tvRatio,
      TextView textView1,
      TextView textView2,
      TextView textView3,
      TextView textView4,
      TextView textView5,
      TextView textView6) {
    // The base class receives the root and the count of observable fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is not checked at runtime, so a null argument is stored as it is and only fails
    // when a caller dereferences that field.
    this.btnGenerate = btnGenerate;
    this.btnReload = btnReload;
    this.ctlLoadDataFailed = ctlLoadDataFailed;
    this.layoutModel = layoutModel;
    this.frameContainer = frameContainer;
    this.imgToggle = imgToggle;
    this.imgBgGenNow = imgBgGenNow;
    this.btnAdvancedSettings = btnAdvancedSettings;
    this.imageView = imageView;
    this.btnHome = btnHome;
    // The two custom widgets are kept with their own types, so callers reach their methods without
    // casting.
    this.keywordExpandView = keywordExpandView;
    this.layoutPositivePrompt = layoutPositivePrompt;
    this.layoutMain = layoutMain;
    this.llTopBar = llTopBar;
    this.layoutLoading = layoutLoading;
    this.rvCategory = rvCategory;
    this.rvInspiration = rvInspiration;
    this.btnRatio = btnRatio;
    this.scrollView = scrollView;
    this.tvModelName = tvModelName;
    this.tvRatio = tvRatio;
    // textView1 to textView6 take the last six arguments in order; for example, the twenty-second
    // view argument becomes textView1.
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
