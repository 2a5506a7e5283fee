package app.alledor.repository

import android.content.Context
import app.ai.network.NetWorkUseCase
import com.elrino.artimindchatbox.data.database.AppDatabase

/**
 * Only the application context is passed on, so the repository never holds a shorter-lived caller
 * context. Each call builds a new repository.
 */
fun Context.createRepository(): StyleRepository {
    val appContext = applicationContext
    val appDatabase = AppDatabase.getInstance(appContext)
    return AlleDorRepository(
        categoryArtDao = appDatabase.categoryArtDao,
        remoteConfigHandler = RemoteConfigHandler.getInstance(),
        styleArtDao = appDatabase.styleArtDao,
        useCaseImpl = NetWorkUseCase.getInstance(),
        notificationStyleDao = appDatabase.notificationStyleDao
    )
}
