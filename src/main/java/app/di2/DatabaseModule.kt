/*
 * Builds one Room AppDatabase for the application and exposes each of its DAOs as a singleton, so
 * every injected DAO works against the same database file.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import app.prompt.BulkInsertDao
import app.prompt.CategoryArtDao
import app.prompt.NotificationStyleDao
import app.prompt.PromptSettingsDao
import app.prompt.StyleArtDao
import com.elrino.artimindchatbox.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The database file is named wavy.db; fallbackToDestructiveMigration makes Room drop and
     * recreate the tables when a schema version change has no migration, so stored rows are lost
     * on such an upgrade.
     */
    @Singleton
    @Provides
    fun provideDatabase(
        application: Application
    ): AppDatabase = Room
        .databaseBuilder(
            application,
            AppDatabase::class.java,
            "wavy.db"
        )
        .fallbackToDestructiveMigration()
        .build()

    @Singleton
    @Provides
    fun provideCategoryAlleDorDao(database: AppDatabase): CategoryArtDao =
        database.getCategoryArtDao()

    /**
     * The method name mentions AlleDor, but it provides the BulkInsertDao.
     */
    @Singleton
    @Provides
    fun provideAlleDorDao(database: AppDatabase): BulkInsertDao =
        database.getBulkInsertDao()

    @Singleton
    @Provides
    fun provideNotificationStyleDao(database: AppDatabase): NotificationStyleDao =
        database.getNotificationStyleDao()

    @Singleton
    @Provides
    fun provideStyleAlleDorDao(database: AppDatabase): StyleArtDao =
        database.getStyleArtDao()

    @Singleton
    @Provides
    fun provideTextToImageDao(database: AppDatabase): PromptSettingsDao =
        database.getPromptSettingsDao()
}
