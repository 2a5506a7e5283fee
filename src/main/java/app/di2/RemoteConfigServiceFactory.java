/*
 * Supplies AppPreferences from AppModule.provideAppPreferences, which takes no inputs. get() and
 * the static method both go to the module each time, so any single shared instance has to come
 * from the scope around this factory, and a null result throws.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ads.reward.AppPreferences;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigServiceFactory implements Factory<AppPreferences> {
  @Override
  public AppPreferences get() {
    return provideRemoteConfigService();
  }

  public static AppPreferences provideRemoteConfigService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppPreferences());
  }
}
