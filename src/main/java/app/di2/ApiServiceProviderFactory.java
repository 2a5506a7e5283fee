/*
 * Builds an ApiServiceAIRepo by passing an AiImageApi to AppProvidersModule.provideApiRepository.
 * The AiImageApi comes from its own provider, such as ApiConfigFactory, on each get(). Whether two
 * repositories share one API object depends on how that provider is scoped.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.ai.network.ApiServiceAIRepo;
import app.ai.network.AiImageApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiServiceProviderFactory implements Factory<ApiServiceAIRepo> {
  private final Provider<AiImageApi> apiService;

  public ApiServiceProviderFactory(Provider<AiImageApi> apiService) {
    this.apiService = apiService;
  }

  @Override
  public ApiServiceAIRepo get() {
    return provideApiServiceProvider(apiService.get());
  }

  public static ApiServiceAIRepo provideApiServiceProvider(AiImageApi apiService) {
    // checkNotNullFromProvides turns a null repository from the module into an exception.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideApiRepository(apiService));
  }
}
