/*
 * Defines the Room database over ten entity tables and hands out one shared instance through
 * getInstance, from which callers obtain the five DAOs. The schema is at version 4, with Room
 * generating the 3-to-4 migration. MapConverters is registered on the database for column type
 * conversion.
 */
package com.elrino.artimindchatbox.data.database

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.MapConverters
import app.prompt.BulkInsertDao
import app.prompt.CategoryArtDao
import app.prompt.NotificationStyleDao
import app.prompt.PromptSettingsDao
import app.prompt.StyleArtDao
import app.style.AdvancedSettingsEntity
import app.style.AiAvatarEntity
import app.style.CategoryArtEntity
import app.style.FashionCategoryEntity
import app.style.FashionStyleEntity
import app.style.HistoryPromptEntity
import app.style.InspirationCategoryEntity
import app.style.InspirationStyleEntity
import app.style.NotificationStyleEntity
import app.style.StyleArtEntity

@Database(
    entities = [
        AiAvatarEntity::class,
        AdvancedSettingsEntity::class,
        HistoryPromptEntity::class,
        StyleArtEntity::class,
        CategoryArtEntity::class,
        FashionStyleEntity::class,
        InspirationCategoryEntity::class,
        InspirationStyleEntity::class,
        FashionCategoryEntity::class,
        NotificationStyleEntity::class
    ],
    version = 4, autoMigrations = [AutoMigration(from = 3, to = 4)],
    exportSchema = true
)
@TypeConverters(MapConverters::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * A null context works only once an instance exists. If none has been built yet, nothing
         * is created and the !! below throws NullPointerException.
         */
        fun getInstance(context: Context?): AppDatabase {
            if (instance == null) {
                // The check is repeated inside the lock, so only the first caller builds.
                synchronized(AppDatabase::class) {
                    if (instance == null && context != null) {
                        // Stored as the file wavy.db in the app's database directory; changing the
                        // name opens a different file.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "wavy.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }

    abstract fun getStyleArtDao(): StyleArtDao
    abstract fun getCategoryArtDao(): CategoryArtDao
    abstract fun getBulkInsertDao(): BulkInsertDao
    abstract fun getNotificationStyleDao(): NotificationStyleDao
    abstract fun getPromptSettingsDao(): PromptSettingsDao

}
