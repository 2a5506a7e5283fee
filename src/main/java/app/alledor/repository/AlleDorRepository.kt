/*
 * Keeps a local copy of the style catalogue and serves it to callers. syncStyles reports
 * PROCESSING and checks that an API key is set, then getCategoryAlleDorFromApi fetches two
 * category lists at the same time. The "imageToImage" list replaces the category and style-art
 * tables, and the "notiReminder" list is flattened into notification styles. The observe methods
 * turn DAO flows into StyleModel or CategoryArtModel lists, while getAllStyles reads from
 * dataManager instead. When statusReporter is present, it receives the art sync status.
 */
package app.alledor.repository

import android.annotation.SuppressLint
import com.elrino.aiservice.model.CategoryItemResponse
import com.elrino.artimindchatbox.data.model.StyleArtModel
import com.elrino.artimindchatbox.data.model.toModel
import com.elrino.artimindchatbox.data.model.toStyleModel
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel
import com.main.coreai.model.TaskStatus
import app.prompt.CategoryArtDao
import app.prompt.NotificationStyleDao
import app.prompt.StyleArtDao
import style.repository.StyleRepository as DataManager
import app.style.CategoryArtEntity
import app.style.CategoryArtModel
import app.style.NotificationStyleEntity
import app.style.StyleArtEntity
import app.style.toCategoryArtModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.ai.network.NetWorkUseCase
import app.ai.network.handleResult
import prefs.TaskStatusRepository
import app.ads.reward.AppPreferences

/**
 * Reads come from the local DAOs, and getAlleDorDataFromApi refreshes them from the network. A null
 * statusReporter means status updates are skipped.
 */
