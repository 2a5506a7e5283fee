package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.elrino.artimindchatbox.App;
import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity;
import com.elrino.artimindchatbox.classes.india.home.HomeActivity;
import com.elrino.artimindchatbox.classes.india.home.HomeActivityMembersInjector;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModel;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.elrino.artimindchatbox.classes.india.home.art.INAlleDorViewModel;
import com.elrino.artimindchatbox.classes.india.home.style.InStyleViewModel;
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingActivity;
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingViewModel;
import com.elrino.artimindchatbox.classes.india.loading.LoadingViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity;
import com.elrino.artimindchatbox.classes.india.result.InResultVideoUnavailableActivity;
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity;
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity;
import com.elrino.artimindchatbox.classes.main.MainActivity;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity;
import com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment;
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageFirstOpenActivity;
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel;
import com.elrino.artimindchatbox.classes.main.ui.generate.GeneratePhotoViewModel;
import com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageActivity;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivity;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModel;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivity;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivityMembersInjector;
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel;
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.home.UsStyleFragment;
import com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel;
import com.elrino.artimindchatbox.classes.us.home.UsStyleViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment;
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorViewModel;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModel;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultActivity;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultFragment;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModel;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.result.premium.PremiumResultFragment;
import com.elrino.artimindchatbox.classes.us.result.premium.UsGeneratePremiumResultActivity;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.ViewModelKeyFactory;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultActivity;
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment;
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel;
import com.elrino.artimindchatbox.classes.us.text2image.viewmodel.TextToImageLoadingGenerateViewModel;
import com.elrino.artimindchatbox.data.database.AppDatabase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.alledor.AlleDorFragment;
import alledor.INAlleDorViewModel_HiltModules_KeyModule_ProvideFactory;
import app.animation.AnimationLoader;
import app.banner.BannerFragment;
import datasource.StyleDataSource;
import generate.GeneratePhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import instyle.InStyleViewModel_HiltModules_KeyModule_ProvideFactory;
import app.di2.AnalyticsTrackerFactory;
import app.di2.ApiConfigFactory;
import app.di2.ApiServiceFactory;
import app.di2.ApiServiceProviderFactory;
import app.di2.AppDatabaseFactory;
import app.di2.AppPreferencesManagerFactory;
import app.di2.ChatRepositoryFactory;
import app.di2.CreditDaoFactory;
import app.di2.HistoryDaoFactory;
import app.di2.ImageDaoFactory;
import app.di2.NetworkClientFactory;
import app.di2.PreferencesDataStoreFactory;
import app.di2.PreferencesRepositoryFactory;
import app.di2.RemoteConfigServiceFactory;
import app.di2.SettingsDaoFactory;
import app.di2.TemplateDaoFactory;
import app.di2.TemplateRepositoryFactory;
import app.ai.network.AiImageApi;
import app.ai.network.ApiServiceAIRepo;
import app.ai.network.NetWorkUseCase;
import prefs.TaskStatusRepository;
import app.prompt.BulkInsertDao;
import app.prompt.CategoryArtDao;
import app.prompt.NotificationStyleDao;
import app.prompt.PromptSettingsDao;
import app.prompt.StyleArtDao;
import app.alledor.repository.FashionRepository;
import app.alledor.repository.ImageFileStorage;
import app.alledor.repository.TextToImageRepository;
import result.GenerateResultViewModel_HiltModules_KeyModule_ProvideFactory;
import app.ads.reward.AppPreferences;
import style.repository.StyleRepository;
import stylelist.SharedStylesViewModel_HiltModules_KeyModule_ProvideFactory;
import textimage.TextToImageFragmentMembersInjector;
import textprompt.PositivePromptViewModel_HiltModules_KeyModule_ProvideFactory;
import textprompt.TextToImageLoadingGenerateViewModel_HiltModules_KeyModule_ProvideFactory;
import app.texttoimage.InTextToImageFragment;
import app.texttoimage.SubIconHelperMembersInjector;
import usaiart.UsAlleDorFragmentMembersInjector;
import usaiart.UsAlleDorViewModel_HiltModules_KeyModule_ProvideFactory;
import us.jalbeno.UsBannerFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only the static builder() is public; every component and builder is a private nested class.
 * Children receive their parents through the constructor, so a child can reach app-wide objects
 * through appImpl, while parents hold no references to their children.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerAppComponent {
  // Each call returns a new, empty Builder, and nothing is shared between builders, so a component
  // built from one never sees the cached objects of a component built from another.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required input, the ApplicationContextModule, which later supplies the
  // Context and the Application that the DataStore, the database and other context-bound objects
  // are built from.
  public static final class Builder {
    /**
     * Stays null until module() is called. build() checks it rather than the constructor, so a
     * module that was never set fails only when build() runs.
     */
    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder module(ApplicationContextModule module) {
      // checkNotNull throws NullPointerException at once on a null module, so a bad argument fails
      // here rather than at first injection. A second call simply replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule if module() was never called.
      // Each successful build creates a separate ApplicationComponentImpl with its own cached
      // providers, so building twice yields two independent sets of app-wide objects, for example
      // two DataStore instances once both components have used theirs.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(appModule);
    }
  }

  // Builds the component for a view that sits inside a fragment. It keeps all four enclosing
  // components, so the built component is tied to the same application, retained, activity and
  // fragment components as the hosting fragment.
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final FragmentComponentImpl fragmentImpl;

    private View view;

    private ViewWithFragmentCBuilder(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        FragmentComponentImpl fragmentImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
      this.fragmentImpl = fragmentImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected here with NullPointerException, which leaves build() only the
      // check that view() was called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException if view() was never called. Each build creates a new
      // component, so two views in one fragment get separate components that share the same
      // parents.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragmentImpl, view);
    }
  }

  // Same contract as ViewWithFragmentCBuilder but without a fragment. The built component is tied
  // only to the application, retained and activity components.
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private View view;

    private ViewCBuilder(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appImpl, activityRetainedImpl, activityImpl, view);
    }
  }

  // Used each time a view model is created. The retained component it carries is shared by every
  // view model created from that retained component, while the SavedStateHandle and the
  // ViewModelLifecycle belong to one view model only.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both inputs are required. The handle is checked first, so when neither setter was called
      // the exception names SavedStateHandle; the setters themselves may be called in either
      // order.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a component for an Android Service. It needs only the application component and the
  // service, since services sit outside the activity branch of the tree.
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private Service service;

    private ServiceCBuilder(ApplicationComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appImpl, service);
    }
  }

  // Builds one component per fragment and passes along the enclosing activity's components, so the
  // fragment uses the same view-model factory setup as its activity.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private Fragment fragment;

    private FragmentCBuilder(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragment);
    }
  }

  // Builds one component per activity and carries the retained component, so every activity
  // component built from the same retained component shares its ActivityRetainedLifecycle.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private Activity activity;

    private ActivityCBuilder(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appImpl, activityRetainedImpl, activity);
    }
  }

  // Takes the activity's SavedStateHandleHolder. Each build() yields a new retained component with
  // its own lifecycle provider.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl appImpl;

    /**
     * Required by build(). A null value is rejected by the setter with NullPointerException, and a
     * missing call is rejected by build() with IllegalStateException.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(ApplicationComponentImpl appImpl) {
      this.appImpl = appImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appImpl);
    }
  }

  // Keeps only references to its parents and provides no objects of its own. The view passed in is
  // not stored, so nothing in this component can hand it out.
  private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final FragmentComponentImpl fragmentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        FragmentComponentImpl fragmentImpl, View viewParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
      this.fragmentImpl = fragmentImpl;


    }
  }

  // Like ViewWithFragmentComponentImpl but with no fragment parent. Again only the parent
  // references are kept and the view argument is dropped.
  private static final class ViewComponentImpl extends ViewComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        View viewParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;


    }
  }

  // Created once for each view-model request. It stores the SavedStateHandle that some view models
  // receive and one provider for each of the 22 view models, and every provider reads shared
  // objects from appImpl when called.
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    /**
     * The one handle passed to this component. The view models in switch cases 0, 5, 6, 10, 11 and
     * 19 receive it directly.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The same object as this. It is passed to each SwitchingProvider so that get() can read
     * savedStateHandle and call createStyleRepository.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * These providers are plain SwitchingProviders with no DoubleCheck, so each get() builds a new
     * view model. Keeping one instance per screen falls to whatever stores the result.
     */
    private Provider<AIGeneratorSelectionViewModel> aIGeneratorSelectionViewModelProvider;

    private Provider<EnhanceLoadingViewModel> enhanceLoadingViewModelProvider;

    private Provider<EnhancePreviewViewModel> enhancePreviewViewModelProvider;

    private Provider<GeneratePhotoViewModel> generatePhotoViewModelProvider;

    private Provider<GenerateResultViewModel> generateResultViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<INAlleDorViewModel> iNAlleDorViewModelProvider;

    private Provider<INGenerateLoadingViewModel> iNGenerateLoadingViewModelProvider;

    private Provider<InStyleViewModel> inStyleViewModelProvider;

    private Provider<PositivePromptViewModel> positivePromptViewModelProvider;

    private Provider<ResultEnhanceViewModel> resultEnhanceViewModelProvider;

    private Provider<SaveSuccessfullyViewModel> saveSuccessfullyViewModelProvider;

    private Provider<SharedStylesViewModel> sharedStylesViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TextToImageLoadingGenerateViewModel> textToImageLoadingGenerateViewModelProvider;

    private Provider<UsAlleDorViewModel> usAlleDorViewModelProvider;

    private Provider<UsGenerateLoadingViewModel> usGenerateLoadingViewModelProvider;

    private Provider<UsGenerateResultViewModel> usGenerateResultViewModelProvider;

    private Provider<UsHomeViewModel> usHomeViewModelProvider;

    private Provider<UsResultTextToImageViewModel> usResultTextToImageViewModelProvider;

    private Provider<UsResultViewModel> usResultViewModelProvider;

    private Provider<UsStyleViewModel> usStyleViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Must run in the constructor, because getHiltViewModelMap hands out the provider fields,
      // which stay null until this call.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not cached: each call builds a new FashionRepository. Its three inputs come from DoubleCheck
     * providers, so two calls still share the same bulkInsertDaoProvider, netWorkUseCaseProvider
     * and taskStatusRepositoryProvider instances.
     */
    private FashionRepository createStyleRepository() {
      return new FashionRepository(appImpl.bulkInsertDaoProvider.get(), appImpl.netWorkUseCaseProvider.get(), appImpl.taskStatusRepositoryProvider.get());
    }

    /**
     * Each field gets a SwitchingProvider whose id selects one case of SwitchingProvider.get().
     * The number here and the case label must name the same view model; otherwise get() builds the
     * wrong type, and the unchecked cast fails with ClassCastException where the result is used.
     * The ids 0 to 21 are each used once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.aIGeneratorSelectionViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 0);
      this.enhanceLoadingViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 1);
      this.enhancePreviewViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 2);
      this.generatePhotoViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 3);
      this.generateResultViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 5);
      this.iNAlleDorViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 6);
      this.iNGenerateLoadingViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 7);
      this.inStyleViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 8);
      this.positivePromptViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 9);
      this.resultEnhanceViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 10);
      this.saveSuccessfullyViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 11);
      this.sharedStylesViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 12);
      this.splashViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 13);
      this.textToImageLoadingGenerateViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 14);
      this.usAlleDorViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 15);
      this.usGenerateLoadingViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 16);
      this.usGenerateResultViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 17);
      this.usHomeViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 18);
      this.usResultTextToImageViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 19);
      this.usResultViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 20);
      this.usStyleViewModelProvider = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelComponentImpl, 21);




    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified view-model class names, and Hilt's factory looks up the requested
      // class name here to pick a provider. The raw Provider casts are needed because, under Java
      // generics, a Provider<AIGeneratorSelectionViewModel> is not a Provider<ViewModel>. build()
      // throws IllegalArgumentException if two puts share a key, and each call returns a new map
      // over the same 22 provider fields.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(22).put("com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModel", ((Provider) aIGeneratorSelectionViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel", ((Provider) enhanceLoadingViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel", ((Provider) enhancePreviewViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.ui.generate.GeneratePhotoViewModel", ((Provider) generatePhotoViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel", ((Provider) generateResultViewModelProvider)).put("com.elrino.artimindchatbox.classes.india.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.elrino.artimindchatbox.classes.india.home.art.INAlleDorViewModel", ((Provider) iNAlleDorViewModelProvider)).put("com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingViewModel", ((Provider) iNGenerateLoadingViewModelProvider)).put("com.elrino.artimindchatbox.classes.india.home.style.InStyleViewModel", ((Provider) inStyleViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel", ((Provider) positivePromptViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel", ((Provider) resultEnhanceViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel", ((Provider) saveSuccessfullyViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel", ((Provider) sharedStylesViewModelProvider)).put("com.elrino.artimindchatbox.classes.main.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.text2image.viewmodel.TextToImageLoadingGenerateViewModel", ((Provider) textToImageLoadingGenerateViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorViewModel", ((Provider) usAlleDorViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModel", ((Provider) usGenerateLoadingViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel", ((Provider) usGenerateResultViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel", ((Provider) usHomeViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel", ((Provider) usResultTextToImageViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModel", ((Provider) usResultViewModelProvider)).put("com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel", ((Provider) usStyleViewModelProvider)).build();
    }

    /**
     * No view model here is built with assisted injection.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Dispatches on id to build one view model per get(). It holds these references because the
     * constructor arguments come from the application component and from this view-model
     * component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl appImpl;

      private final ActivityRetainedComponentImpl activityRetainedImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Set at construction and meaningful only from 0 to 21. Any other value is accepted here and
       * fails later, inside get().
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl appImpl,
          ActivityRetainedComponentImpl activityRetainedImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appImpl = appImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked cast to T holds only because each provider field was created in
        // initialize() with the id that matches its declared type.
        switch (id) {
          case 0: // com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModel 
          // Constructor argument order must match the ViewModel's constructor. Here that is
          // imageFileStorageProvider, styleDataSourceProvider, then this component's
          // SavedStateHandle.
          return (T) new AIGeneratorSelectionViewModel(appImpl.imageFileStorageProvider.get(), appImpl.styleDataSourceProvider.get(), viewModelComponentImpl.savedStateHandle);

          case 1: // com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel 
          // Cases 1, 2 and 10 take the same two cached objects, ApiServiceAIRepo and
          // ImageFileStorage, so the enhance loading, preview and result view models work on
          // shared instances. Case 10 adds the SavedStateHandle.
          return (T) new EnhanceLoadingViewModel(appImpl.apiServiceAIRepoProvider.get(), appImpl.imageFileStorageProvider.get());

          case 2: // com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel 
          return (T) new EnhancePreviewViewModel(appImpl.apiServiceAIRepoProvider.get(), appImpl.imageFileStorageProvider.get());

          case 3: // com.elrino.artimindchatbox.classes.main.ui.generate.GeneratePhotoViewModel 
          // All three arguments are cached, so every GeneratePhotoViewModel shares one app.alledor
          // StyleRepository, one NetWorkUseCase and one TaskStatusRepository.
          return (T) new GeneratePhotoViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 4: // com.elrino.artimindchatbox.classes.main.ui.result.GenerateResultViewModel 
          return (T) new GenerateResultViewModel(appImpl.alleDorStyleRepositoryProvider.get());

          case 5: // com.elrino.artimindchatbox.classes.india.home.HomeViewModel 
          // Cases 5 and 6 pass the same arguments in the same order and mix the two
          // StyleRepository types: alleDorStyleRepositoryProvider comes first and
          // style.repository's styleRepositoryProvider third.
          return (T) new HomeViewModel(appImpl.alleDorStyleRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, appImpl.styleRepositoryProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 6: // com.elrino.artimindchatbox.classes.india.home.art.INAlleDorViewModel 
          return (T) new INAlleDorViewModel(appImpl.alleDorStyleRepositoryProvider.get(), viewModelComponentImpl.savedStateHandle, appImpl.styleRepositoryProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 7: // com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingViewModel 
          return (T) new INGenerateLoadingViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get());

          case 8: // com.elrino.artimindchatbox.classes.india.home.style.InStyleViewModel 
          // Cases 8 and 21 take the same pair: the app.alledor style repository, then
          // AppPreferences.
          return (T) new InStyleViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.appPreferencesProvider.get());

          case 9: // com.elrino.artimindchatbox.classes.us.text2image.viewmodel.PositivePromptViewModel 
          // Uses textRepositoryProvider rather than the style repository. Its first get() also
          // builds PromptSettingsDao, and with it the shared AppDatabase.
          return (T) new PositivePromptViewModel(appImpl.textRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 10: // com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel 
          return (T) new ResultEnhanceViewModel(appImpl.apiServiceAIRepoProvider.get(), appImpl.imageFileStorageProvider.get(), viewModelComponentImpl.savedStateHandle);

          case 11: // com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel 
          return (T) new SaveSuccessfullyViewModel(viewModelComponentImpl.savedStateHandle, appImpl.alleDorStyleRepositoryProvider.get());

          case 12: // com.elrino.artimindchatbox.classes.main.ui.bottomsheet.stylelist.SharedStylesViewModel 
          // The one view model with no constructor arguments, so building it touches nothing else
          // in the graph.
          return (T) new SharedStylesViewModel();

          case 13: // com.elrino.artimindchatbox.classes.main.splash.SplashViewModel 
          // The only case that calls createStyleRepository, so each SplashViewModel gets its own
          // FashionRepository, while its other three arguments are the cached shared instances.
          return (T) new SplashViewModel(viewModelComponentImpl.createStyleRepository(), appImpl.alleDorStyleRepositoryProvider.get(), appImpl.textRepositoryProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 14: // com.elrino.artimindchatbox.classes.us.text2image.viewmodel.TextToImageLoadingGenerateViewModel 
          // Takes only the shared NetWorkUseCase, which itself needs no other object.
          return (T) new TextToImageLoadingGenerateViewModel(appImpl.netWorkUseCaseProvider.get());

          case 15: // com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorViewModel 
          // Same dependencies as cases 5 and 6, minus the SavedStateHandle.
          return (T) new UsAlleDorViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.styleRepositoryProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 16: // com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModel 
          return (T) new UsGenerateLoadingViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get());

          case 17: // com.elrino.artimindchatbox.classes.us.result.UsGenerateResultViewModel 
          return (T) new UsGenerateResultViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get());

          case 18: // com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel 
          // Cases 18 and 19 both take textRepositoryProvider and taskStatusRepositoryProvider, so
          // the two view models receive the same instances; the argument order differs between the
          // two constructors.
          return (T) new UsHomeViewModel(appImpl.textRepositoryProvider.get(), appImpl.styleRepositoryProvider.get(), appImpl.taskStatusRepositoryProvider.get());

          case 19: // com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel 
          return (T) new UsResultTextToImageViewModel(viewModelComponentImpl.savedStateHandle, appImpl.taskStatusRepositoryProvider.get(), appImpl.textRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get());

          case 20: // com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModel 
          return (T) new UsResultViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.netWorkUseCaseProvider.get());

          case 21: // com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel 
          return (T) new UsStyleViewModel(appImpl.alleDorStyleRepositoryProvider.get(), appImpl.appPreferencesProvider.get());

          // Reached only if a SwitchingProvider was built with an id outside 0 to 21; the
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One instance for each build() of ActivityRetainedCBuilder. It owns an
  // ActivityRetainedLifecycle and is the parent passed into every activity builder and view-model
  // builder created below it.
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so every call to getActivityRetainedLifecycle on one retained
     * component returns the same lifecycle object, while each retained component has its own.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl appImpl) {
      this.appImpl = appImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call, and every activity component built from it points back
      // to this same retained component.
      return new ActivityCBuilder(appImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is valid. The DoubleCheck wrapper in initialize() makes case 0 run at most once
     * per retained component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl appImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl appImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appImpl = appImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory takes no arguments; caching comes from the DoubleCheck wrapper, not from
          // this call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Keeps a reference to the application component only. The service is not stored, and no
  // service-level objects are provided.
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final ApplicationComponentImpl appImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(ApplicationComponentImpl appImpl, Service serviceParam) {
      this.appImpl = appImpl;


    }
  }

  // One per fragment. Besides building child view components, it holds the fragment inject
  // methods; three of them set members, each with a new AnimationLoader.
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        Fragment fragmentParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory logic, so a fragment's view models come from the
      // same key set, though each call still creates a new factory and a new ViewModelCBuilder.
      return activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call yields a new builder tied to this fragment component, so the views inside the
      // fragment share the fragment's parents.
      return new ViewWithFragmentCBuilder(appImpl, activityRetainedImpl, activityImpl, fragmentComponentImpl);
    }

    /**
     * Empty body: nothing is injected into AlleDorFragment, yet the override is required by
     * FragmentComponent.
     */
    @Override
    public void injectAlleDor(AlleDorFragment alleDorFragment) {
    }

    @Override
    public void injectUsAlleDor(UsAlleDorFragment usAlleDorFragment) {
      // Delegates to the private helper that sets a new AnimationLoader; the helper's return value
      // is ignored here.
      injectUsAlleDorFragment(usAlleDorFragment);
    }

    /**
     * This and the other empty overrides set no members on their fragment. Which injectFragment
     * overload runs depends on the static type of the argument.
     */
    @Override
    public void injectFragment(UsStyleFragment usStyleFragment) {
    }

    @Override
    public void injectFragment(PremiumResultFragment premiumResultFragment) {
    }

    @Override
    public void injectTextToImage(TextToImageFragment textToImageFragment) {
      injectTextToImageFragment(textToImageFragment);
    }

    @Override
    public void injectBannerFragment(BannerFragment bannerFragment) {
    }

    @Override
    public void injectFragment(InTextToImageFragment bottomSheet) {
      // InTextToImageFragment is injected through SubIconHelperMembersInjector rather than through
      // an injector named after its own class, but it still receives a new AnimationLoader like
      // the other two fragments.
      injectBottomSheet(bottomSheet);
    }

    @Override
    public void injectUsBannerFragment(UsBannerFragment usBannerFragment) {
    }

    @Override
    public void injectFragment(UsGenerateResultFragment usGenerateResultFragment) {
    }

    @Override
    public void injectLanguageFragment(LanguageFragment languageFragment) {
    }

    private InTextToImageFragment injectBottomSheet(InTextToImageFragment instance) {
      // A new AnimationLoader is created for each injection, so no two fragments share one.
      SubIconHelperMembersInjector.injectSubIconHelper(instance, new AnimationLoader());
      return instance;
    }

    private TextToImageFragment injectTextToImageFragment(TextToImageFragment instance) {
      TextToImageFragmentMembersInjector.injectAnimationLoader(instance, new AnimationLoader());
      return instance;
    }

    private UsAlleDorFragment injectUsAlleDorFragment(UsAlleDorFragment instance) {
      UsAlleDorFragmentMembersInjector.injectAnimationLoader(instance, new AnimationLoader());
      return instance;
    }
  }

  // One per activity. It supplies the view-model factory, the fragment and view builders, and the
  // activity inject methods; only HomeActivity and UsHomeActivity get members set.
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final ApplicationComponentImpl appImpl;

    private final ActivityRetainedComponentImpl activityRetainedImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponentImpl appImpl,
        ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
      this.appImpl = appImpl;
      this.activityRetainedImpl = activityRetainedImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the full key set with a new ViewModelCBuilder. Hilt uses the keys to decide whether
      // a requested view model is built through this graph, and then builds one
      // ViewModelComponentImpl for each view model it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appImpl, activityRetainedImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call, since a builder holds the SavedStateHandle of a single view
      // model.
      return new ViewModelCBuilder(appImpl, activityRetainedImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built here receive this activity component, which is how FragmentComponentImpl
      // can hand getHiltInternalFactoryFactory back to it.
      return new FragmentCBuilder(appImpl, activityRetainedImpl, activityComponentImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(appImpl, activityRetainedImpl, activityComponentImpl);
    }

    /**
     * Like the other empty inject overrides below, this sets nothing on the activity.
     */
    @Override
    public void injectEnhanceLoadingActivity(EnhanceLoadingActivity enhanceLoadingActivity) {
    }

    @Override
    public void injectEnhancePreviewActivity(EnhancePreviewActivity enhancePreviewActivity) {
    }

    @Override
    public void injectEnhanceResultActivity(EnhanceResultActivity enhanceResultActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void inject(
        LanguageFirstOpenActivity languageFirstOpenActivity) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
    }

    @Override
    public void inject(
        InResultVideoUnavailableActivity inResultVideoUnavailableActivity) {
    }

    @Override
    public void injectActivity(
        AIGeneratorSelectionActivity aIGeneratorSelectionActivity) {
    }

    @Override
    public void inject(SaveSuccessfullyActivity saveSuccessfullyActivity) {
    }

    @Override
    public void injectLoadingActivity(
        TextToImageLoadingActivity textToImageLoadingActivity) {
    }

    @Override
    public void inject(
        SaveSuccessTextToImageActivity saveSuccessTextToImageActivity) {
    }

    @Override
    public void injectActivity(UsHomeActivity usHomeActivity) {
      // Sets the TaskStatusRepository on the activity through the private helper below.
      injectUsHomeActivity(usHomeActivity);
    }

    @Override
    public void injectActivity(
        UsGenerateResultActivity usGenerateResultActivity) {
    }

    @Override
    public void inject(
        INGenerateLoadingActivity iNGenerateLoadingActivity) {
    }

    @Override
    public void injectHome(HomeActivity homeActivity) {
      // Delegates to injectHomeActivity, which sets a new AnimationLoader.
      injectHomeActivity(homeActivity);
    }

    @Override
    public void injectActivity(
        UsGenerateLoadingActivity usGenerateLoadingActivity) {
    }

    @Override
    public void injectResultActivity(
        UsTextToImageResultActivity usTextToImageResultActivity) {
    }

    @Override
    public void injectActivity(
        UsGeneratePremiumResultActivity usGeneratePremiumResultActivity) {
    }

    @Override
    public void inject(
        INAIGeneratorSelectionActivity iNAIGeneratorSelectionActivity) {
    }

    @Override
    public void inject(
        INSaveSuccessfullyActivity iNSaveSuccessfullyActivity) {
    }

    @Override
    public void injectActivity(UsResultActivity usResultActivity) {
    }

    @Override
    public void inject(
        INGenerateResultActivity iNGenerateResultActivity) {
    }

    @Override
    public void injectINGeneratePhotoActivity(INGeneratePhotoActivity iNGeneratePhotoActivity) {
    }

    @Override
    public void injectActivity(
        UsGeneratePhotoActivity usGeneratePhotoActivity) {
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Holds 22 keys, one for each entry of ViewModelComponentImpl's map and listed in the same
      // order. Hilt checks a requested class name against this set before looking in that map, so
      // each key must equal one of the map's class-name strings. ImmutableSet.of drops duplicates
      // without error, so if two key factories returned the same string the set would hold fewer
      // than 22 keys.
      return ImmutableSet.<String>of(AIGeneratorSelectionViewModelKeyFactory.provideViewModelKey(), EnhanceLoadingViewModelKeyFactory.getEnhanceLoadingKey(), EnhancePreviewViewModelKeyFactory.getEnhancePreviewKey(), GeneratePhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GenerateResultViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), INAlleDorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoadingViewModelKeyFactory.provideKey(), InStyleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PositivePromptViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResultEnhanceViewModelKeyFactory.getResultEnhanceKey(), SaveSuccessfullyViewModelKeyFactory.provideViewModelKey(), SharedStylesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModelKeyFactory.provideViewModelKey(), TextToImageLoadingGenerateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UsAlleDorViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UsGenerateLoadingViewModelKeyFactory.createViewModelKey(), UsGenerateResultViewModelKeyFactory.createViewModelKey(), UsHomeViewModelKeyFactory.provideViewModelKey(), ViewModelKeyFactory.provideViewModelKey(), UsResultViewModelKeyFactory.createViewModelKey(), UsStyleViewModelKeyFactory.provideViewModelKey());
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // A new AnimationLoader for each activity instance, as the fragments also receive.
      HomeActivityMembersInjector.injectAnimationLoader(instance, new AnimationLoader());
      return instance;
    }

    private UsHomeActivity injectUsHomeActivity(UsHomeActivity instance) {
      // injectDataStore receives the cached TaskStatusRepository from
      // taskStatusRepositoryProvider. It is the same instance the ViewModels receive.
      UsHomeActivityMembersInjector.injectDataStore(instance, appImpl.taskStatusRepositoryProvider.get());
      return instance;
    }
  }

  // Root of the tree, created by Builder.build(). It holds every app-wide object behind a
  // DoubleCheck-wrapped provider and hands itself to the retained and service builders.
  private static final class ApplicationComponentImpl extends ApplicationComponent {
    /**
     * Source of the Context used by cases 1, 2 and 3 and of the Application used by case 8 in
     * SwitchingProvider.get().
     */
    private final ApplicationContextModule appModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Each provider field below is assigned once in initialize() and caches its first result. The
     * SwitchingProvider ids do not follow the order in which the fields are declared, so match
     * each field to its case by id, not by position.
     */
    private Provider<DataStore<Preferences>> dataStoreProvider;

    private Provider<TaskStatusRepository> taskStatusRepositoryProvider;

    private Provider<ImageFileStorage> imageFileStorageProvider;

    private Provider<StyleDataSource> styleDataSourceProvider;

    private Provider<ApiServiceAIRepo> apiServiceAIRepoProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<CategoryArtDao> categoryArtDaoProvider;

    private Provider<StyleRepository> styleRepositoryProvider;

    private Provider<StyleArtDao> styleArtDaoProvider;

    private Provider<NotificationStyleDao> notificationStyleDaoProvider;

    private Provider<NetWorkUseCase> netWorkUseCaseProvider;

    private Provider<AiImageApi> apiServiceProvider;

    /**
     * Written with its full name because the simple name StyleRepository already refers to
     * style.repository.StyleRepository, the type of styleRepositoryProvider; the two are different
     * types.
     */
    private Provider<app.alledor.repository.StyleRepository> alleDorStyleRepositoryProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<PromptSettingsDao> promptSettingsDaoProvider;

    private Provider<TextToImageRepository> textRepositoryProvider;

    private Provider<BulkInsertDao> bulkInsertDaoProvider;

    private ApplicationComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      // Provider setup must finish inside the constructor, because every child component and
      // view-model provider reads these fields through appImpl.
      initialize(appModuleParam);

    }

    /**
     * Assignment order matters less than it looks. SwitchingProvider reads sibling fields only
     * inside get(), and DoubleCheck delays that call until first use, so every field is set before
     * any provider runs, as long as no get() happens during initialize().
     */
    private void initialize(final ApplicationContextModule appModuleParam) {
      // Id 1 goes to the DataStore. taskStatusRepositoryProvider (id 0) depends on it, yet is
      // assigned after it, which is harmless for the reason above.
      this.dataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(applicationComponentImpl, 1));
      this.taskStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TaskStatusRepository>(applicationComponentImpl, 0));
      this.imageFileStorageProvider = DoubleCheck.provider(new SwitchingProvider<ImageFileStorage>(applicationComponentImpl, 2));
      this.styleDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<StyleDataSource>(applicationComponentImpl, 3));
      // apiServiceProvider (id 5) is assigned before apiServiceAIRepoProvider (id 4), which reads
      // it. As with the DataStore pair, the lazy get() would make the opposite order work too.
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AiImageApi>(applicationComponentImpl, 5));
      this.apiServiceAIRepoProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceAIRepo>(applicationComponentImpl, 4));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(applicationComponentImpl, 8));
      this.categoryArtDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryArtDao>(applicationComponentImpl, 7));
      this.styleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StyleRepository>(applicationComponentImpl, 9));
      this.styleArtDaoProvider = DoubleCheck.provider(new SwitchingProvider<StyleArtDao>(applicationComponentImpl, 10));
      this.notificationStyleDaoProvider = DoubleCheck.provider(new SwitchingProvider<NotificationStyleDao>(applicationComponentImpl, 11));
      this.netWorkUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<NetWorkUseCase>(applicationComponentImpl, 12));
      // Example of lazy fan-out. The first get() here builds, once each, AppDatabase,
      // CategoryArtDao, StyleRepository, StyleArtDao, NotificationStyleDao, NetWorkUseCase, the
      // DataStore and TaskStatusRepository. Later calls return the cached result.
      this.alleDorStyleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.alledor.repository.StyleRepository>(applicationComponentImpl, 6));
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(applicationComponentImpl, 13));
      this.promptSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromptSettingsDao>(applicationComponentImpl, 15));
      this.textRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TextToImageRepository>(applicationComponentImpl, 14));
      this.bulkInsertDaoProvider = DoubleCheck.provider(new SwitchingProvider<BulkInsertDao>(applicationComponentImpl, 16));
    }

    /**
     * Sets no members on App.
     */
    @Override
    public void injectApp(App app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component with its own ActivityRetainedLifecycle, and all
      // of them share this component's cached objects.
      return new ActivityRetainedCBuilder(applicationComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder, and the services built from it share this component's
      // cached objects.
      return new ServiceCBuilder(applicationComponentImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Nothing contributes to this set, so it is empty.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Builds each app-wide object by id. Because every instance is wrapped in DoubleCheck in
     * initialize(), each case runs at most once per component, and DoubleCheck's locking keeps two
     * threads making the first call at the same time from running it twice.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // prefs.TaskStatusRepository 
          // Reads the DataStore through its cached provider, so this repository and any other user
          // share one DataStore.
          return (T) PreferencesRepositoryFactory.providePreferencesRepository(applicationComponentImpl.dataStoreProvider.get());

          case 1: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The DataStore is built from the module's Context; DoubleCheck lets this case run only
          // once, so provideContext is also reached only once here.
          return (T) PreferencesDataStoreFactory.provideAppDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule));

          case 2: // app.alledor.repository.ImageFileStorage 
          // The ImageFileStorage object is produced by ApiServiceFactory.provideApiService from
          // the module's Context.
          return (T) ApiServiceFactory.provideApiService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule));

          case 3: // datasource.StyleDataSource 
          // The StyleDataSource object comes from AnalyticsTrackerFactory.provideAnalyticsTracker,
          // again with the module's Context.
          return (T) AnalyticsTrackerFactory.provideAnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.appModule));

          case 4: // app.ai.network.ApiServiceAIRepo 
          // Depends on case 5 through apiServiceProvider. The AiImageApi is cached and shared
          // with any other user.
          return (T) ApiServiceProviderFactory.provideApiServiceProvider(applicationComponentImpl.apiServiceProvider.get());

          case 5: // app.ai.network.AiImageApi 
          // No inputs; the AiImageApi is created once and then reused by case 4.
          return (T) ApiConfigFactory.provideApiConfig();

          case 6: // app.alledor.repository.StyleRepository 
          // Six inputs in a fixed order: CategoryArtDao, the style.repository StyleRepository,
          // StyleArtDao, NotificationStyleDao, NetWorkUseCase and TaskStatusRepository. This order
          // must match the parameters of provideChatRepository.
          return (T) ChatRepositoryFactory.provideChatRepository(applicationComponentImpl.categoryArtDaoProvider.get(), applicationComponentImpl.styleRepositoryProvider.get(), applicationComponentImpl.styleArtDaoProvider.get(), applicationComponentImpl.notificationStyleDaoProvider.get(), applicationComponentImpl.netWorkUseCaseProvider.get(), applicationComponentImpl.taskStatusRepositoryProvider.get());

          case 7: // app.prompt.CategoryArtDao 
          // Cases 7, 10, 11, 15 and 16 each pass the one cached AppDatabase to a DAO factory, so
          // all five DAOs come from the same database object.
          return (T) HistoryDaoFactory.provideHistoryDao(applicationComponentImpl.appDatabaseProvider.get());

          case 8: // com.elrino.artimindchatbox.data.database.AppDatabase 
          // Takes the Application rather than the plain Context that cases 1 to 3 use.
          return (T) AppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.appModule));

          case 9: // style.repository.StyleRepository 
          // Needs no inputs. The instance is shared by case 6 and by view models 5, 6, 15 and 18.
          return (T) AppPreferencesManagerFactory.provideAppPreferencesManager();

          case 10: // app.prompt.StyleArtDao 
          return (T) CreditDaoFactory.provideCreditDao(applicationComponentImpl.appDatabaseProvider.get());

          case 11: // app.prompt.NotificationStyleDao 
          return (T) SettingsDaoFactory.provideSettingsDao(applicationComponentImpl.appDatabaseProvider.get());

          case 12: // app.ai.network.NetWorkUseCase 
          // NetWorkUseCase has no inputs, yet it is passed on to cases 6 and 14, to
          // createStyleRepository and to several view models.
          return (T) NetworkClientFactory.provideNetworkClient();

          case 13: // app.ads.reward.AppPreferences 
          // No inputs; the AppPreferences instance is given only to view models 8 and 21.
          return (T) RemoteConfigServiceFactory.provideRemoteConfigService();

          case 14: // app.alledor.repository.TextToImageRepository 
          // Shares the cached NetWorkUseCase and TaskStatusRepository with case 6, and adds the
          // PromptSettingsDao from case 15.
          return (T) TemplateRepositoryFactory.provideTemplateRepository(applicationComponentImpl.promptSettingsDaoProvider.get(), applicationComponentImpl.netWorkUseCaseProvider.get(), applicationComponentImpl.taskStatusRepositoryProvider.get());

          case 15: // app.prompt.PromptSettingsDao 
          return (T) TemplateDaoFactory.provideTemplateDao(applicationComponentImpl.appDatabaseProvider.get());

          case 16: // app.prompt.BulkInsertDao 
          // BulkInsertDao is read only by createStyleRepository, so it is first built when the
          // first SplashViewModel is created.
          return (T) ImageDaoFactory.provideImageDao(applicationComponentImpl.appDatabaseProvider.get());

          // initialize() uses each id from 0 to 16 exactly once, so this is reached only if a
          // SwitchingProvider is built with another id, and then only when get() runs.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
