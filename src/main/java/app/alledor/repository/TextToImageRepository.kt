/*
 * Keeps prompt history, advanced settings and inspiration categories and styles in a local DAO,
 * and refreshes the inspiration data from the network. Reads come back as Flows moved to
 * Dispatchers.IO, and writes are suspend functions that switch to IO. A refresh sets the dataStore
 * status to PROCESSING and runs two category requests in parallel. handleCategoryResult then
 * replaces the cached categories and styles and sets the final status. cacheCategoryStyles
 * replaces ModelStore.models with models built from the second response.
 */
package app.alledor.repository

import app.ads.reward.AppPreferences
import app.ai.ModelStore
import aimodel.AiModel
import app.ai.network.ApiResult
import app.ai.network.NetWorkUseCase
import app.mapper.CategoryMapper
import app.prompt.PromptSettingsDao
import app.prompt2.HistoryPromptModel
import app.prompt2.toHistoryPromptModel
import app.prompt2.toPair
import app.style.AdvancedSettingsEntity
import app.style.toInspirationCategoryEntity
import app.style.toInspirationStyleModel
import app.style.toStyleCategory
import com.elrino.aiservice.model.BaseResponse
import com.elrino.aiservice.model.CategoryResponse
import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import com.elrino.artimindchatbox.data.model.toEntity
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.TaskStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import prefs.TaskStatusRepository

class TextToImageRepository @Inject constructor(
    private val textToImageDao: PromptSettingsDao,
    private val useCase: NetWorkUseCase,
    private val dataStore: TaskStatusRepository
) {
    suspend fun deletePrompt(text: String) {
        withContext(Dispatchers.IO) {
            textToImageDao.deletePromptByText(text)
        }
    }

    suspend fun deletePrompt(model: HistoryPromptModel) {
        withContext(Dispatchers.IO) {
            textToImageDao.deletePrompt(model.toPair())
        }
    }

    fun getAllHistoryPrompts(): Flow<List<HistoryPromptModel>> {
        // distinctUntilChanged runs before mapping, so a raw list equal to the previous one is
        // dropped before it is converted.
        return textToImageDao.getPromptHistory().distinctUntilChanged()
            .map { list -> list.map { it.toHistoryPromptModel() } }.flowOn(
                Dispatchers.IO
            )
    }

    fun getAllSettings(): Flow<List<AdvancedSettingsEntity>> {
        return textToImageDao.getAdvancedSettings().flowOn(Dispatchers.IO)
    }

    /**
     * The default category id is read from AppPreferences at each call that omits it.
     */
    suspend fun getInspirationCategoryFromApi(
        categoryId: String = AppPreferences.getInstance().getSegmentTtom()
    ) {
        withContext(Dispatchers.IO) {
            // Only handleCategoryResult moves the status on from PROCESSING, to COMPLETED or
            // ERROR; cacheCategoryStyles never changes it.
            dataStore.setT2mStatus(TaskStatus.PROCESSING)
            // Both requests run in parallel; the second one supplies the model list.
            val inspirationDeferred = async { useCase.fetchCategoryList(categoryId) }
            val settingModelsDeferred = async { useCase.fetchCategoryItems(categoryId) }
            // Both results are awaited before either is handled, so the slower request delays all
            // cache and model updates.
            val inspirationResult = inspirationDeferred.await()
            val settingModelsResult = settingModelsDeferred.await()
            // The status depends only on the first result; a failed second result leaves the
            // status unchanged.
            handleCategoryResult(inspirationResult)
            cacheCategoryStyles(settingModelsResult)
        }
    }

    fun getInspirationCategoryStyle(): Flow<List<StyleCategory>> {
        // Here distinctUntilChanged runs after mapping, so it compares the converted StyleCategory
        // lists.
        return textToImageDao.getInspirationCategories().map { it.map { it.toStyleCategory() } }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    fun getInspirationStyleByCateId(categoryId: String): Flow<List<InspirationStyleModel>> {
        return textToImageDao.getInspirationStylesByCategory(categoryId).map { it.map { it.toInspirationStyleModel() } }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun insertHistoryPrompt(model: HistoryPromptModel) {
        withContext(Dispatchers.IO) {
            textToImageDao.insertPrompt(model.toPair())
        }
    }

    suspend fun insertOrUpdateAllSettings(settings: Array<AdvancedSettingsEntity>) {
        withContext(Dispatchers.IO) {
            textToImageDao.upsertAdvancedSettings(settings)
        }
    }
    private suspend fun handleCategoryResult(result: ApiResult<BaseResponse<CategoryResponse>, Error>) {
        // Any non-Success result returns before clearTables, so the rows cached earlier are kept.
        if (result !is ApiResult.Success) {
            dataStore.setT2mStatus(TaskStatus.ERROR)
            return
        }

        // Null data or null items count as an empty list, which is reported as ERROR.
        val items = result.body.data?.items ?: emptyList()

        if (items.isEmpty()) {
            dataStore.setT2mStatus(TaskStatus.ERROR)
            return
        }

        val categories: List<StyleCategory> = CategoryMapper().run {
            items.map { it.toStyleCategory() }
        }

        // Tables are cleared only after the response has passed both checks.
        clearTables()

        // Styles are flattened across all categories: two categories with three and two styles
        // give five models. A missing id or name becomes an empty string, and the thumbnail falls
        // back to an empty string when the "key" entry is absent.
        val styleModels: List<InspirationStyleModel> = categories.flatMap { category ->
            category.styles.map { style ->
                InspirationStyleModel(
                    id = style.id ?: "",
                    categoryId = category.id,
                    name = style.name.orEmpty(),
                    textPositive = style.positivePrompt.orEmpty(),
                    thumbnail = style.thumbnails.getOrElse("key") { "" }
                )
            }
        }

        // Categories are written before the styles whose categoryId refers to them.
        saveStyleCategories(categories)
        saveInspirationStyles(styleModels)
        dataStore.setT2mStatus(TaskStatus.COMPLETED)
    }

    // The model list is taken from the styles of the first category only.
    private fun cacheCategoryStyles(result: ApiResult<BaseResponse<CategoryResponse>, Error>) {
        if (result !is ApiResult.Success) return

        val items = result.body.data?.items ?: emptyList()
        // An empty or failed-to-parse item list gives no styles, so ModelStore.models becomes an
        // empty list.
        val models = items.firstOrNull()?.styles.orEmpty()

        // Only styles passing hasDataValid are mapped. The id, name, domain baseUrl and key of
        // each are asserted non-null.
        val aiModels = models
            .filter { it.hasDataValid() }
            .map { style ->
                AiModel(
                    id = style.id!!,
                    name = style.name!!,
                    baseUrl = style.domain?.baseUrl!!,
                    key = style.key!!
                )
            }

        // Assignment replaces the whole list; earlier models are not merged.
        ModelStore.models = aiModels
    }

    private fun saveStyleCategories(list: List<StyleCategory>) {
        // The list is spread into the DAO's vararg parameter as an array.
        textToImageDao.insertInspirationCategories(*list.map { it.toInspirationCategoryEntity() }.toTypedArray())
    }

    private fun saveInspirationStyles(list: List<InspirationStyleModel>) {
        textToImageDao.insertInspirationStyles(*list.map { it.toEntity() }.toTypedArray())
    }

    private fun clearTables() {
        // Styles are deleted before categories, the reverse of the order in which they are
        // inserted.
        textToImageDao.deleteInspirationStyles()
        textToImageDao.deleteInspirationCategories()
    }
}