class AlleDorRepository(
    private val categoryAlleDorDao: CategoryArtDao,
    private val dataManager: DataManager,
    private val styleAlleDorDao: StyleArtDao,
    private val notificationStyleDao: NotificationStyleDao,
    private val useCase: NetWorkUseCase,
    private val statusReporter: TaskStatusRepository? = null,

    ) : StyleRepository {
    @SuppressLint("CheckResult")
    private suspend fun getCategoryAlleDorFromApi() {
        // Both requests run as async children on IO. awaitAll returns only after both finish, so a
        // slow notification request also delays handling of the art result.
        withContext(Dispatchers.IO) {
            val alleDorStylesDeferred = async {
                useCase.fetchCategoryDetail(
                    "imageToImage",
                    AppPreferences.getInstance().getRegionCode()
                )
            }
            val notificationStylesDeferred = async {
                useCase.fetchCategoryDetail(
                    "notiReminder",
                    AppPreferences.getInstance().getRegionCode()
                )
            }
            // awaitAll keeps the order of its arguments, so first() is the art result and last()
            // is the notification result; this pairing depends on passing exactly these two
            // deferreds.
            val (alleDorResult, notificationResult) =
                awaitAll(alleDorStylesDeferred, notificationStylesDeferred).let { it.first() to it.last() }

            // The handlers use launch inside the withContext scope, and withContext does not
            // return until its children finish, so syncStyles completes only after the status has
            // been set.
            alleDorResult.handleResult(
                onSuccess = {
                    launch {
                        // A null or empty item list reports ERROR and leaves the existing category
                        // and style-art tables as they are; only a non-empty list reaches
                        // syncCategoryData.
                        if (it.data?.items.isNullOrEmpty()) {
                            statusReporter?.setArtStatus(TaskStatus.ERROR)
                        } else {
                            syncCategoryData(it.data?.items!!)
                            statusReporter?.setArtStatus(TaskStatus.COMPLETED)
                        }
                    }
                },
                onError = {
                    launch { statusReporter?.setArtStatus(TaskStatus.ERROR) }
                }
            )
            // Only the art result sets the status. For notifications, a null item list becomes an
            // empty list, which buildAndCacheStyles ignores, so previously stored notification
            // styles remain.
            notificationResult.handleResult(onSuccess = {
                buildAndCacheStyles(it.data?.items ?: emptyList())
            })
        }
    }

    /**
     * Replaces the stored categories and style arts with the given category data.
     *
     * @param categoryResponseList The list of category responses to persist.
     */
    private fun syncCategoryData(categoryResponseList: List<CategoryItemResponse>) {
        // Each table is cleared before it is refilled, so categories or styles missing from the
        // new response disappear. Categories are handled first, then style arts.
        clearCategories()
        saveCategories(categoryResponseList)
        clearStyles()
        saveStyleArts(categoryResponseList)
    }

    /**
     * Transforms a list of [CategoryItemResponse] into [StyleModel] objects and persists them.
     *
     * Styles are deduplicated by ID across all categories; each style keeps the ID
     * of the first category it appears in.
     *
     * @param categoryResponseList The source data to transform.
     */
    private fun buildAndCacheStyles(categoryResponseList: List<CategoryItemResponse>) {
        // An empty input writes nothing, and saveStyles never clears the notification table.
        if (categoryResponseList.isNotEmpty()) {
            val styleList = mutableListOf<StyleModel>()
            categoryResponseList.forEach { categoryResponse ->
                val category = StyleCategory(
                    id = categoryResponse.id ?: "",
                    name = categoryResponse.name ?: "",
                    styles = arrayListOf()
                )
                // Duplicates are found with a linear search of styleList. Example: if style "s1"
                // appears in category A and then in category B, the model built for A is reused,
                // so its category stays "A". It is added to both categories' style lists but
                // stored only once.
                categoryResponse.styles?.forEach { styleResponse ->
                    val cachedStyle = styleList.find { it.id == styleResponse.id } ?: StyleModel(
                        id = styleResponse.id,
                        name = styleResponse.name
                    ).apply {
                        this.category = category.id
                        this.thumbnails = styleResponse.thumbnails ?: emptyMap()
                        this.cmsStyleName = styleResponse.config?.style ?: ""
                        // If subscriptionType is null, the style type defaults to "free", and a
                        // missing config style becomes an empty cmsStyleName.
                        this.type = styleResponse.subscriptionType ?: "free"
                        styleList.add(this)
                    }
                    category.styles.add(cachedStyle)
                }
            }
            saveStyles(styleList)
        }
    }

    override suspend fun getStyleById(styleId: String): StyleModel? {
        // Returns null when no row matches the id.
        return styleAlleDorDao.findStyleById(styleId)?.toStyleModel()
    }

    override suspend fun getStyleMetadata(id: String): CategoryArtEntity? {
        return categoryAlleDorDao.findById(id)
    }

    override suspend fun getAllStyles(): List<StyleModel> {
        return dataManager.fetchStyles().map {
            StyleModel(
                id = it.id,
                name = "banner",
                thumbnails = mapOf(
                    "key" to "https://" + it.thumbnail
                ),
                type = it.type
            )
        }
    }

    /**
     * Returns a cold [Flow] that emits the [StyleModel] for the given [styleId],
     * updating whenever that row changes. Emits nothing if not found.
     */
    override fun observeStyle(styleId: String): Flow<StyleModel> {
        // mapNotNull drops null rows, so a missing or deleted style produces no emission at all.
        // distinctUntilChanged suppresses equal consecutive models, and flowOn runs the DAO query
        // and the mapping on IO.
        return styleAlleDorDao.findStyleFlowById(styleId)
            .mapNotNull { it?.toStyleModel() }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns a cold [Flow] that emits the full list of [StyleModel] objects,
     * updating whenever the underlying table changes.
     */
    override fun observeAllStyles(): Flow<List<StyleModel>> {
        return styleAlleDorDao.getAll()
            .map { entities -> entities.map { it.toStyleModel() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns a cold [Flow] that emits all notification styles as [StyleModel],
     * updating whenever the [NotificationStyleEntity] table changes.
     */
    override fun observeStyles(): Flow<List<StyleModel>> {
        // Unlike the other observers, this one has no distinctUntilChanged or flowOn. Every table
        // emission reaches the collector, and the mapping runs in the collector's context. A null
        // categoryId becomes an empty string.
        return notificationStyleDao.getAll()
            .map { entities ->
                entities.map { entity ->
                    StyleModel(
                        id = entity.id,
                        name = entity.name,
                        category = entity.categoryId ?: "",
                        thumbnails = entity.thumbnails,
                        type = entity.type,
                        positivePrompt = entity.positivePrompt,
                        isSecretStyle = entity.isSecretStyle,
                        cmsStyleName = entity.cmsStyleName
                    )
                }
            }
    }

    /**
     * Returns a cold [Flow] that emits all styles belonging to the given [categoryId],
     * updating whenever the underlying table changes.
     */
    override fun observeStylesByCategory(categoryId: String): Flow<List<StyleModel>> {
        // Follows the same mapping, deduplication and IO rules as observeAllStyles, limited to
        // rows with the given category id.
        return styleAlleDorDao.getStylesByCategoryId(categoryId)
            .map { entities -> entities.map { it.toStyleModel() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns a cold [Flow] that emits all categories as [CategoryArtModel],
     * updating whenever the underlying table changes.
     */
    override fun observeCategories(): Flow<List<CategoryArtModel>> {
        // Each emission converts every entity with toCategoryArtModel; repeated equal lists are
        // suppressed.
        return categoryAlleDorDao.getAll()
            .map { entities -> entities.map { it.toCategoryArtModel() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    override suspend fun syncStyles() {
        // PROCESSING is reported first. If the API key is empty, ERROR follows immediately and no
        // request is made; otherwise getCategoryAlleDorFromApi reports the final status.
        statusReporter?.setArtStatus(TaskStatus.PROCESSING)
        if (AppPreferences.getInstance().serviceApiKey.isEmpty()) {
            statusReporter?.setArtStatus(TaskStatus.ERROR)
            return
        }
        getCategoryAlleDorFromApi()
    }

    override suspend fun fetchStyleArts(): Map<CategoryArtModel, List<StyleArtModel>> {
        return withContext(Dispatchers.IO) {
            // mapKeys keeps the last entry when two entities convert to equal CategoryArtModel
            // keys, so their style lists would not be merged.
            styleAlleDorDao.getStylesGroupedByCategory().mapKeys { (category, _) ->
                category.toCategoryArtModel()
            }.mapValues { (_, styles) ->
                styles.map { it.toModel() }
            }
        }
    }

    fun saveCategories(categoryResponseList: List<CategoryItemResponse>) {
        // Null ids and names are stored as empty strings, and every category is given the type
        // "Art".
        val categories = categoryResponseList.map {
            CategoryArtEntity(
                id = it.id ?: "",
                name = it.name ?: "",
                type = "Art"
            )
        }
        categoryAlleDorDao.insertAll(*categories.toTypedArray())
    }

    fun saveStyles(styles: List<StyleModel>) {
        // A style with a null id gets a random UUID, so that style gets a different id on each
        // sync.
        notificationStyleDao.insertAll(styles.map {
            NotificationStyleEntity(
                id = it.id ?: java.util.UUID.randomUUID().toString(),
                name = it.name,
                categoryId = it.category,
                thumbnails = it.thumbnails,
                type = it.type,
                positivePrompt = it.positivePrompt,
                isSecretStyle = it.isSecretStyle,
                cmsStyleName = it.cmsStyleName
            )
        })
    }

    fun saveStyleArts(categoryResponseList: List<CategoryItemResponse>) {
        // A category whose styles are null contributes no rows. A style listed in two categories
        // becomes two rows with the same styleId but different categoryId values, unlike
        // buildAndCacheStyles, which keeps only one.
        val styleArts = categoryResponseList.flatMap { category ->
            category.styles?.map { styleArt ->
                StyleArtEntity(
                    name = styleArt.name ?: "",
                    categoryId = category.id ?: "",
                    styleId = styleArt.id ?: "",
                    thumbnails = styleArt.thumbnails ?: mapOf(),
                    cmsStyleName = styleArt.config?.style ?: "",
                    secretType = styleArt.isisSecretStyle(),
                    premiumType = styleArt.isPremiumStyle()
                )
            } ?: emptyList()
        }
        styleAlleDorDao.insertAll(*styleArts.toTypedArray())
    }

    fun clearCategories() {
        // Removes every category row; syncCategoryData calls this just before saveCategories.
        categoryAlleDorDao.deleteAll()
    }

    fun clearStyles() {
        // Removes every style-art row; syncCategoryData calls this just before saveStyleArts.
        styleAlleDorDao.deleteAll()
    }
}
