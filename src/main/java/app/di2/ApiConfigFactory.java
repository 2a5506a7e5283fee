/*
 * Supplies an AiImageApi from AppProvidersModule.provideApiService, which takes no inputs; every
 * get() calls the module again, and a null result throws instead of being returned.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ai.network.AiImageApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiConfigFactory implements Factory<AiImageApi> {
  @Override
  public AiImageApi get() {
    return provideApiConfig();
  }

  public static AiImageApi provideApiConfig() {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideApiService());
  }
}
