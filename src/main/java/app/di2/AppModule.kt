/*
 * Supplies app-wide bindings to Hilt's singleton component. These are one preferences DataStore, a
 * task status repository built over that DataStore, and the style repository and app preferences
 * taken from their own static accessors. The DataStore and the task repository are built once. The
 * other two are fetched from their accessors on each injection.
 */
package app.di2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.ads.reward.AppPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import prefs.TaskStatusRepository
import prefs.TaskStatusStore
import style.repository.StyleRepository

/**
 * App-wide bindings that PreferencesDataStoreFactory, PreferencesRepositoryFactory,
 * AppPreferencesManagerFactory and RemoteConfigServiceFactory read.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * One preferences file for the whole app; DataStore allows a single instance per file.
     */
    @Singleton
    @Provides
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create {
            // The file name fixes where the preferences live; a different name starts from an
            // empty store and leaves the old file unread.
            context.preferencesDataStoreFile("app_preferences")
        }

    @Singleton
    @Provides
    fun provideTaskStatusRepository(dataStore: DataStore<Preferences>): TaskStatusRepository =
        TaskStatusStore(dataStore)

    /**
     * Unscoped, so each injection calls StyleRepository.get() again; any sharing rests on that
     * accessor.
     */
    @Provides
    fun provideStyleRepository(): StyleRepository = StyleRepository.get()

    @Provides
    fun provideAppPreferences(): AppPreferences = AppPreferences.getInstance()
}
