/*
 * Builds the TaskStatusRepository by passing the AppDataStore-qualified Preferences DataStore to
 * AppModule.provideTaskStatusRepository. The DataStore is taken from its provider on each get().
 * ChatRepositoryFactory and TemplateRepositoryFactory both take the repository this returns.
 */
package app.di2;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import prefs.TaskStatusRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.elrino.artimindchatbox.di.qualifier.AppDataStore")
@DaggerGenerated
public final class PreferencesRepositoryFactory implements Factory<TaskStatusRepository> {
  /**
   * The class metadata names the AppDataStore qualifier, which matches the output of
   * PreferencesDataStoreFactory.
   */
  private final Provider<DataStore<Preferences>> dataStore;

  public PreferencesRepositoryFactory(Provider<DataStore<Preferences>> dataStore) {
    this.dataStore = dataStore;
  }

  @Override
  public TaskStatusRepository get() {
    return providePreferencesRepository(dataStore.get());
  }

  public static TaskStatusRepository providePreferencesRepository(DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTaskStatusRepository(dataStore));
  }
}
