/*
 * Supplies the style.repository.StyleRepository from AppModule.provideStyleRepository, which takes
 * no arguments. ChatRepositoryFactory takes this type as an input; each get() calls the module
 * again and throws on a null result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import style.repository.StyleRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppPreferencesManagerFactory implements Factory<StyleRepository> {
  @Override
  public StyleRepository get() {
    return provideAppPreferencesManager();
  }

  public static StyleRepository provideAppPreferencesManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStyleRepository());
  }
}
