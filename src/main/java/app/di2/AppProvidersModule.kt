/*
 * Registers Hilt provider methods in the singleton component that build the app's repositories,
 * network API and use case, so each is created at most once per application and shared by every
 * injection site. The AlleDor and text-to-image repositories both take the NetWorkUseCase supplied
 * here and the TaskStatusRepository drawn from elsewhere in the graph. ApiServiceAIRepo wraps the
 * AiImageApi obtained from ApiClient. Dagger works out the construction order from the parameter
 * lists, so no call order has to be kept by hand.
 */
package app.di2

import android.content.Context
import app.alledor.repository.AlleDorRepository
import app.alledor.repository.ImageFileStorage
import app.alledor.repository.LocalFileRepository
import app.alledor.repository.StyleRepository
import app.alledor.repository.TextToImageRepository
import app.ai.network.AiImageApi
import app.ai.network.ApiClient
import app.ai.network.ApiServiceAIRepo
import app.ai.network.NetWorkUseCase
import style.repository.StyleRepository as DataManager
import datasource.StyleDataSource
import app.photopicker.PhotoPickerRepository
import app.prompt.CategoryArtDao
import app.prompt.NotificationStyleDao
import app.prompt.PromptSettingsDao
import app.prompt.StyleArtDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import prefs.TaskStatusRepository

@Module
@InstallIn(SingletonComponent::class)
object AppProvidersModule {

    /**
     * StyleRepository is bound to AlleDorRepository, and DataManager is passed in as its dataManager.
     */
    @Singleton
    @Provides
    fun provideAlleDorRepository(
        categoryAlleDorDao: CategoryArtDao,
        dataManager: DataManager,
        styleAlleDorDao: StyleArtDao,
        notificationStyleDao: NotificationStyleDao,
        useCase: NetWorkUseCase,
        dataStore: TaskStatusRepository
    ): StyleRepository = AlleDorRepository(
        categoryAlleDorDao = categoryAlleDorDao,
        dataManager = dataManager,
        styleAlleDorDao = styleAlleDorDao,
        notificationStyleDao = notificationStyleDao,
        useCase = useCase,
        statusReporter = dataStore
    )

    @Singleton
    @Provides
    fun provideApiService(): AiImageApi = ApiClient.apiService

    /**
     * Binds the ImageFileStorage interface to LocalFileRepository, built with the application
     * context so the singleton holds no activity.
     */
    @Singleton
    @Provides
    fun provideLocalDataSource(@ApplicationContext context: Context): ImageFileStorage =
        LocalFileRepository(
            context = context
        )

    /**
     * This returns the NetWorkUseCase that getInstance() holds, so injected and direct users get
     * the same reference.
     */
    @Singleton
    @Provides
    fun provideAiUseCase(): NetWorkUseCase = NetWorkUseCase.getInstance()

    /**
     * Despite the method name, this binds StyleDataSource to PhotoPickerRepository, again built
     * with the application context.
     */
    @Singleton
    @Provides
    fun provideConfigHelper(
        @ApplicationContext context: Context,
    ): StyleDataSource =
        PhotoPickerRepository(
            context = context
        )

    /**
     * Wraps the AiImageApi singleton from provideApiService, so changing that provider changes
     * what this repository calls.
     */
    @Singleton
    @Provides
    fun provideApiRepository(
        apiServiceAI: AiImageApi
    ): ApiServiceAIRepo = ApiServiceAIRepo(
        apiService = apiServiceAI
    )

    /**
     * This receives the same singleton NetWorkUseCase and TaskStatusRepository instances that
     * AlleDorRepository gets.
     */
    @Provides
    @Singleton
    fun provideTextToImageRepository(
        textToImageDao: PromptSettingsDao,
        useCase: NetWorkUseCase,
        dataStore: TaskStatusRepository
    ): TextToImageRepository = TextToImageRepository(
        textToImageDao,
        useCase,
        dataStore
    )
}
