/*
 * Builds a StyleRepository backed by AlleDorRepository, taking its three DAOs from the AppDatabase
 * for the application context and sharing the DataManager and NetWorkUseCase instances.
 */
package app.alledor.repository

import android.content.Context
import app.ai.network.NetWorkUseCase
import com.elrino.artimindchatbox.data.database.AppDatabase
import style.repository.StyleRepository as DataManager

fun Context.createRepository(): StyleRepository {
    val appContext = applicationContext
    val appDatabase = AppDatabase.getInstance(appContext)
    return AlleDorRepository(
        categoryAlleDorDao = appDatabase.getCategoryArtDao(),
        dataManager = DataManager.get(),
        styleAlleDorDao = appDatabase.getStyleArtDao(),
        useCase = NetWorkUseCase.getInstance(),
        notificationStyleDao = appDatabase.getNotificationStyleDao()
    )
}
