/*
 * Supplies the Preferences DataStore by passing a Context to AppModule.provideDataStore. The
 * qualifier metadata names AppDataStore, the same qualifier PreferencesRepositoryFactory lists for
 * its DataStore input, and also ApplicationContext. The Context is read from its provider only
 * when get() runs.
 */
package app.di2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.elrino.artimindchatbox.di.qualifier.AppDataStore",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class PreferencesDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> context;

  public PreferencesDataStoreFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideAppDataStore(context.get());
  }

  public static DataStore<Preferences> provideAppDataStore(Context context) {
    // A null DataStore throws here, so TaskStatusRepository is never built on top of a missing
    // store.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataStore(context));
  }
}
