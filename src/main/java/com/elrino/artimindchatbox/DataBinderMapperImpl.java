package com.elrino.artimindchatbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ActionButtonsBinding;
import app.databinding2.ActionRowBinding;
import app.databinding2.ActivityConsentTutorialBinding;
import app.databinding2.ActivityGenerateLoadingInBinding;
import app.databinding2.ActivityLockScreenBinding;
import app.databinding2.ActivityOnboardingSecondSliderBinding;
import app.databinding2.ActivitySampleDynamicFeatureBinding;
import app.databinding2.ActivitySplashBinding;
import app.databinding2.ActivityUsSubOnePackBinding;
import app.databinding2.AvatarBinding;
import app.databinding2.AvatarCardBinding;
import app.databinding2.AvatarCardBindingImpl;
import app.databinding2.AvatarCardBindingImpl2;
import app.databinding2.BannerCountdownBinding;
import app.databinding2.BannerHomeBinding;
import app.databinding2.BarrierContentBinding;
import app.databinding2.BottomNavBindingImpl;
import app.databinding2.ButtonCardBinding2;
import app.databinding2.ButtonCardBindingImpl;
import app.databinding2.ButtonContainerBinding;
import app.databinding2.ButtonListBindingImpl;
import app.databinding2.ButtonOverlayBinding;
import app.databinding2.ButtonPanelBindingImpl;
import app.databinding2.ButtonPanelBindingImpl2;
import app.databinding2.ButtonRecyclerBinding;
import app.databinding2.CameraScreenBinding;
import app.databinding2.CardBindingImpl;
import app.databinding2.CardButtonBinding;
import app.databinding2.CardButtonsBinding;
import app.databinding2.CardContentBinding;
import app.databinding2.CardControlsBinding;
import app.databinding2.CardGridBinding;
import app.databinding2.CardGroupBindingImpl;
import app.databinding2.CardGroupBindingImpl2;
import app.databinding2.CardItemBinding3;
import app.databinding2.CardItemBinding6;
import app.databinding2.CardItemBinding7;
import app.databinding2.CardItemBinding9;
import app.databinding2.CardItemBindingImpl;
import app.databinding2.CardListBindingImpl;
import app.databinding2.CardLottieBinding2;
import app.databinding2.ChatBindingImpl;
import app.databinding2.ChatBoxBindingImpl;
import app.databinding2.ChatDetailBinding;
import app.databinding2.ChatLayoutBinding;
import app.databinding2.ChatPanelBindingImpl;
import app.databinding2.CheckableCardBindingImpl;
import app.databinding2.CheckableItemBinding;
import app.databinding2.ConstraintTextBindingImpl;
import app.databinding2.ContentInfoBindingImpl;
import app.databinding2.CountdownScreenBinding;
import app.databinding2.CropImageBindingImpl;
import app.databinding2.CropResultBinding;
import app.databinding2.CustomNativeResultBinding;
import app.databinding2.DetailSheetBindingImpl;
import app.databinding2.DraweeBinding;
import app.databinding2.DraweeTextBindingImpl;
import app.databinding2.EditorScreenBinding;
import app.databinding2.EnhanceResultBinding;
import app.databinding2.FourTextBindingImpl;
import app.databinding2.FragmentAiToolsBinding;
import app.databinding2.FragmentContainerBinding;
import app.databinding2.FragmentOnboardingFeaturesBinding;
import app.databinding2.FragmentStyleBinding;
import app.databinding2.FragmentWebBinding;
import app.databinding2.FrameBindingImpl;
import app.databinding2.FrameCardBinding;
import app.databinding2.FrameCardBindingImpl;
import app.databinding2.FrameItemBinding2;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.GradientCardBinding;
import app.databinding2.GradientTitleBinding;
import app.databinding2.GuideSheetBindingImpl;
import app.databinding2.HeaderBinding;
import app.databinding2.HomeBinding;
import app.databinding2.LayoutContainerBindingImpl;
import app.databinding2.HomeBindingImpl;
import app.databinding2.HomeContentBinding;
import app.databinding2.HomeFragmentBindingImpl;
import app.databinding2.HomeFragmentBindingImpl2;
import app.databinding2.HomeScreenBinding;
import app.databinding2.HomeViewPagerBinding;
import app.databinding2.IapCountdownBinding;
import app.databinding2.IconTextBinding2;
import app.databinding2.ImageButtonsBinding;
import app.databinding2.ImageCardBinding;
import app.databinding2.ImageCardBinding2;
import app.databinding2.ImageEditorBinding;
import app.databinding2.ImageFrameBindingImpl;
import app.databinding2.InDialogLanriVelResultExitBinding;
import app.databinding2.ItemDetailBinding;
import app.databinding2.ItemIconBindingImpl;
import app.databinding2.ItemLanguageFirstOpenBinding;
import app.databinding2.ItemPackSubSplashBinding2;
import app.databinding2.ItemSliderBinding;
import app.databinding2.ItemStyleAiComingBinding;
import app.databinding2.LayoutDialogSavingImageBinding;
import app.databinding2.LayoutSpinnerItemBinding;
import app.databinding2.ListScreenBindingImpl;
import app.databinding2.ListSectionBindingImpl;
import app.databinding2.LoadingContainerBinding;
import app.databinding2.LoadingContainerBinding2;
import app.databinding2.LottieCardBinding;
import app.databinding2.LottieLoadingBinding;
import app.databinding2.LottieLoadingBinding2;
import app.databinding2.LottieSliderBindingImpl;
import app.databinding2.MainScreenBinding;
import app.databinding2.MainScreenBinding2;
import app.databinding2.MainScreenBinding3;
import app.databinding2.MainScreenBinding6;
import app.databinding2.MainScreenBinding7;
import app.databinding2.MainScreenBindingImpl;
import app.databinding2.NativeAdBinding;
import app.databinding2.NativeAdBinding2;
import app.databinding2.OnboardingPagerBinding;
import app.databinding2.PackListBinding;
import app.databinding2.PackSplashBinding;
import app.databinding2.PagerBindingImpl;
import app.databinding2.PagerContainerBindingImpl;
import app.databinding2.PagerContentBinding;
import app.databinding2.PreviewBinding;
import app.databinding2.PreviewBinding2;
import app.databinding2.ProfileBinding;
import app.databinding2.ProfileBindingImpl;
import app.databinding2.ProfileCardBinding;
import app.databinding2.PromptBindingImpl;
import app.databinding2.RadioItemBinding3;
import app.databinding2.RadioItemBindingImpl;
import app.databinding2.RecyclerContainerBinding;
import app.databinding2.RecyclerPairBindingImpl;
import app.databinding2.RecyclerPanelBinding;
import app.databinding2.RecyclerScreenBindingImpl;
import app.databinding2.RemoveObjectBinding;
import app.databinding2.ResultBindingImpl;
import app.databinding2.ResultBindingImpl2;
import app.databinding2.ResultCardBinding;
import app.databinding2.ResultPanelBinding;
import app.databinding2.ResultScreenBindingImpl;
import app.databinding2.RootLayoutBindingImpl;
import app.databinding2.RoundedCornerBindingImpl;
import app.databinding2.RoundedImageBindingImpl;
import app.databinding2.ScreenDetailBinding;
import app.databinding2.ShimmerCardBinding2;
import app.databinding2.ShimmerCardBindingImpl;
import app.databinding2.ShimmerGridBinding;
import app.databinding2.SimpleCardBinding;
import app.databinding2.SimpleTextBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.SingleTextBindingImpl;
import app.databinding2.SlideCardBinding;
import app.databinding2.SliderBinding2;
import app.databinding2.SliderCardBindingImpl;
import app.databinding2.SliderPanelBinding;
import app.databinding2.SliderScreenBinding;
import app.databinding2.StatsCardBinding;
import app.databinding2.StatsGridBinding;
import app.databinding2.TabsScreenBindingImpl;
import app.databinding2.Text2ImageBinding;
import app.databinding2.TextOnlyBinding;
import app.databinding2.TextOnlyBindingImpl;
import app.databinding2.ThumbnailItemBinding;
import app.databinding2.TitleBinding;
import app.databinding2.TitleRowBinding;
import app.databinding2.ToolPanelBinding;
import app.databinding2.ToolbarContentBinding;
import app.databinding2.UnloadResultCardBinding;
import app.databinding2.VideoItemBinding;
import app.databinding2.ViewPagerScreenBindingImpl;
import app.databinding2.WebPageBindingImpl;

