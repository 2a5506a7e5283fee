package app.di;

import com.elrino.artimindchatbox.classes.main.language.LanguageFragment_GeneratedInjector;
import com.elrino.artimindchatbox.classes.us.home.UsHomeFragmentEntryPoint;
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment_GeneratedInjector;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultFragmentInjector;
import com.elrino.artimindchatbox.classes.us.result.premium.PremiumResultFragmentEntryPoint;
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment_GeneratedInjector;

import app.alledor.AlleDorFragment_GeneratedInjector;
import app.banner.BannerFragment_GeneratedInjector;
import app.texttoimage.FragmentInjector;
import us.jalbeno.UsBannerFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment, under its activity's component; fragments share the activity's view model
 * factory.
 */
@FragmentScoped
public abstract class FragmentComponent implements AlleDorFragment_GeneratedInjector,
    UsAlleDorFragment_GeneratedInjector,
    UsHomeFragmentEntryPoint,
    PremiumResultFragmentEntryPoint,
    TextToImageFragment_GeneratedInjector,
    BannerFragment_GeneratedInjector,
    FragmentInjector,
    UsBannerFragment_GeneratedInjector,
    UsGenerateResultFragmentInjector,
    LanguageFragment_GeneratedInjector,
    dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
