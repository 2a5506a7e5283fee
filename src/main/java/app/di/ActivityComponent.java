package app.di;

import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity_GeneratedInjector;
import com.elrino.artimindchatbox.classes.india.home.HomeActivity_GeneratedInjector;
import com.elrino.artimindchatbox.classes.india.loading.LoadingActivityEntryPoint;
import com.elrino.artimindchatbox.classes.india.result.ResultActivityEntryPoint;
import com.elrino.artimindchatbox.classes.india.result.ResultVideoUnavailableEntryPoint;
import com.elrino.artimindchatbox.classes.india.savesuccess.SaveSuccessEntryPoint;
import com.elrino.artimindchatbox.classes.india.selectphoto.SelectPhotoEntryPoint;
import com.elrino.artimindchatbox.classes.main.MainActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultEntryPoint;
import com.elrino.artimindchatbox.classes.main.language.firstopen.LanguageFirstOpenActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.splash.SplashActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingInjector;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultInjector;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultInjector;
import com.elrino.artimindchatbox.classes.us.result.premium.PremiumResultActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultActivityEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per activity. Each activity's Hilt base casts it to that activity's entry point to inject
 * it, and asks it for the view model factory and the fragment and view component builders.
 */
@ActivityScoped
public abstract class ActivityComponent implements EnhanceLoadingEntryPoint,
    EnhancePreviewEntryPoint,
    EnhanceResultEntryPoint,
    MainActivityEntryPoint,
    LanguageFirstOpenActivityEntryPoint,
    SplashActivityEntryPoint,
    ResultVideoUnavailableEntryPoint,
    AIGeneratorSelectionActivityEntryPoint,
    SaveSuccessfullyActivityEntryPoint,
    TextToImageLoadingActivityEntryPoint,
    SaveSuccessTextToImageActivityEntryPoint,
    UsHomeActivityEntryPoint,
    UsGenerateResultInjector,
    LoadingActivityEntryPoint,
    HomeActivity_GeneratedInjector,
    UsGenerateLoadingInjector,
    UsTextToImageResultActivityEntryPoint,
    PremiumResultActivityEntryPoint,
    SelectPhotoEntryPoint,
    SaveSuccessEntryPoint,
    UsResultInjector,
    ResultActivityEntryPoint,
    INGeneratePhotoActivity_GeneratedInjector,
    UsGeneratePhotoActivityEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}