/**
 * Maps this module's data-bound layouts to their binding classes. A lookup goes from an R.layout
 * id to a dense internal id from 1 to 168. It then goes from that id to one of four group methods,
 * in blocks of BLOCK_LENGTH. Inside the group, a case checks the root view's tag before it
 * constructs the binding. Three tables must stay in step for every layout: the put in the static
 * block below, the case in the right group method, and the tag entry in LayoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal ids of the data-bound layouts
  private static final int LAYOUT_ACTIVITYAIARTPREVIEWIN = 1;
  private static final int LAYOUT_ACTIVITYAIAVATAR = 2;
  private static final int LAYOUT_ACTIVITYAIFASHIONPREVIEW = 3;
  private static final int LAYOUT_ACTIVITYAIFASHIONRESULT = 4;
  private static final int LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS = 5;
  private static final int LAYOUT_ACTIVITYAIPREMIUMRESULT = 6;
  private static final int LAYOUT_ACTIVITYAIRESULTNEW = 7;
  private static final int LAYOUT_ACTIVITYAIRESULTNEWIN = 8;
  private static final int LAYOUT_ACTIVITYAISELECTION = 9;
  private static final int LAYOUT_ACTIVITYAISELECTIONIN = 10;
  private static final int LAYOUT_ACTIVITYCAMERAXTAKEPHOTO = 11;
  private static final int LAYOUT_ACTIVITYCONSENTCUSTOM = 12;
  private static final int LAYOUT_ACTIVITYCONSENTTUTORIAL = 13;
  private static final int LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW = 14;
  private static final int LAYOUT_ACTIVITYENHANCEINTRO = 15;
  private static final int LAYOUT_ACTIVITYGENERATELOADING = 16;
  private static final int LAYOUT_ACTIVITYGENERATELOADINGIN = 17;
  private static final int LAYOUT_ACTIVITYGENERATEPHOTO = 18;
  private static final int LAYOUT_ACTIVITYGENERATEPHOTOIN = 19;
  private static final int LAYOUT_ACTIVITYHOME = 20;
  private static final int LAYOUT_ACTIVITYHOMEUS = 21;
  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW = 22;
  private static final int LAYOUT_ACTIVITYLOADINGENHANCE = 23;
  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 24;
  private static final int LAYOUT_ACTIVITYMAIN = 25;
  private static final int LAYOUT_ACTIVITYNEWSUBSCRIPTION = 26;
  private static final int LAYOUT_ACTIVITYONBOARDINGBYSTEP = 27;
  private static final int LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER = 28;
  private static final int LAYOUT_ACTIVITYONBOARDINGNEW = 29;
  private static final int LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER = 30;
  private static final int LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER = 31;
  private static final int LAYOUT_ACTIVITYONBOARDINGV2 = 32;
  private static final int LAYOUT_ACTIVITYOUTPAINTINGINTRO = 33;
  private static final int LAYOUT_ACTIVITYREMOVEOBJECT = 34;
  private static final int LAYOUT_ACTIVITYRESULTENHANCE = 35;
  private static final int LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN = 36;
  private static final int LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE = 37;
  private static final int LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING = 38;
  private static final int LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE = 39;
  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLY = 40;
  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE = 41;
  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLYIN = 42;
  private static final int LAYOUT_ACTIVITYSPLASH = 43;
  private static final int LAYOUT_ACTIVITYSUBCONVERT4 = 44;
  private static final int LAYOUT_ACTIVITYSUBSPLASH = 45;
  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 46;
  private static final int LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA = 47;
  private static final int LAYOUT_ACTIVITYUSONBOARDING = 48;
  private static final int LAYOUT_ACTIVITYUSRESULT = 49;
  /**
   * Last id of the first group. bindFirstLayoutGroup must hold the case for every id up to and
   * including this one.
   */
  private static final int LAYOUT_ACTIVITYUSSUBAIFASHION = 50;
  /**
   * First id of the second group, since (51 - 1) / 50 = 1. Inserting a new constant above this
   * point shifts every later id by one and can carry a layout across a group boundary; its case
   * must then move to the neighbouring group method.
   */
  private static final int LAYOUT_ACTIVITYUSSUBMULTIPACK = 51;
  private static final int LAYOUT_ACTIVITYUSSUBONEPACK = 52;
  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL = 53;
  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE = 54;
  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE = 55;
  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED = 56;
  private static final int LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT = 57;
  private static final int LAYOUT_ACTIVITYV1SUBSCRIPTION = 58;
  private static final int LAYOUT_ADAPTERFASHIONCATEGORY = 59;
  private static final int LAYOUT_ADAPTERFASHIONPREVIEWSTYLE = 60;
  private static final int LAYOUT_ADAPTEROBJECTDETECTED = 61;
  private static final int LAYOUT_ADAPTERPHOTOSELECTION = 62;
  private static final int LAYOUT_BOTTOMSHEETPREMIUMEXIT = 63;
  private static final int LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE = 64;
  private static final int LAYOUT_CUSTOMNATIVERESULT = 65;
  private static final int LAYOUT_CUSTOMNATIVESHIMMERRESULT = 66;
  private static final int LAYOUT_DIALOGBOTTOMREMOVEADSRESULT = 67;
  private static final int LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS = 68;
  private static final int LAYOUT_DIALOGBOTTOMSHEETREGENERATE = 69;
  private static final int LAYOUT_DIALOGBOTTOMSHEETSAVE = 70;
  private static final int LAYOUT_DIALOGBOTTOMSHEETUNLOCK = 71;
  private static final int LAYOUT_DIALOGCHOOSESTYLE = 72;
  private static final int LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE = 73;
  private static final int LAYOUT_DIALOGDOWNLOADPHOTOUS = 74;
  private static final int LAYOUT_DIALOGDOWNLOADVIDEOUS = 75;
  private static final int LAYOUT_DIALOGENHANCEEXITRESULT = 76;
  private static final int LAYOUT_DIALOGININSPIRATIONDETAIL = 77;
  private static final int LAYOUT_DIALOGINSPIRATIONDETAIL = 78;
  private static final int LAYOUT_DIALOGLOSTFASHIONCONCEPT = 79;
  private static final int LAYOUT_DIALOGPOPUPSUB = 80;
  private static final int LAYOUT_DIALOGPOPUPSUBBYCONVERT = 81;
  private static final int LAYOUT_DIALOGPURCHASEFASHIONCONCEPT = 82;
  private static final int LAYOUT_DIALOGREMIND = 83;
  private static final int LAYOUT_DIALOGREMOVEWATERMARK = 84;
  private static final int LAYOUT_DIALOGSAVESUCCESS = 85;
  private static final int LAYOUT_DIALOGUNLOCKSTYLE = 86;
  private static final int LAYOUT_FRAGMENTAIART = 87;
  private static final int LAYOUT_FRAGMENTAIAVATAR = 88;
  private static final int LAYOUT_FRAGMENTAIFASHION = 89;
  private static final int LAYOUT_FRAGMENTAIFASHIONPICKPHOTO = 90;
  private static final int LAYOUT_FRAGMENTAITOOLS = 91;
  private static final int LAYOUT_FRAGMENTBANNERHOME = 92;
  private static final int LAYOUT_FRAGMENTBANNERHOMEUS = 93;
  private static final int LAYOUT_FRAGMENTINAIART = 94;
  private static final int LAYOUT_FRAGMENTINTERESTONBOARDING = 95;
  private static final int LAYOUT_FRAGMENTLANGUAGE = 96;
  /**
   * The constant name drops every underscore of fragment_on_boarding_native_full_screen. A layout
   * named fragment_onboarding_native_full_screen would produce the same constant name, so such
   * layouts are told apart only by their tag strings.
   */
  private static final int LAYOUT_FRAGMENTONBOARDINGNATIVEFULLSCREEN = 97;
  private static final int LAYOUT_FRAGMENTONBOARDINGFEATURES = 98;
  private static final int LAYOUT_FRAGMENTONBOARDINGFEELIKE = 99;
  /**
   * Last id of the second group, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE1 = 100;
  /**
   * First id of the third group, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTPHOTOPREMIUMRESULT = 101;
  private static final int LAYOUT_FRAGMENTPHOTORESULT = 102;
  private static final int LAYOUT_FRAGMENTSETTING = 103;
  private static final int LAYOUT_FRAGMENTSTYLE = 104;
  private static final int LAYOUT_FRAGMENTTEXTTOIMAGE = 105;
  private static final int LAYOUT_FRAGMENTTEXTTOIMAGEIN = 106;
  private static final int LAYOUT_FRAGMENTUSSLIDEONBOARDING = 107;
  private static final int LAYOUT_FRAGMENTVIDEORESULT = 108;
  private static final int LAYOUT_FRAGMENTVIDEORESULTPREMIUM = 109;
  private static final int LAYOUT_INDIALOGBOTTOMSHEETREGENERATE = 110;
  private static final int LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT = 111;
  private static final int LAYOUT_ITEMAIFASHIONSHIMMER = 112;
  private static final int LAYOUT_ITEMCATEGORYCREATEMORERESULT = 113;
  private static final int LAYOUT_ITEMCREATEMORESTYLERESULT = 114;
  /**
   * "4_5" becomes "45" in the constant name. A layout named item_fashion_45 would clash with this
   * constant, although its tag would differ.
   */
  private static final int LAYOUT_ITEMFASHION45 = 115;
  private static final int LAYOUT_ITEMFASHION916 = 116;
  private static final int LAYOUT_ITEMFASHIONBANNER = 117;
  private static final int LAYOUT_ITEMFASHIONCATEGORY = 118;
  private static final int LAYOUT_ITEMINSPIRATION = 119;
  private static final int LAYOUT_ITEMINSPIRATIONCATEGORY = 120;
  private static final int LAYOUT_ITEMLANGUAGE = 121;
  private static final int LAYOUT_ITEMLANGUAGEFIRSTOPEN = 122;
  private static final int LAYOUT_ITEMLAYOUTUSSUB = 123;
  private static final int LAYOUT_ITEMLFONEWVALUEOLD = 124;
  private static final int LAYOUT_ITEMLFONEWVALUEV1 = 125;
  private static final int LAYOUT_ITEMMINITOOL = 126;
  private static final int LAYOUT_ITEMPACKCHRISTMAS = 127;
  private static final int LAYOUT_ITEMPACKSUBSPLASH = 128;
  private static final int LAYOUT_ITEMPHOTO = 129;
  private static final int LAYOUT_ITEMPHOTOADD = 130;
  private static final int LAYOUT_ITEMPHOTOSAVESUCCESS = 131;
  private static final int LAYOUT_ITEMPREVIEWAITOOL = 132;
  private static final int LAYOUT_ITEMRESULTPHOTOUS = 133;
  private static final int LAYOUT_ITEMSHIMMERTEXTCATEGORY = 134;
  private static final int LAYOUT_ITEMSTYLEAI = 135;
  private static final int LAYOUT_ITEMSTYLEAICOMING = 136;
  private static final int LAYOUT_ITEMSTYLERESULT = 137;
  private static final int LAYOUT_ITEMSTYLERESULTIN = 138;
  private static final int LAYOUT_ITEMUSMYSTERYBOX = 139;
  private static final int LAYOUT_ITEMVIDEOTEMPLATE = 140;
  private static final int LAYOUT_LAYOUTBANNERCOUNTDOWN = 141;
  private static final int LAYOUT_LAYOUTBANNERFASHIONUS = 142;
  private static final int LAYOUT_LAYOUTBOTTOMSHEETCONVERT4 = 143;
  private static final int LAYOUT_LAYOUTCAMERAXRESULT = 144;
  private static final int LAYOUT_LAYOUTCREATEMORERESULT = 145;
  private static final int LAYOUT_LAYOUTDIALOGMYSTERYBOX = 146;
  private static final int LAYOUT_LAYOUTDIALOGPRIVACY = 147;
  private static final int LAYOUT_LAYOUTDIALOGSAVINGIMAGE = 148;
  private static final int LAYOUT_LAYOUTDIALOGTERMS = 149;
  /**
   * Last id of the third group, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTENHANCEGENERATEDFAIL = 150;
  /**
   * First id of the fourth group, since (151 - 1) / 50 = 3. That group would reach up to 200, but
   * only ids up to 168 are used.
   */
  private static final int LAYOUT_LAYOUTFEATUREIAPV2 = 151;
  private static final int LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ = 152;
  private static final int LAYOUT_LAYOUTLOADINGGENERATING = 153;
  private static final int LAYOUT_LAYOUTNATIVESUCCESSFULLY = 154;
  private static final int LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER = 155;
  private static final int LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET = 156;
  private static final int LAYOUT_LAYOUTPREVIEWSTYLEDIALOG = 157;
  private static final int LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ = 158;
  private static final int LAYOUT_LAYOUTSPINNER = 159;
  private static final int LAYOUT_LAYOUTSPINNERITEM = 160;
  private static final int LAYOUT_LAYOUTSUBITEMV1 = 161;
  private static final int LAYOUT_LAYOUTTABVIDEOSOON = 162;
  private static final int LAYOUT_POPUPWINDOWRATIO = 163;
  private static final int LAYOUT_TEXTTOIMAGELOADINGSCREEN = 164;
  private static final int LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT = 165;
  private static final int LAYOUT_VIEWGENERATEERROR = 166;
  private static final int LAYOUT_VIEWUNLOADRESULTPREMIUMUS = 167;
  /**
   * Highest id in use. The capacity of 168 given to layoutIdToBindingId and
   * LayoutIds.tagToLayoutId matches it. Going past 200 needs a fifth group method and a case for
   * index 4 in getDataBinder.
   */
  private static final int LAYOUT_VIEWUNLOCKRESULT = 168;

  private static final int LAYOUT_WUPPER = 169;

  // Number of internal ids handled by each bind*LayoutGroup method
  private static final int BLOCK_LENGTH = 50;

  /**
   * Sized for the 168 internal ids, so the static block fills it without its backing arrays
   * growing. Every constant from 1 to 168 must be put here exactly once. An id left out can never
   * be reached, and putting the same layout key twice keeps only the last value.
   */
  private static final SparseIntArray layoutIdToBindingId = new SparseIntArray(168);

  static {
	// The order of these puts does not matter, since SparseIntArray sorts its keys as they are
	// inserted. What matters is the pairing: each key must be the R.layout id whose root tag is
	// the string tested in the case for its internal id. Pair a layout with the wrong constant and
	// getDataBinder throws IllegalArgumentException for that layout's views, because the tag will
	// not match.
	layoutIdToBindingId.put(R.layout.activity_ai_art_preview_in, LAYOUT_ACTIVITYAIARTPREVIEWIN);
	layoutIdToBindingId.put(R.layout.activity_ai_avatar, LAYOUT_ACTIVITYAIAVATAR);
	layoutIdToBindingId.put(R.layout.activity_ai_fashion_preview, LAYOUT_ACTIVITYAIFASHIONPREVIEW);
	layoutIdToBindingId.put(R.layout.activity_ai_fashion_result, LAYOUT_ACTIVITYAIFASHIONRESULT);
	layoutIdToBindingId.put(R.layout.activity_ai_fashion_save_success, LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS);
	layoutIdToBindingId.put(R.layout.activity_ai_premium_result, LAYOUT_ACTIVITYAIPREMIUMRESULT);
	layoutIdToBindingId.put(R.layout.activity_ai_result_new, LAYOUT_ACTIVITYAIRESULTNEW);
	layoutIdToBindingId.put(R.layout.activity_ai_result_new_in, LAYOUT_ACTIVITYAIRESULTNEWIN);
	layoutIdToBindingId.put(R.layout.activity_ai_selection, LAYOUT_ACTIVITYAISELECTION);
	layoutIdToBindingId.put(R.layout.activity_ai_selection_in, LAYOUT_ACTIVITYAISELECTIONIN);
	layoutIdToBindingId.put(R.layout.activity_camerax_take_photo, LAYOUT_ACTIVITYCAMERAXTAKEPHOTO);
	layoutIdToBindingId.put(R.layout.activity_consent_custom, LAYOUT_ACTIVITYCONSENTCUSTOM);
	layoutIdToBindingId.put(R.layout.activity_consent_tutorial, LAYOUT_ACTIVITYCONSENTTUTORIAL);
	layoutIdToBindingId.put(R.layout.activity_enhance_image_preview, LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW);
	layoutIdToBindingId.put(R.layout.activity_enhance_intro, LAYOUT_ACTIVITYENHANCEINTRO);
	layoutIdToBindingId.put(R.layout.activity_generate_loading, LAYOUT_ACTIVITYGENERATELOADING);
	layoutIdToBindingId.put(R.layout.activity_generate_loading_in, LAYOUT_ACTIVITYGENERATELOADINGIN);
	layoutIdToBindingId.put(R.layout.activity_generate_photo, LAYOUT_ACTIVITYGENERATEPHOTO);
	layoutIdToBindingId.put(R.layout.activity_generate_photo_in, LAYOUT_ACTIVITYGENERATEPHOTOIN);
	layoutIdToBindingId.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
	layoutIdToBindingId.put(R.layout.activity_home_us, LAYOUT_ACTIVITYHOMEUS);
	layoutIdToBindingId.put(R.layout.activity_language_first_open_new, LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW);
	layoutIdToBindingId.put(R.layout.activity_loading_enhance, LAYOUT_ACTIVITYLOADINGENHANCE);
	layoutIdToBindingId.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
	layoutIdToBindingId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
	layoutIdToBindingId.put(R.layout.activity_new_subscription, LAYOUT_ACTIVITYNEWSUBSCRIPTION);
	layoutIdToBindingId.put(R.layout.activity_onboarding_by_step, LAYOUT_ACTIVITYONBOARDINGBYSTEP);
	layoutIdToBindingId.put(R.layout.activity_onboarding_first_slider, LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER);
	layoutIdToBindingId.put(R.layout.activity_onboarding_new, LAYOUT_ACTIVITYONBOARDINGNEW);
	layoutIdToBindingId.put(R.layout.activity_onboarding_second_slider, LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER);
	layoutIdToBindingId.put(R.layout.activity_onboarding_third_slider, LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER);
	layoutIdToBindingId.put(R.layout.activity_onboarding_v2, LAYOUT_ACTIVITYONBOARDINGV2);
	layoutIdToBindingId.put(R.layout.activity_synevan_intro, LAYOUT_ACTIVITYOUTPAINTINGINTRO);
	layoutIdToBindingId.put(R.layout.activity_remove_object, LAYOUT_ACTIVITYREMOVEOBJECT);
	layoutIdToBindingId.put(R.layout.activity_result_enhance, LAYOUT_ACTIVITYRESULTENHANCE);
	layoutIdToBindingId.put(R.layout.activity_result_video_unavailable_in, LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN);
	layoutIdToBindingId.put(R.layout.activity_sample_dynamic_feature, LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE);
	layoutIdToBindingId.put(R.layout.activity_save_success_synevan, LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING);
	layoutIdToBindingId.put(R.layout.activity_save_success_text_to_image, LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE);
	layoutIdToBindingId.put(R.layout.activity_save_successfully, LAYOUT_ACTIVITYSAVESUCCESSFULLY);
	layoutIdToBindingId.put(R.layout.activity_save_successfully_enhance, LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE);
	layoutIdToBindingId.put(R.layout.activity_save_successfully_in, LAYOUT_ACTIVITYSAVESUCCESSFULLYIN);
	layoutIdToBindingId.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
	layoutIdToBindingId.put(R.layout.activity_sub_convert4, LAYOUT_ACTIVITYSUBCONVERT4);
	layoutIdToBindingId.put(R.layout.activity_sub_splash, LAYOUT_ACTIVITYSUBSPLASH);
	layoutIdToBindingId.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
	layoutIdToBindingId.put(R.layout.activity_text_to_image_downloading_india, LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA);
	layoutIdToBindingId.put(R.layout.activity_us_onboarding, LAYOUT_ACTIVITYUSONBOARDING);
	layoutIdToBindingId.put(R.layout.activity_us_result, LAYOUT_ACTIVITYUSRESULT);
	layoutIdToBindingId.put(R.layout.activity_us_sub_ai_fashion, LAYOUT_ACTIVITYUSSUBAIFASHION);
	layoutIdToBindingId.put(R.layout.activity_us_sub_multi_pack, LAYOUT_ACTIVITYUSSUBMULTIPACK);
	layoutIdToBindingId.put(R.layout.activity_us_sub_one_pack, LAYOUT_ACTIVITYUSSUBONEPACK);
	layoutIdToBindingId.put(R.layout.activity_us_subscription_convert_normal, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL);
	layoutIdToBindingId.put(R.layout.activity_us_subscription_convert_sale, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE);
	layoutIdToBindingId.put(R.layout.activity_us_subscription_convert_three_package, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE);
	layoutIdToBindingId.put(R.layout.activity_us_subscription_sub_undefined, LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED);
	layoutIdToBindingId.put(R.layout.activity_us_text_to_image_result, LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT);
	layoutIdToBindingId.put(R.layout.activity_v1_subscription, LAYOUT_ACTIVITYV1SUBSCRIPTION);
	layoutIdToBindingId.put(R.layout.adapter_fashion_category, LAYOUT_ADAPTERFASHIONCATEGORY);
	layoutIdToBindingId.put(R.layout.adapter_fashion_preview_style, LAYOUT_ADAPTERFASHIONPREVIEWSTYLE);
	layoutIdToBindingId.put(R.layout.adapter_object_detected, LAYOUT_ADAPTEROBJECTDETECTED);
	layoutIdToBindingId.put(R.layout.adapter_photo_selection, LAYOUT_ADAPTERPHOTOSELECTION);
	layoutIdToBindingId.put(R.layout.bottom_sheet_premium_exit, LAYOUT_BOTTOMSHEETPREMIUMEXIT);
	layoutIdToBindingId.put(R.layout.bottom_sheet_share_text_to_image, LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE);
	layoutIdToBindingId.put(R.layout.custom_native_result, LAYOUT_CUSTOMNATIVERESULT);
	layoutIdToBindingId.put(R.layout.custom_native_shimmer_result, LAYOUT_CUSTOMNATIVESHIMMERRESULT);
	layoutIdToBindingId.put(R.layout.dialog_bottom_remove_ads_result, LAYOUT_DIALOGBOTTOMREMOVEADSRESULT);
	layoutIdToBindingId.put(R.layout.dialog_bottom_sheet_advanced_settings, LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS);
	layoutIdToBindingId.put(R.layout.dialog_bottom_sheet_regenerate, LAYOUT_DIALOGBOTTOMSHEETREGENERATE);
	layoutIdToBindingId.put(R.layout.dialog_bottom_sheet_save, LAYOUT_DIALOGBOTTOMSHEETSAVE);
	layoutIdToBindingId.put(R.layout.dialog_bottom_sheet_unlock, LAYOUT_DIALOGBOTTOMSHEETUNLOCK);
	layoutIdToBindingId.put(R.layout.dialog_choose_style, LAYOUT_DIALOGCHOOSESTYLE);
	layoutIdToBindingId.put(R.layout.dialog_delete_item_text_to_image, LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE);
	layoutIdToBindingId.put(R.layout.dialog_download_photo_us, LAYOUT_DIALOGDOWNLOADPHOTOUS);
	layoutIdToBindingId.put(R.layout.dialog_download_video_us, LAYOUT_DIALOGDOWNLOADVIDEOUS);
	layoutIdToBindingId.put(R.layout.dialog_enhance_exit_result, LAYOUT_DIALOGENHANCEEXITRESULT);
	layoutIdToBindingId.put(R.layout.dialog_in_inspiration_detail, LAYOUT_DIALOGININSPIRATIONDETAIL);
	layoutIdToBindingId.put(R.layout.dialog_inspiration_detail, LAYOUT_DIALOGINSPIRATIONDETAIL);
	layoutIdToBindingId.put(R.layout.dialog_lost_fashion_concept, LAYOUT_DIALOGLOSTFASHIONCONCEPT);
	layoutIdToBindingId.put(R.layout.dialog_popup_sub, LAYOUT_DIALOGPOPUPSUB);
	layoutIdToBindingId.put(R.layout.dialog_popup_sub_by_convert, LAYOUT_DIALOGPOPUPSUBBYCONVERT);
	layoutIdToBindingId.put(R.layout.dialog_purchase_fashion_concept, LAYOUT_DIALOGPURCHASEFASHIONCONCEPT);
	layoutIdToBindingId.put(R.layout.dialog_remind, LAYOUT_DIALOGREMIND);
	layoutIdToBindingId.put(R.layout.dialog_remove_watermark, LAYOUT_DIALOGREMOVEWATERMARK);
	layoutIdToBindingId.put(R.layout.dialog_save_success, LAYOUT_DIALOGSAVESUCCESS);
	layoutIdToBindingId.put(R.layout.dialog_unlock_style, LAYOUT_DIALOGUNLOCKSTYLE);
	layoutIdToBindingId.put(R.layout.fragment_ai_art, LAYOUT_FRAGMENTAIART);
	layoutIdToBindingId.put(R.layout.fragment_ai_avatar, LAYOUT_FRAGMENTAIAVATAR);
	layoutIdToBindingId.put(R.layout.fragment_ai_fashion, LAYOUT_FRAGMENTAIFASHION);
	layoutIdToBindingId.put(R.layout.fragment_ai_fashion_pick_photo, LAYOUT_FRAGMENTAIFASHIONPICKPHOTO);
	layoutIdToBindingId.put(R.layout.fragment_ai_tools, LAYOUT_FRAGMENTAITOOLS);
	layoutIdToBindingId.put(R.layout.fragment_banner_home, LAYOUT_FRAGMENTBANNERHOME);
	layoutIdToBindingId.put(R.layout.fragment_banner_home_us, LAYOUT_FRAGMENTBANNERHOMEUS);
	layoutIdToBindingId.put(R.layout.fragment_in_ai_art, LAYOUT_FRAGMENTINAIART);
	layoutIdToBindingId.put(R.layout.fragment_interest_onboarding, LAYOUT_FRAGMENTINTERESTONBOARDING);
	layoutIdToBindingId.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
	layoutIdToBindingId.put(R.layout.fragment_on_boarding_native_full_screen, LAYOUT_FRAGMENTONBOARDINGNATIVEFULLSCREEN);
	layoutIdToBindingId.put(R.layout.fragment_onboarding_features, LAYOUT_FRAGMENTONBOARDINGFEATURES);
	layoutIdToBindingId.put(R.layout.fragment_onboarding_feelike, LAYOUT_FRAGMENTONBOARDINGFEELIKE);
	layoutIdToBindingId.put(R.layout.fragment_onboarding_slide1, LAYOUT_FRAGMENTONBOARDINGSLIDE1);
	layoutIdToBindingId.put(R.layout.fragment_photo_premium_result, LAYOUT_FRAGMENTPHOTOPREMIUMRESULT);
	layoutIdToBindingId.put(R.layout.fragment_photo_result, LAYOUT_FRAGMENTPHOTORESULT);
	layoutIdToBindingId.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
	layoutIdToBindingId.put(R.layout.fragment_style, LAYOUT_FRAGMENTSTYLE);
	layoutIdToBindingId.put(R.layout.fragment_text_to_image, LAYOUT_FRAGMENTTEXTTOIMAGE);
	layoutIdToBindingId.put(R.layout.fragment_text_to_image_in, LAYOUT_FRAGMENTTEXTTOIMAGEIN);
	layoutIdToBindingId.put(R.layout.fragment_us_slide_onboarding, LAYOUT_FRAGMENTUSSLIDEONBOARDING);
	layoutIdToBindingId.put(R.layout.fragment_video_result, LAYOUT_FRAGMENTVIDEORESULT);
	layoutIdToBindingId.put(R.layout.fragment_video_result_premium, LAYOUT_FRAGMENTVIDEORESULTPREMIUM);
	layoutIdToBindingId.put(R.layout.in_dialog_bottom_sheet_regenerate, LAYOUT_INDIALOGBOTTOMSHEETREGENERATE);
	layoutIdToBindingId.put(R.layout.in_dialog_object_removal_result_exit, LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT);
	layoutIdToBindingId.put(R.layout.item_ai_fashion_shimmer, LAYOUT_ITEMAIFASHIONSHIMMER);
	layoutIdToBindingId.put(R.layout.item_category_create_more_result, LAYOUT_ITEMCATEGORYCREATEMORERESULT);
	layoutIdToBindingId.put(R.layout.item_create_more_style_result, LAYOUT_ITEMCREATEMORESTYLERESULT);
	layoutIdToBindingId.put(R.layout.item_fashion_4_5, LAYOUT_ITEMFASHION45);
	layoutIdToBindingId.put(R.layout.item_fashion_9_16, LAYOUT_ITEMFASHION916);
	layoutIdToBindingId.put(R.layout.item_fashion_banner, LAYOUT_ITEMFASHIONBANNER);
	layoutIdToBindingId.put(R.layout.item_fashion_category, LAYOUT_ITEMFASHIONCATEGORY);
	layoutIdToBindingId.put(R.layout.item_inspiration, LAYOUT_ITEMINSPIRATION);
	layoutIdToBindingId.put(R.layout.item_inspiration_category, LAYOUT_ITEMINSPIRATIONCATEGORY);
	layoutIdToBindingId.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
	layoutIdToBindingId.put(R.layout.item_language_first_open, LAYOUT_ITEMLANGUAGEFIRSTOPEN);
	layoutIdToBindingId.put(R.layout.item_layout_us_sub, LAYOUT_ITEMLAYOUTUSSUB);
	layoutIdToBindingId.put(R.layout.item_lfo_new_value_old, LAYOUT_ITEMLFONEWVALUEOLD);
	layoutIdToBindingId.put(R.layout.item_lfo_new_value_v1, LAYOUT_ITEMLFONEWVALUEV1);
	layoutIdToBindingId.put(R.layout.item_mini_tool, LAYOUT_ITEMMINITOOL);
	layoutIdToBindingId.put(R.layout.item_pack_christmas, LAYOUT_ITEMPACKCHRISTMAS);
	layoutIdToBindingId.put(R.layout.item_pack_sub_splash, LAYOUT_ITEMPACKSUBSPLASH);
	layoutIdToBindingId.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
	layoutIdToBindingId.put(R.layout.item_photo_add, LAYOUT_ITEMPHOTOADD);
	layoutIdToBindingId.put(R.layout.item_photo_save_success, LAYOUT_ITEMPHOTOSAVESUCCESS);
	layoutIdToBindingId.put(R.layout.item_preview_ai_tool, LAYOUT_ITEMPREVIEWAITOOL);
	layoutIdToBindingId.put(R.layout.item_result_photo_us, LAYOUT_ITEMRESULTPHOTOUS);
	layoutIdToBindingId.put(R.layout.item_shimmer_text_category, LAYOUT_ITEMSHIMMERTEXTCATEGORY);
	layoutIdToBindingId.put(R.layout.item_style_ai, LAYOUT_ITEMSTYLEAI);
	layoutIdToBindingId.put(R.layout.item_style_ai_coming, LAYOUT_ITEMSTYLEAICOMING);
	layoutIdToBindingId.put(R.layout.item_style_result, LAYOUT_ITEMSTYLERESULT);
	layoutIdToBindingId.put(R.layout.item_style_result_in, LAYOUT_ITEMSTYLERESULTIN);
	layoutIdToBindingId.put(R.layout.item_us_mystery_box, LAYOUT_ITEMUSMYSTERYBOX);
	layoutIdToBindingId.put(R.layout.item_video_template, LAYOUT_ITEMVIDEOTEMPLATE);
	layoutIdToBindingId.put(R.layout.layout_banner_countdown, LAYOUT_LAYOUTBANNERCOUNTDOWN);
	layoutIdToBindingId.put(R.layout.layout_banner_fashion_us, LAYOUT_LAYOUTBANNERFASHIONUS);
	layoutIdToBindingId.put(R.layout.layout_bottom_sheet_convert4, LAYOUT_LAYOUTBOTTOMSHEETCONVERT4);
	layoutIdToBindingId.put(R.layout.layout_camerax_result, LAYOUT_LAYOUTCAMERAXRESULT);
	layoutIdToBindingId.put(R.layout.layout_create_more_result, LAYOUT_LAYOUTCREATEMORERESULT);
	layoutIdToBindingId.put(R.layout.layout_dialog_mystery_box, LAYOUT_LAYOUTDIALOGMYSTERYBOX);
	layoutIdToBindingId.put(R.layout.layout_dialog_privacy, LAYOUT_LAYOUTDIALOGPRIVACY);
	layoutIdToBindingId.put(R.layout.layout_dialog_saving_image, LAYOUT_LAYOUTDIALOGSAVINGIMAGE);
	layoutIdToBindingId.put(R.layout.layout_dialog_terms, LAYOUT_LAYOUTDIALOGTERMS);
	layoutIdToBindingId.put(R.layout.layout_enhance_generated_fail, LAYOUT_LAYOUTENHANCEGENERATEDFAIL);
	layoutIdToBindingId.put(R.layout.layout_feature_iap_v2, LAYOUT_LAYOUTFEATUREIAPV2);
	layoutIdToBindingId.put(R.layout.layout_load_failed_segment_obj, LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ);
	layoutIdToBindingId.put(R.layout.layout_loading_generating, LAYOUT_LAYOUTLOADINGGENERATING);
	layoutIdToBindingId.put(R.layout.layout_native_successfully, LAYOUT_LAYOUTNATIVESUCCESSFULLY);
	layoutIdToBindingId.put(R.layout.layout_native_successfully_shimmer, LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER);
	layoutIdToBindingId.put(R.layout.layout_object_removal_preview_bottom_sheet, LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET);
	layoutIdToBindingId.put(R.layout.layout_preview_style_dialog, LAYOUT_LAYOUTPREVIEWSTYLEDIALOG);
	layoutIdToBindingId.put(R.layout.layout_remove_obj_not_detect_obj, LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ);
	layoutIdToBindingId.put(R.layout.layout_spinner, LAYOUT_LAYOUTSPINNER);
	layoutIdToBindingId.put(R.layout.layout_spinner_item, LAYOUT_LAYOUTSPINNERITEM);
	layoutIdToBindingId.put(R.layout.layout_sub_item_v1, LAYOUT_LAYOUTSUBITEMV1);
	layoutIdToBindingId.put(R.layout.layout_tab_video_soon, LAYOUT_LAYOUTTABVIDEOSOON);
	layoutIdToBindingId.put(R.layout.popup_window_ratio, LAYOUT_POPUPWINDOWRATIO);
	layoutIdToBindingId.put(R.layout.text_to_image_loading_screen, LAYOUT_TEXTTOIMAGELOADINGSCREEN);
	layoutIdToBindingId.put(R.layout.us_dialog_object_removal_result_exit, LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT);
	layoutIdToBindingId.put(R.layout.view_generate_error, LAYOUT_VIEWGENERATEERROR);
	layoutIdToBindingId.put(R.layout.view_unload_result_premium_us, LAYOUT_VIEWUNLOADRESULTPREMIUMUS);
	layoutIdToBindingId.put(R.layout.view_unlock_result, LAYOUT_VIEWUNLOCKRESULT);
	layoutIdToBindingId.put(R.layout.w_upper, LAYOUT_WUPPER);
	// Layouts that code names under a second name (a layout alias in res/values): the alias inflates the
	// same file, so it maps to the same binding.
	layoutIdToBindingId.put(R.layout.H, LAYOUT_ACTIVITYREMOVEOBJECT);
	layoutIdToBindingId.put(R.layout.i0, LAYOUT_ADAPTEROBJECTDETECTED);
	layoutIdToBindingId.put(R.layout.I, LAYOUT_ACTIVITYRESULTENHANCE);
	layoutIdToBindingId.put(R.layout.activity_out_painting_intro, LAYOUT_ACTIVITYOUTPAINTINGINTRO);
	layoutIdToBindingId.put(R.layout.v2, LAYOUT_LAYOUTLOADINGGENERATING);
  }

  /**
   * Handles internal ids 1 to 50. For a known id, it returns the binding only when the tag equals
   * that layout's root tag. Any other tag throws IllegalArgumentException naming the received tag,
   * so a view inflated from another layout is reported instead of being wrapped in the wrong
   * binding class. An id outside 1 to 50 has no case and returns null; getDataBinder never passes
   * one.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYAIARTPREVIEWIN: {
        // The match is an exact String.equals against the whole root tag, including the trailing
        // "_0". No prefix or case-insensitive match is made, so a tag that only starts with this
        // text is rejected.
        if ("layout/activity_ai_art_preview_in_0".equals(tag)) {
                    return new ChatBoxBindingImpl(component, view);
        }
        // Reached when the layout id is known but the view's tag belongs to some other layout, for
        // example a view inflated from a different file passed with this layout id. The message
        // carries the received tag so the two can be compared.
        throw new IllegalArgumentException("The tag for activity_ai_art_preview_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIAVATAR: {
        if ("layout/activity_ai_avatar_0".equals(tag)) {
                    return new ButtonRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFASHIONPREVIEW: {
        if ("layout/activity_ai_fashion_preview_0".equals(tag)) {
                    return new HomeViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_fashion_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFASHIONRESULT: {
        if ("layout/activity_ai_fashion_result_0".equals(tag)) {
                    return new PagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_fashion_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS: {
        if ("layout/activity_ai_fashion_save_success_0".equals(tag)) {
                    return new EditorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_fashion_save_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIPREMIUMRESULT: {
        if ("layout/activity_ai_premium_result_0".equals(tag)) {
                    return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_premium_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIRESULTNEW: {
        if ("layout/activity_ai_result_new_0".equals(tag)) {
                    return new MainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_result_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIRESULTNEWIN: {
        if ("layout/activity_ai_result_new_in_0".equals(tag)) {
                    return new HomeFragmentBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_result_new_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISELECTION: {
        if ("layout/activity_ai_selection_0".equals(tag)) {
                    return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISELECTIONIN: {
        if ("layout/activity_ai_selection_in_0".equals(tag)) {
                    return new MainScreenBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_selection_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERAXTAKEPHOTO: {
        if ("layout/activity_camerax_take_photo_0".equals(tag)) {
                    return new CameraScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camerax_take_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSENTCUSTOM: {
        if ("layout/activity_consent_custom_0".equals(tag)) {
                    return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consent_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSENTTUTORIAL: {
        if ("layout/activity_consent_tutorial_0".equals(tag)) {
                    return new ActivityConsentTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consent_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW: {
        if ("layout/activity_enhance_image_preview_0".equals(tag)) {
                    return new CropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enhance_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENHANCEINTRO: {
        if ("layout/activity_enhance_intro_0".equals(tag)) {
                    return new SliderPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enhance_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATELOADING: {
        if ("layout/activity_generate_loading_0".equals(tag)) {
                    return new BannerCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATELOADINGIN: {
        if ("layout/activity_generate_loading_in_0".equals(tag)) {
                    return new ActivityGenerateLoadingInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_loading_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATEPHOTO: {
        if ("layout/activity_generate_photo_0".equals(tag)) {
                    return new CropResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERATEPHOTOIN: {
        if ("layout/activity_generate_photo_in_0".equals(tag)) {
                    return new CardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generate_photo_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
                    return new BottomNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEUS: {
        if ("layout/activity_home_us_0".equals(tag)) {
                    return new MainScreenBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW: {
        if ("layout/activity_language_first_open_new_0".equals(tag)) {
                    return new ShimmerGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_first_open_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADINGENHANCE: {
        if ("layout/activity_loading_enhance_0".equals(tag)) {
                    return new LoadingContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading_enhance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCKSCREEN: {
        if ("layout/activity_lock_screen_0".equals(tag)) {
                    return new ActivityLockScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
                    return new FrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSUBSCRIPTION: {
        if ("layout/activity_new_subscription_0".equals(tag)) {
                    return new GradientCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGBYSTEP: {
        if ("layout/activity_onboarding_by_step_0".equals(tag)) {
                    return new OnboardingPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_by_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER: {
        if ("layout/activity_onboarding_first_slider_0".equals(tag)) {
                    return new CardGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_first_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGNEW: {
        if ("layout/activity_onboarding_new_0".equals(tag)) {
                    return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER: {
        if ("layout/activity_onboarding_second_slider_0".equals(tag)) {
                    return new ActivityOnboardingSecondSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_second_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER: {
        if ("layout/activity_onboarding_third_slider_0".equals(tag)) {
                    return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_third_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDINGV2: {
        if ("layout/activity_onboarding_v2_0".equals(tag)) {
                    return new PagerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTPAINTINGINTRO: {
        if ("layout/activity_synevan_intro_0".equals(tag)) {
                    return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synevan_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOVEOBJECT: {
        if ("layout/activity_remove_object_0".equals(tag)) {
                    return new RemoveObjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_object is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTENHANCE: {
        if ("layout/activity_result_enhance_0".equals(tag)) {
                    return new EnhanceResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_enhance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN: {
        if ("layout/activity_result_video_unavailable_in_0".equals(tag)) {
                    return new ToolPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_result_video_unavailable_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE: {
        if ("layout/activity_sample_dynamic_feature_0".equals(tag)) {
                    return new ActivitySampleDynamicFeatureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sample_dynamic_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING: {
        if ("layout/activity_save_success_synevan_0".equals(tag)) {
                    return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_success_synevan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE: {
        if ("layout/activity_save_success_text_to_image_0".equals(tag)) {
                    return new BannerHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_success_text_to_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESUCCESSFULLY: {
        if ("layout/activity_save_successfully_0".equals(tag)) {
                    return new MainScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_successfully is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE: {
        if ("layout/activity_save_successfully_enhance_0".equals(tag)) {
                    return new ImageEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_successfully_enhance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAVESUCCESSFULLYIN: {
        if ("layout/activity_save_successfully_in_0".equals(tag)) {
                    return new ScreenDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_successfully_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCONVERT4: {
        if ("layout/activity_sub_convert4_0".equals(tag)) {
                    return new BarrierContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_convert4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSPLASH: {
        if ("layout/activity_sub_splash_0".equals(tag)) {
                    return new PackSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
                    return new TabsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA: {
        if ("layout/activity_text_to_image_downloading_india_0".equals(tag)) {
                    return new LottieLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_to_image_downloading_india is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSONBOARDING: {
        if ("layout/activity_us_onboarding_0".equals(tag)) {
                    return new PagerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSRESULT: {
        if ("layout/activity_us_result_0".equals(tag)) {
                    return new ResultPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBAIFASHION: {
        if ("layout/activity_us_sub_ai_fashion_0".equals(tag)) {
                    return new ResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_sub_ai_fashion is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, meaning it lies outside 1 to 50.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, the second block of BLOCK_LENGTH. Same rule as the first
   * group: an exact tag match builds the binding, any other tag throws, and an id without a case
   * returns null.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYUSSUBMULTIPACK: {
        if ("layout/activity_us_sub_multi_pack_0".equals(tag)) {
                    return new ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_sub_multi_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBONEPACK: {
        if ("layout/activity_us_sub_one_pack_0".equals(tag)) {
                    return new ActivityUsSubOnePackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_sub_one_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL: {
        if ("layout/activity_us_subscription_convert_normal_0".equals(tag)) {
                    return new SliderScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_subscription_convert_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE: {
        if ("layout/activity_us_subscription_convert_sale_0".equals(tag)) {
                    return new IapCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_subscription_convert_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE: {
        if ("layout/activity_us_subscription_convert_three_package_0".equals(tag)) {
                    return new PackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_subscription_convert_three_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED: {
        if ("layout/activity_us_subscription_sub_undefined_0".equals(tag)) {
                    return new LottieSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_subscription_sub_undefined is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT: {
        if ("layout/activity_us_text_to_image_result_0".equals(tag)) {
                    return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_us_text_to_image_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYV1SUBSCRIPTION: {
        if ("layout/activity_v1_subscription_0".equals(tag)) {
                    return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_v1_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFASHIONCATEGORY: {
        if ("layout/adapter_fashion_category_0".equals(tag)) {
                    return new ListSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_fashion_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFASHIONPREVIEWSTYLE: {
        if ("layout/adapter_fashion_preview_style_0".equals(tag)) {
                    return new CardItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_fashion_preview_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROBJECTDETECTED: {
        if ("layout/adapter_object_detected_0".equals(tag)) {
                    return new CardContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_object_detected is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHOTOSELECTION: {
        if ("layout/adapter_photo_selection_0".equals(tag)) {
                    return new RadioItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_photo_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPREMIUMEXIT: {
        if ("layout/bottom_sheet_premium_exit_0".equals(tag)) {
                    return new SlideCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_premium_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE: {
        if ("layout/bottom_sheet_share_text_to_image_0".equals(tag)) {
                    return new ChatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_share_text_to_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNATIVERESULT: {
        if ("layout/custom_native_result_0".equals(tag)) {
                    return new CustomNativeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_native_result is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNATIVESHIMMERRESULT: {
        if ("layout/custom_native_shimmer_result_0".equals(tag)) {
                    return new NativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_native_shimmer_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMREMOVEADSRESULT: {
        if ("layout/dialog_bottom_remove_ads_result_0".equals(tag)) {
                    return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_remove_ads_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS: {
        if ("layout/dialog_bottom_sheet_advanced_settings_0".equals(tag)) {
                    return new Text2ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_advanced_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETREGENERATE: {
        if ("layout/dialog_bottom_sheet_regenerate_0".equals(tag)) {
                    return new RoundedImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_regenerate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETSAVE: {
        if ("layout/dialog_bottom_sheet_save_0".equals(tag)) {
                    return new GradientTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHEETUNLOCK: {
        if ("layout/dialog_bottom_sheet_unlock_0".equals(tag)) {
                    return new CardButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sheet_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSESTYLE: {
        if ("layout/dialog_choose_style_0".equals(tag)) {
                    return new RecyclerPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_style is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE: {
        if ("layout/dialog_delete_item_text_to_image_0".equals(tag)) {
                    return new CardButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_item_text_to_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADPHOTOUS: {
        if ("layout/dialog_download_photo_us_0".equals(tag)) {
                    return new ButtonCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_photo_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADVIDEOUS: {
        if ("layout/dialog_download_video_us_0".equals(tag)) {
                    return new CardItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_video_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENHANCEEXITRESULT: {
        if ("layout/dialog_enhance_exit_result_0".equals(tag)) {
                    return new FrameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enhance_exit_result is invalid. Received: " + tag);
      }
      // "layout/dialog_in_inspiration_detail_0" and "layout/dialog_inspiration_detail_0" in the
      // next case differ only by "in_". Because matching is exact, each case rejects a view of the
      // other layout.
      case  LAYOUT_DIALOGININSPIRATIONDETAIL: {
        if ("layout/dialog_in_inspiration_detail_0".equals(tag)) {
                    return new ImageFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_in_inspiration_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSPIRATIONDETAIL: {
        if ("layout/dialog_inspiration_detail_0".equals(tag)) {
                    return new ButtonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inspiration_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOSTFASHIONCONCEPT: {
        if ("layout/dialog_lost_fashion_concept_0".equals(tag)) {
                    return new StatsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lost_fashion_concept is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPSUB: {
        if ("layout/dialog_popup_sub_0".equals(tag)) {
                    return new CardControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPSUBBYCONVERT: {
        if ("layout/dialog_popup_sub_by_convert_0".equals(tag)) {
                    return new CountdownScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_sub_by_convert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPURCHASEFASHIONCONCEPT: {
        if ("layout/dialog_purchase_fashion_concept_0".equals(tag)) {
                    return new DetailSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_fashion_concept is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMIND: {
        if ("layout/dialog_remind_0".equals(tag)) {
                    return new PromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVEWATERMARK: {
        if ("layout/dialog_remove_watermark_0".equals(tag)) {
                    return new ToolbarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVESUCCESS: {
        if ("layout/dialog_save_success_0".equals(tag)) {
                    return new LottieLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNLOCKSTYLE: {
        if ("layout/dialog_unlock_style_0".equals(tag)) {
                    return new ConstraintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unlock_style is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIART: {
        if ("layout/fragment_ai_art_0".equals(tag)) {
                    return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_art is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIAVATAR: {
        if ("layout/fragment_ai_avatar_0".equals(tag)) {
                    return new RootLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFASHION: {
        if ("layout/fragment_ai_fashion_0".equals(tag)) {
                    return new HomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_fashion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIFASHIONPICKPHOTO: {
        if ("layout/fragment_ai_fashion_pick_photo_0".equals(tag)) {
                    return new ChatDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_fashion_pick_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAITOOLS: {
        if ("layout/fragment_ai_tools_0".equals(tag)) {
                    return new FragmentAiToolsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNERHOME: {
        if ("layout/fragment_banner_home_0".equals(tag)) {
                    return new DraweeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBANNERHOMEUS: {
        if ("layout/fragment_banner_home_us_0".equals(tag)) {
                    return new ThumbnailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_banner_home_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINAIART: {
        if ("layout/fragment_in_ai_art_0".equals(tag)) {
                    return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_ai_art is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERESTONBOARDING: {
        if ("layout/fragment_interest_onboarding_0".equals(tag)) {
                    return new RecyclerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
                    return new PreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGNATIVEFULLSCREEN: {
        if ("layout/fragment_on_boarding_native_full_screen_0".equals(tag)) {
                    return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_native_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGFEATURES: {
        if ("layout/fragment_onboarding_features_0".equals(tag)) {
                    return new FragmentOnboardingFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_features is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGFEELIKE: {
        if ("layout/fragment_onboarding_feelike_0".equals(tag)) {
                    return new ButtonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_feelike is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGSLIDE1: {
        if ("layout/fragment_onboarding_slide1_0".equals(tag)) {
                    return new PreviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_slide1 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, the third block. An exact tag match builds the binding, any
   * other tag throws IllegalArgumentException, and an id without a case returns null.
   */
  private final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTPHOTOPREMIUMRESULT: {
        if ("layout/fragment_photo_premium_result_0".equals(tag)) {
                    return new ResultScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_premium_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTORESULT: {
        if ("layout/fragment_photo_result_0".equals(tag)) {
                    return new ResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
                    return new MainScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTYLE: {
        if ("layout/fragment_style_0".equals(tag)) {
                    return new FragmentStyleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTTOIMAGE: {
        if ("layout/fragment_text_to_image_0".equals(tag)) {
                    return new MainScreenBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_to_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTTOIMAGEIN: {
        if ("layout/fragment_text_to_image_in_0".equals(tag)) {
                    return new ChatPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_to_image_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSSLIDEONBOARDING: {
        if ("layout/fragment_us_slide_onboarding_0".equals(tag)) {
                    return new GuideSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_us_slide_onboarding is invalid. Received: " + tag);
      }
      // fragment_video_result and fragment_video_result_premium have separate ids and tags. A
      // premium view passed with this layout id throws instead of being bound here.
      case  LAYOUT_FRAGMENTVIDEORESULT: {
        if ("layout/fragment_video_result_0".equals(tag)) {
                    return new CardGroupBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORESULTPREMIUM: {
        if ("layout/fragment_video_result_premium_0".equals(tag)) {
                    return new UnloadResultCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_result_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_INDIALOGBOTTOMSHEETREGENERATE: {
        if ("layout/in_dialog_bottom_sheet_regenerate_0".equals(tag)) {
                    return new ProfileCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for in_dialog_bottom_sheet_regenerate is invalid. Received: " + tag);
      }
      case  LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT: {
        if ("layout/in_dialog_object_removal_result_exit_0".equals(tag)) {
                    return new InDialogLanriVelResultExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for in_dialog_object_removal_result_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIFASHIONSHIMMER: {
        if ("layout/item_ai_fashion_shimmer_0".equals(tag)) {
                    return new ShimmerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_fashion_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYCREATEMORERESULT: {
        if ("layout/item_category_create_more_result_0".equals(tag)) {
                    return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_create_more_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREATEMORESTYLERESULT: {
        if ("layout/item_create_more_style_result_0".equals(tag)) {
                    return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_create_more_style_result is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of the file name, "item_fashion_4_5", while the constant
      // name drops them to ITEMFASHION45.
      case  LAYOUT_ITEMFASHION45: {
        if ("layout/item_fashion_4_5_0".equals(tag)) {
                    return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_4_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHION916: {
        if ("layout/item_fashion_9_16_0".equals(tag)) {
                    return new AvatarCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_9_16 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHIONBANNER: {
        if ("layout/item_fashion_banner_0".equals(tag)) {
                    return new DraweeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFASHIONCATEGORY: {
        if ("layout/item_fashion_category_0".equals(tag)) {
                    return new RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fashion_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPIRATION: {
        if ("layout/item_inspiration_0".equals(tag)) {
                    return new AvatarCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspiration is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSPIRATIONCATEGORY: {
        if ("layout/item_inspiration_category_0".equals(tag)) {
                    return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inspiration_category is invalid. Received: " + tag);
      }
      // "layout/item_language_0" does not match the tag of item_language_first_open, even though
      // one name begins with the other. Each layout has its own case and its own tag.
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
                    return new ImageButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGEFIRSTOPEN: {
        if ("layout/item_language_first_open_0".equals(tag)) {
                    return new ItemLanguageFirstOpenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_first_open is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTUSSUB: {
        if ("layout/item_layout_us_sub_0".equals(tag)) {
                    return new CheckableCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_us_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLFONEWVALUEOLD: {
        if ("layout/item_lfo_new_value_old_0".equals(tag)) {
                    return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lfo_new_value_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLFONEWVALUEV1: {
        if ("layout/item_lfo_new_value_v1_0".equals(tag)) {
                    return new ItemIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lfo_new_value_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINITOOL: {
        if ("layout/item_mini_tool_0".equals(tag)) {
                    return new FrameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKCHRISTMAS: {
        if ("layout/item_pack_christmas_0".equals(tag)) {
                    return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pack_christmas is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPACKSUBSPLASH: {
        if ("layout/item_pack_sub_splash_0".equals(tag)) {
                    return new ItemPackSubSplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pack_sub_splash is invalid. Received: " + tag);
      }
      // item_photo and item_photo_add share a prefix but not a tag, so exact matching keeps their
      // bindings apart.
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
                    return new RadioItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOADD: {
        if ("layout/item_photo_add_0".equals(tag)) {
                    return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOSAVESUCCESS: {
        if ("layout/item_photo_save_success_0".equals(tag)) {
                    return new AvatarCardBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_save_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREVIEWAITOOL: {
        if ("layout/item_preview_ai_tool_0".equals(tag)) {
                    return new SliderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preview_ai_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTPHOTOUS: {
        if ("layout/item_result_photo_us_0".equals(tag)) {
                    return new CardLottieBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_photo_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIMMERTEXTCATEGORY: {
        if ("layout/item_shimmer_text_category_0".equals(tag)) {
                    return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shimmer_text_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLEAI: {
        if ("layout/item_style_ai_0".equals(tag)) {
                    return new ItemSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLEAICOMING: {
        if ("layout/item_style_ai_coming_0".equals(tag)) {
                    return new ItemStyleAiComingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_ai_coming is invalid. Received: " + tag);
      }
      // item_style_result and item_style_result_in are separate layouts; the "_in" tag is rejected
      // here and accepted only in the next case.
      case  LAYOUT_ITEMSTYLERESULT: {
        if ("layout/item_style_result_0".equals(tag)) {
                    return new CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTYLERESULTIN: {
        if ("layout/item_style_result_in_0".equals(tag)) {
                    return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_style_result_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSMYSTERYBOX: {
        if ("layout/item_us_mystery_box_0".equals(tag)) {
                    return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_us_mystery_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOTEMPLATE: {
        if ("layout/item_video_template_0".equals(tag)) {
                    return new CardGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERCOUNTDOWN: {
        if ("layout/layout_banner_countdown_0".equals(tag)) {
                    return new ContentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERFASHIONUS: {
        if ("layout/layout_banner_fashion_us_0".equals(tag)) {
                    return new ViewPagerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_fashion_us is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETCONVERT4: {
        if ("layout/layout_bottom_sheet_convert4_0".equals(tag)) {
                    return new ResultBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_convert4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMERAXRESULT: {
        if ("layout/layout_camerax_result_0".equals(tag)) {
                    return new SimpleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camerax_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATEMORERESULT: {
        if ("layout/layout_create_more_result_0".equals(tag)) {
                    return new ListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_more_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGMYSTERYBOX: {
        if ("layout/layout_dialog_mystery_box_0".equals(tag)) {
                    return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_mystery_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPRIVACY: {
        if ("layout/layout_dialog_privacy_0".equals(tag)) {
                    return new FragmentWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSAVINGIMAGE: {
        if ("layout/layout_dialog_saving_image_0".equals(tag)) {
                    return new LayoutDialogSavingImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_saving_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGTERMS: {
        if ("layout/layout_dialog_terms_0".equals(tag)) {
                    return new WebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTENHANCEGENERATEDFAIL: {
        if ("layout/layout_enhance_generated_fail_0".equals(tag)) {
                    return new ActionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_enhance_generated_fail is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 168. The fourth block could hold ids up to 200, but no constant
   * above 168 exists, so those ids reach the final return null.
   */
  private final ViewDataBinding bindFourthLayoutGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTFEATUREIAPV2: {
        if ("layout/layout_feature_iap_v2_0".equals(tag)) {
                    return new StatsGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feature_iap_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ: {
        if ("layout/layout_load_failed_segment_obj_0".equals(tag)) {
                    return new ButtonContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_failed_segment_obj is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGGENERATING: {
        if ("layout/layout_loading_generating_0".equals(tag)) {
                    return new FrameCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_generating is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVESUCCESSFULLY: {
        if ("layout/layout_native_successfully_0".equals(tag)) {
                    return new NativeAdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_successfully is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER: {
        if ("layout/layout_native_successfully_shimmer_0".equals(tag)) {
                    return new ShimmerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_native_successfully_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET: {
        if ("layout/layout_object_removal_preview_bottom_sheet_0".equals(tag)) {
                    return new RoundedCornerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_object_removal_preview_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWSTYLEDIALOG: {
        if ("layout/layout_preview_style_dialog_0".equals(tag)) {
                    return new SliderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_style_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ: {
        if ("layout/layout_remove_obj_not_detect_obj_0".equals(tag)) {
                    return new ButtonOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remove_obj_not_detect_obj is invalid. Received: " + tag);
      }
      // layout_spinner and layout_spinner_item share a prefix only; each case accepts just its own
      // tag.
      case  LAYOUT_LAYOUTSPINNER: {
        if ("layout/layout_spinner_0".equals(tag)) {
                    return new TitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPINNERITEM: {
        if ("layout/layout_spinner_item_0".equals(tag)) {
                    return new LayoutSpinnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBITEMV1: {
        if ("layout/layout_sub_item_v1_0".equals(tag)) {
                    return new CardItemBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_item_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABVIDEOSOON: {
        if ("layout/layout_tab_video_soon_0".equals(tag)) {
                    return new TextOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_video_soon is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWRATIO: {
        if ("layout/popup_window_ratio_0".equals(tag)) {
                    return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_ratio is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTTOIMAGELOADINGSCREEN: {
        if ("layout/text_to_image_loading_screen_0".equals(tag)) {
                    return new LoadingContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_to_image_loading_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT: {
        if ("layout/us_dialog_object_removal_result_exit_0".equals(tag)) {
                    return new FourTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for us_dialog_object_removal_result_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGENERATEERROR: {
        if ("layout/view_generate_error_0".equals(tag)) {
                    return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_generate_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUNLOADRESULTPREMIUMUS: {
        if ("layout/view_unload_result_premium_us_0".equals(tag)) {
                    return new ButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unload_result_premium_us is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUNLOCKRESULT: {
        if ("layout/view_unlock_result_0".equals(tag)) {
                    return new ButtonPanelBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_unlock_result is invalid. Received: " + tag);
      }
      case  LAYOUT_WUPPER: {
        if ("layout/w_upper_0".equals(tag)) {
                    return new LayoutContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for w_upper is invalid. Received: " + tag);
      }
    }
    // Reached for any internalId without a case here, including 169 to 200, which still map to
    // this group.
    return null;
  }

  /**
   * Returns the mappers of the modules this one depends on. Their layouts have no entry in
   * layoutIdToBindingId, so this class returns null for them, and only the mappers listed here can
   * bind them. A module with its own data-bound layouts must appear in this list for its layouts
   * to be bound.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 8 matches the eight mappers added below; a ninth would only make the list grow
    // once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The data binding library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ads.control.DataBinderMapperImpl());
    result.add(new com.elrino.synevan.DataBinderMapperImpl());
    result.add(new com.github.belvarex.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.main.coreai.DataBinderMapperImpl());
    result.add(new com.cyrilix.control.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a BR id back into its property name. Only ids 0 and 1 are known here. Any other id gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The layoutId is an R.layout resource id. It is turned into the small, dense internal id so
    // that the dispatch below can use plain arithmetic and switch statements. SparseIntArray keeps
    // its keys sorted and finds them by binary search, so with 168 entries a lookup takes about
    // eight comparisons.
    int internalId = layoutIdToBindingId.get(layoutId);
    // Zero is what SparseIntArray.get returns for a missing key, which is why the internal ids
    // start at 1 and not 0. A layout id that is not one of this module's data-bound layouts
    // therefore skips the tag check and yields null instead of an exception.
    if (internalId > 0) {
      // Read once and passed down, so the null check and the group method's comparison see the
      // same object.
      Object tag = view.getTag();
      // The root of a data-bound layout carries a tag naming its layout, and a view without one
      // cannot be matched, so this fails before any group method runs. The group methods therefore
      // never receive a null tag, though their "literal".equals(tag) tests would reject null as
      // well.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the group method from the internal id. Ids start at 1, so one is subtracted first.
      // That makes each group exactly BLOCK_LENGTH ids wide: ids 1–50 give 0, 51–100 give 1,
      // 101–150 give 2 and 151–200 give 3. Worked numbers: id 50 gives 49 / 50 = 0, id 51 gives 50
      // / 50 = 1, and the highest id, 168, gives 167 / 50 = 3. Without the subtraction, id 50
      // would go to the second group, which has no case for it, and the call would return null.
      // Despite its name, the value is a zero-based group index, not a count.
      final int BLOCK_LOCAL_ID_COUNT = (internalId - 1) / BLOCK_LENGTH;
      // There is no default branch. An internal id above 200 gives an index of 4 or more and falls
      // through to the final return null without any error. A layout numbered past 200 therefore
      // needs a fifth group method and a case here for it.
      switch(BLOCK_LOCAL_ID_COUNT) {
        case(0) : {
          return bindFirstLayoutGroup(component, view, internalId, tag);
        }
        case(1) : {
          return bindSecondLayoutGroup(component, view, internalId, tag);
        }
        case(2) : {
          return bindThirdLayoutGroup(component, view, internalId, tag);
        }
        case(3) : {
          // Index 3 covers ids 151 to 200, of which only 151 to 168 have cases.
          return bindFourthLayoutGroup(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids with no entry in layoutIdToBindingId and for group indexes without a
    // case. Both end in null rather than an exception, leaving the decision to the caller.
    return null;
  }

  /**
   * Reverse lookup from a root tag, such as "layout/activity_main_0", to its R.layout id. It never
   * throws: 0 means unknown and is returned both for a null tag and for a tag with no entry in
   * LayoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returns before LayoutIds is touched, so a null tag does not trigger building the 168-entry
      // map.
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    // The null check stops a missing tag's null Integer from being auto-unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload taking several views at once. A null or empty array gives null. For a layout id
   * registered here, the first view must carry a tag, or a RuntimeException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would throw ArrayIndexOutOfBoundsException on an
    // empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 from SparseIntArray.get marks a layout this module
    // does not own, and the tag check is skipped.
    int internalId = layoutIdToBindingId.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are not checked here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. Like LayoutIds, it is initialized on
   * first use rather than together with the outer class.
   */
  private static class BrIdNames {
    static final SparseArray<String> brIdToName;


	static {
	// A capacity of 2 matches the two entries put below.
	brIdToName = new SparseArray<>(2);
 // Id 0 is "_all", which data binding uses to mean every property at once.
 brIdToName.put(0, "_all");
// The only other id this module names. A lookup of any id other than 0 or 1 returns null.
brIdToName.put(1, "viewState");
	}
  }

  /**
   * Holds the tag-to-layout map. Java initializes a nested class only on first use, so these 168
   * entries are built on the first getLayoutId call with a non-null tag. They are not built when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class LayoutIds {
      /**
       * With an initial capacity of 168, HashMap rounds its table up to 256 buckets. With the
       * default load factor of 0.75, it resizes only after 192 entries, so the 168 tags below are
       * stored without a rehash. Adding 25 more tags would cross that threshold and cause one
       * resize while the map is filled; nothing else changes.
       */
      static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(168);


      static {
    // The keys are the same strings the group methods compare against. The values are the same
    // R.layout ids used as keys in layoutIdToBindingId. Renaming a layout means changing this key,
    // the tag literal in its case, and the R.layout reference in both static blocks together. If a
    // key were put twice, only the last value would be kept.
    tagToLayoutId.put("layout/activity_ai_art_preview_in_0", R.layout.activity_ai_art_preview_in);
 tagToLayoutId.put("layout/activity_ai_avatar_0", R.layout.activity_ai_avatar);
 tagToLayoutId.put("layout/activity_ai_fashion_preview_0", R.layout.activity_ai_fashion_preview);
 tagToLayoutId.put("layout/activity_ai_fashion_result_0", R.layout.activity_ai_fashion_result);
 tagToLayoutId.put("layout/activity_ai_fashion_save_success_0", R.layout.activity_ai_fashion_save_success);
 tagToLayoutId.put("layout/activity_ai_premium_result_0", R.layout.activity_ai_premium_result);
 tagToLayoutId.put("layout/activity_ai_result_new_0", R.layout.activity_ai_result_new);
 tagToLayoutId.put("layout/activity_ai_result_new_in_0", R.layout.activity_ai_result_new_in);
 tagToLayoutId.put("layout/activity_ai_selection_0", R.layout.activity_ai_selection);
 tagToLayoutId.put("layout/activity_ai_selection_in_0", R.layout.activity_ai_selection_in);
 tagToLayoutId.put("layout/activity_camerax_take_photo_0", R.layout.activity_camerax_take_photo);
 tagToLayoutId.put("layout/activity_consent_custom_0", R.layout.activity_consent_custom);
 tagToLayoutId.put("layout/activity_consent_tutorial_0", R.layout.activity_consent_tutorial);
 tagToLayoutId.put("layout/activity_enhance_image_preview_0", R.layout.activity_enhance_image_preview);
 tagToLayoutId.put("layout/activity_enhance_intro_0", R.layout.activity_enhance_intro);
 tagToLayoutId.put("layout/activity_generate_loading_0", R.layout.activity_generate_loading);
 tagToLayoutId.put("layout/activity_generate_loading_in_0", R.layout.activity_generate_loading_in);
 tagToLayoutId.put("layout/activity_generate_photo_0", R.layout.activity_generate_photo);
 tagToLayoutId.put("layout/activity_generate_photo_in_0", R.layout.activity_generate_photo_in);
 tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
 tagToLayoutId.put("layout/activity_home_us_0", R.layout.activity_home_us);
 tagToLayoutId.put("layout/activity_language_first_open_new_0", R.layout.activity_language_first_open_new);
 tagToLayoutId.put("layout/activity_loading_enhance_0", R.layout.activity_loading_enhance);
 tagToLayoutId.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
 tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
 tagToLayoutId.put("layout/activity_new_subscription_0", R.layout.activity_new_subscription);
 tagToLayoutId.put("layout/activity_onboarding_by_step_0", R.layout.activity_onboarding_by_step);
 tagToLayoutId.put("layout/activity_onboarding_first_slider_0", R.layout.activity_onboarding_first_slider);
 tagToLayoutId.put("layout/activity_onboarding_new_0", R.layout.activity_onboarding_new);
 tagToLayoutId.put("layout/activity_onboarding_second_slider_0", R.layout.activity_onboarding_second_slider);
 tagToLayoutId.put("layout/activity_onboarding_third_slider_0", R.layout.activity_onboarding_third_slider);
 tagToLayoutId.put("layout/activity_onboarding_v2_0", R.layout.activity_onboarding_v2);
 tagToLayoutId.put("layout/activity_synevan_intro_0", R.layout.activity_synevan_intro);
 tagToLayoutId.put("layout/activity_remove_object_0", R.layout.activity_remove_object);
 tagToLayoutId.put("layout/activity_result_enhance_0", R.layout.activity_result_enhance);
 tagToLayoutId.put("layout/activity_result_video_unavailable_in_0", R.layout.activity_result_video_unavailable_in);
 tagToLayoutId.put("layout/activity_sample_dynamic_feature_0", R.layout.activity_sample_dynamic_feature);
 tagToLayoutId.put("layout/activity_save_success_synevan_0", R.layout.activity_save_success_synevan);
 tagToLayoutId.put("layout/activity_save_success_text_to_image_0", R.layout.activity_save_success_text_to_image);
 tagToLayoutId.put("layout/activity_save_successfully_0", R.layout.activity_save_successfully);
 tagToLayoutId.put("layout/activity_save_successfully_enhance_0", R.layout.activity_save_successfully_enhance);
 tagToLayoutId.put("layout/activity_save_successfully_in_0", R.layout.activity_save_successfully_in);
 tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
 tagToLayoutId.put("layout/activity_sub_convert4_0", R.layout.activity_sub_convert4);
 tagToLayoutId.put("layout/activity_sub_splash_0", R.layout.activity_sub_splash);
 tagToLayoutId.put("layout/activity_subscription_0", R.layout.activity_subscription);
 tagToLayoutId.put("layout/activity_text_to_image_downloading_india_0", R.layout.activity_text_to_image_downloading_india);
 tagToLayoutId.put("layout/activity_us_onboarding_0", R.layout.activity_us_onboarding);
 tagToLayoutId.put("layout/activity_us_result_0", R.layout.activity_us_result);
 tagToLayoutId.put("layout/activity_us_sub_ai_fashion_0", R.layout.activity_us_sub_ai_fashion);
 tagToLayoutId.put("layout/activity_us_sub_multi_pack_0", R.layout.activity_us_sub_multi_pack);
 tagToLayoutId.put("layout/activity_us_sub_one_pack_0", R.layout.activity_us_sub_one_pack);
 tagToLayoutId.put("layout/activity_us_subscription_convert_normal_0", R.layout.activity_us_subscription_convert_normal);
 tagToLayoutId.put("layout/activity_us_subscription_convert_sale_0", R.layout.activity_us_subscription_convert_sale);
 tagToLayoutId.put("layout/activity_us_subscription_convert_three_package_0", R.layout.activity_us_subscription_convert_three_package);
 tagToLayoutId.put("layout/activity_us_subscription_sub_undefined_0", R.layout.activity_us_subscription_sub_undefined);
 tagToLayoutId.put("layout/activity_us_text_to_image_result_0", R.layout.activity_us_text_to_image_result);
 tagToLayoutId.put("layout/activity_v1_subscription_0", R.layout.activity_v1_subscription);
 tagToLayoutId.put("layout/adapter_fashion_category_0", R.layout.adapter_fashion_category);
 tagToLayoutId.put("layout/adapter_fashion_preview_style_0", R.layout.adapter_fashion_preview_style);
 tagToLayoutId.put("layout/adapter_object_detected_0", R.layout.adapter_object_detected);
 tagToLayoutId.put("layout/adapter_photo_selection_0", R.layout.adapter_photo_selection);
 tagToLayoutId.put("layout/bottom_sheet_premium_exit_0", R.layout.bottom_sheet_premium_exit);
 tagToLayoutId.put("layout/bottom_sheet_share_text_to_image_0", R.layout.bottom_sheet_share_text_to_image);
 tagToLayoutId.put("layout/custom_native_result_0", R.layout.custom_native_result);
 tagToLayoutId.put("layout/custom_native_shimmer_result_0", R.layout.custom_native_shimmer_result);
 tagToLayoutId.put("layout/dialog_bottom_remove_ads_result_0", R.layout.dialog_bottom_remove_ads_result);
 tagToLayoutId.put("layout/dialog_bottom_sheet_advanced_settings_0", R.layout.dialog_bottom_sheet_advanced_settings);
 tagToLayoutId.put("layout/dialog_bottom_sheet_regenerate_0", R.layout.dialog_bottom_sheet_regenerate);
 tagToLayoutId.put("layout/dialog_bottom_sheet_save_0", R.layout.dialog_bottom_sheet_save);
 tagToLayoutId.put("layout/dialog_bottom_sheet_unlock_0", R.layout.dialog_bottom_sheet_unlock);
 tagToLayoutId.put("layout/dialog_choose_style_0", R.layout.dialog_choose_style);
 tagToLayoutId.put("layout/dialog_delete_item_text_to_image_0", R.layout.dialog_delete_item_text_to_image);
 tagToLayoutId.put("layout/dialog_download_photo_us_0", R.layout.dialog_download_photo_us);
 tagToLayoutId.put("layout/dialog_download_video_us_0", R.layout.dialog_download_video_us);
 tagToLayoutId.put("layout/dialog_enhance_exit_result_0", R.layout.dialog_enhance_exit_result);
 tagToLayoutId.put("layout/dialog_in_inspiration_detail_0", R.layout.dialog_in_inspiration_detail);
 tagToLayoutId.put("layout/dialog_inspiration_detail_0", R.layout.dialog_inspiration_detail);
 tagToLayoutId.put("layout/dialog_lost_fashion_concept_0", R.layout.dialog_lost_fashion_concept);
 tagToLayoutId.put("layout/dialog_popup_sub_0", R.layout.dialog_popup_sub);
 tagToLayoutId.put("layout/dialog_popup_sub_by_convert_0", R.layout.dialog_popup_sub_by_convert);
 tagToLayoutId.put("layout/dialog_purchase_fashion_concept_0", R.layout.dialog_purchase_fashion_concept);
 tagToLayoutId.put("layout/dialog_remind_0", R.layout.dialog_remind);
 tagToLayoutId.put("layout/dialog_remove_watermark_0", R.layout.dialog_remove_watermark);
 tagToLayoutId.put("layout/dialog_save_success_0", R.layout.dialog_save_success);
 tagToLayoutId.put("layout/dialog_unlock_style_0", R.layout.dialog_unlock_style);
 tagToLayoutId.put("layout/fragment_ai_art_0", R.layout.fragment_ai_art);
 tagToLayoutId.put("layout/fragment_ai_avatar_0", R.layout.fragment_ai_avatar);
 tagToLayoutId.put("layout/fragment_ai_fashion_0", R.layout.fragment_ai_fashion);
 tagToLayoutId.put("layout/fragment_ai_fashion_pick_photo_0", R.layout.fragment_ai_fashion_pick_photo);
 tagToLayoutId.put("layout/fragment_ai_tools_0", R.layout.fragment_ai_tools);
 tagToLayoutId.put("layout/fragment_banner_home_0", R.layout.fragment_banner_home);
 tagToLayoutId.put("layout/fragment_banner_home_us_0", R.layout.fragment_banner_home_us);
 tagToLayoutId.put("layout/fragment_in_ai_art_0", R.layout.fragment_in_ai_art);
 tagToLayoutId.put("layout/fragment_interest_onboarding_0", R.layout.fragment_interest_onboarding);
 tagToLayoutId.put("layout/fragment_language_0", R.layout.fragment_language);
 tagToLayoutId.put("layout/fragment_on_boarding_native_full_screen_0", R.layout.fragment_on_boarding_native_full_screen);
 tagToLayoutId.put("layout/fragment_onboarding_features_0", R.layout.fragment_onboarding_features);
 tagToLayoutId.put("layout/fragment_onboarding_feelike_0", R.layout.fragment_onboarding_feelike);
 tagToLayoutId.put("layout/fragment_onboarding_slide1_0", R.layout.fragment_onboarding_slide1);
 tagToLayoutId.put("layout/fragment_photo_premium_result_0", R.layout.fragment_photo_premium_result);
 tagToLayoutId.put("layout/fragment_photo_result_0", R.layout.fragment_photo_result);
 tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
 tagToLayoutId.put("layout/fragment_style_0", R.layout.fragment_style);
 tagToLayoutId.put("layout/fragment_text_to_image_0", R.layout.fragment_text_to_image);
 tagToLayoutId.put("layout/fragment_text_to_image_in_0", R.layout.fragment_text_to_image_in);
 tagToLayoutId.put("layout/fragment_us_slide_onboarding_0", R.layout.fragment_us_slide_onboarding);
 tagToLayoutId.put("layout/fragment_video_result_0", R.layout.fragment_video_result);
 tagToLayoutId.put("layout/fragment_video_result_premium_0", R.layout.fragment_video_result_premium);
 tagToLayoutId.put("layout/in_dialog_bottom_sheet_regenerate_0", R.layout.in_dialog_bottom_sheet_regenerate);
 tagToLayoutId.put("layout/in_dialog_object_removal_result_exit_0", R.layout.in_dialog_object_removal_result_exit);
 tagToLayoutId.put("layout/item_ai_fashion_shimmer_0", R.layout.item_ai_fashion_shimmer);
 tagToLayoutId.put("layout/item_category_create_more_result_0", R.layout.item_category_create_more_result);
 tagToLayoutId.put("layout/item_create_more_style_result_0", R.layout.item_create_more_style_result);
 tagToLayoutId.put("layout/item_fashion_4_5_0", R.layout.item_fashion_4_5);
 tagToLayoutId.put("layout/item_fashion_9_16_0", R.layout.item_fashion_9_16);
 tagToLayoutId.put("layout/item_fashion_banner_0", R.layout.item_fashion_banner);
 tagToLayoutId.put("layout/item_fashion_category_0", R.layout.item_fashion_category);
 tagToLayoutId.put("layout/item_inspiration_0", R.layout.item_inspiration);
 tagToLayoutId.put("layout/item_inspiration_category_0", R.layout.item_inspiration_category);
 tagToLayoutId.put("layout/item_language_0", R.layout.item_language);
 tagToLayoutId.put("layout/item_language_first_open_0", R.layout.item_language_first_open);
 tagToLayoutId.put("layout/item_layout_us_sub_0", R.layout.item_layout_us_sub);
 tagToLayoutId.put("layout/item_lfo_new_value_old_0", R.layout.item_lfo_new_value_old);
 tagToLayoutId.put("layout/item_lfo_new_value_v1_0", R.layout.item_lfo_new_value_v1);
 tagToLayoutId.put("layout/item_mini_tool_0", R.layout.item_mini_tool);
 tagToLayoutId.put("layout/item_pack_christmas_0", R.layout.item_pack_christmas);
 tagToLayoutId.put("layout/item_pack_sub_splash_0", R.layout.item_pack_sub_splash);
 tagToLayoutId.put("layout/item_photo_0", R.layout.item_photo);
 tagToLayoutId.put("layout/item_photo_add_0", R.layout.item_photo_add);
 tagToLayoutId.put("layout/item_photo_save_success_0", R.layout.item_photo_save_success);
 tagToLayoutId.put("layout/item_preview_ai_tool_0", R.layout.item_preview_ai_tool);
 tagToLayoutId.put("layout/item_result_photo_us_0", R.layout.item_result_photo_us);
 tagToLayoutId.put("layout/item_shimmer_text_category_0", R.layout.item_shimmer_text_category);
 tagToLayoutId.put("layout/item_style_ai_0", R.layout.item_style_ai);
 tagToLayoutId.put("layout/item_style_ai_coming_0", R.layout.item_style_ai_coming);
 tagToLayoutId.put("layout/item_style_result_0", R.layout.item_style_result);
 tagToLayoutId.put("layout/item_style_result_in_0", R.layout.item_style_result_in);
 tagToLayoutId.put("layout/item_us_mystery_box_0", R.layout.item_us_mystery_box);
 tagToLayoutId.put("layout/item_video_template_0", R.layout.item_video_template);
 tagToLayoutId.put("layout/layout_banner_countdown_0", R.layout.layout_banner_countdown);
 tagToLayoutId.put("layout/layout_banner_fashion_us_0", R.layout.layout_banner_fashion_us);
 tagToLayoutId.put("layout/layout_bottom_sheet_convert4_0", R.layout.layout_bottom_sheet_convert4);
 tagToLayoutId.put("layout/layout_camerax_result_0", R.layout.layout_camerax_result);
 tagToLayoutId.put("layout/layout_create_more_result_0", R.layout.layout_create_more_result);
 tagToLayoutId.put("layout/layout_dialog_mystery_box_0", R.layout.layout_dialog_mystery_box);
 tagToLayoutId.put("layout/layout_dialog_privacy_0", R.layout.layout_dialog_privacy);
 tagToLayoutId.put("layout/layout_dialog_saving_image_0", R.layout.layout_dialog_saving_image);
 tagToLayoutId.put("layout/layout_dialog_terms_0", R.layout.layout_dialog_terms);
 tagToLayoutId.put("layout/layout_enhance_generated_fail_0", R.layout.layout_enhance_generated_fail);
 tagToLayoutId.put("layout/layout_feature_iap_v2_0", R.layout.layout_feature_iap_v2);
 tagToLayoutId.put("layout/layout_load_failed_segment_obj_0", R.layout.layout_load_failed_segment_obj);
 tagToLayoutId.put("layout/layout_loading_generating_0", R.layout.layout_loading_generating);
 tagToLayoutId.put("layout/layout_native_successfully_0", R.layout.layout_native_successfully);
 tagToLayoutId.put("layout/layout_native_successfully_shimmer_0", R.layout.layout_native_successfully_shimmer);
 tagToLayoutId.put("layout/layout_object_removal_preview_bottom_sheet_0", R.layout.layout_object_removal_preview_bottom_sheet);
 tagToLayoutId.put("layout/layout_preview_style_dialog_0", R.layout.layout_preview_style_dialog);
 tagToLayoutId.put("layout/layout_remove_obj_not_detect_obj_0", R.layout.layout_remove_obj_not_detect_obj);
 tagToLayoutId.put("layout/layout_spinner_0", R.layout.layout_spinner);
 tagToLayoutId.put("layout/layout_spinner_item_0", R.layout.layout_spinner_item);
 tagToLayoutId.put("layout/layout_sub_item_v1_0", R.layout.layout_sub_item_v1);
 tagToLayoutId.put("layout/layout_tab_video_soon_0", R.layout.layout_tab_video_soon);
 tagToLayoutId.put("layout/popup_window_ratio_0", R.layout.popup_window_ratio);
 tagToLayoutId.put("layout/text_to_image_loading_screen_0", R.layout.text_to_image_loading_screen);
 tagToLayoutId.put("layout/us_dialog_object_removal_result_exit_0", R.layout.us_dialog_object_removal_result_exit);
 tagToLayoutId.put("layout/view_generate_error_0", R.layout.view_generate_error);
 tagToLayoutId.put("layout/view_unload_result_premium_us_0", R.layout.view_unload_result_premium_us);
 tagToLayoutId.put("layout/view_unlock_result_0", R.layout.view_unlock_result);
 tagToLayoutId.put("layout/w_upper_0", R.layout.w_upper);
      }
  }
}
