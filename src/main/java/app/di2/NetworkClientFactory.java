/*
 * Supplies the NetWorkUseCase from AppProvidersModule.provideAiUseCase with no inputs.
 * ChatRepositoryFactory and TemplateRepositoryFactory both take this type, and a null module
 * result throws.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ai.network.NetWorkUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkClientFactory implements Factory<NetWorkUseCase> {
  @Override
  public NetWorkUseCase get() {
    return provideNetworkClient();
  }

  public static NetWorkUseCase provideNetworkClient() {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.INSTANCE.provideAiUseCase());
  }
}
