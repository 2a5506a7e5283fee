/*
 * Fetches the "aiFashion" category detail for the stored region, turns the response into
 * FashionCategory and FashionStyle models, and writes styles and category entities through
 * BulkInsertDao. Progress goes to TaskStatusRepository. fetchCategoriesFromApi first sets
 * PROCESSING. On success it hands the items to buildAndSaveCategories, which ends in COMPLETED or
 * ERROR. Any other result sets ERROR.
 */
package app.alledor.repository

import android.annotation.SuppressLint
import com.elrino.aiservice.model.CategoryItemResponse
import app.ads.reward.AppPreferences
import app.ai.network.ApiResult
import app.ai.network.NetWorkUseCase
import app.prompt.BulkInsertDao
import app.style.FashionCategoryEntity
import app.style.toFashionStyleEntity
import prefs.TaskStatusRepository
import com.main.coreai.model.FashionCategory
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FashionRepository @Inject constructor(
    private val fashionStyleDao: BulkInsertDao,
    private val useCase: NetWorkUseCase,
    private val dataStore: TaskStatusRepository,
) {

    /**
     * Each category goes to one of two branches: regular categories sort their styles into male or
     * female lists, while a banner category flags itself and reads description and gender from
     * metadata keys.
     */
    private suspend fun buildAndSaveCategories(list: ArrayList<CategoryItemResponse>?) {
        val fashionCategories = ArrayList<FashionCategory>()
        val styleBanners = ArrayList<FashionStyle>()
        val styles = ArrayList<FashionStyle>()
        list?.forEach { category ->
            val fashionCategory = FashionCategory()
            fashionCategory.id = category.id ?: ""
            fashionCategory.name = category.name ?: ""
            // Both sides are lowercased, so "FASHION BANNER" takes the banner branch; a null name
            // compares as null and takes the regular branch.
            if (category.name?.lowercase() != "Fashion Banner".lowercase()) {
                category.styles?.forEach { style ->
                    val fashionStyle = FashionStyle()
                    fashionStyle.id = style.id ?: ""
                    fashionStyle.name = style.name ?: ""
                    fashionStyle.categoryId = category.id ?: ""
                    // Regular styles default to "free", whereas banner styles below default to
                    // "premium".
                    fashionStyle.subscriptionType = style.subscriptionType ?: "free"
                    fashionStyle.thumbnails = style.thumbnails ?: mapOf()
                    // Gender is matched on metadata values, not keys, and "male" is checked first.
                    // For example, [gender=female, tag=male] yields male. A style with neither
                    // value joins neither gender list but is still saved.
                    if (style.metadata?.firstOrNull { it.value == "male" } != null) {
                        fashionCategory.maleStyles.add(fashionStyle)
                        fashionStyle.gender = "male"
                    } else {
                        if (style.metadata?.firstOrNull { it.value == "female" } != null) {
                            fashionCategory.femaleStyles.add(fashionStyle)
                            fashionStyle.gender = "female"
                        }
                    }
                    styles.add(fashionStyle)
                }
                fashionCategories.add(fashionCategory)
            } else {
                category.styles?.forEach { style ->
                    val fashionStyle = FashionStyle()
                    fashionStyle.id = style.id ?: ""
                    fashionStyle.name = style.name ?: ""
                    fashionStyle.categoryId = category.id ?: ""
                    fashionStyle.thumbnails = style.thumbnails ?: mapOf()
                    fashionStyle.subscriptionType = style.subscriptionType ?: "premium"
                    val description = style.metadata?.firstOrNull {
                        it.key == "description"
                    }?.value
                    fashionStyle.description = description
                    // Unlike the regular branch, gender here comes from the "gender" key and falls
                    // back to "female".
                    val gender = style.metadata?.firstOrNull {
                        it.key == "gender"
                    }?.value ?: "female"
                    fashionStyle.gender = gender
                    styles.add(fashionStyle)
                    styleBanners.add(fashionStyle)
                }
                fashionCategory.isBannerCategory = true
                fashionCategories.add(fashionCategory)
            }
        }
        // Each category becomes one entity, even one with no styles; the banner flag is stored as
        // enabled.
        val styleEntities = fashionCategories.map { category ->
            FashionCategoryEntity(
                id = category.id,
                name = category.name,
                enabled = category.isBannerCategory,
            )
        }.toMutableList()
        // Empty only when the response had no items or a null list; nothing is written then. A
        // category list whose styles are all missing still completes.
        if (styleEntities.isEmpty()) {
            dataStore.setFashionStatus(TaskStatus.ERROR)
            return
        }
        // Styles are written before category entities, and COMPLETED is set only after both
        // inserts return.
        saveStyles(styles)
        fashionStyleDao.insertCachedStyles(styleEntities)
        dataStore.setFashionStatus(TaskStatus.COMPLETED)
    }

    /**
     * withContext(Dispatchers.IO) moves the preference read, network call and DAO inserts off the
     * caller's thread.
     */
    @SuppressLint("CheckResult")
    suspend fun fetchCategoriesFromApi() = withContext(Dispatchers.IO) {
        dataStore.setFashionStatus(TaskStatus.PROCESSING)
        val regionCode = AppPreferences.getInstance().getRegionCode()
        val result = useCase.fetchCategoryDetail(
            key = "aiFashion",
            region = regionCode,
        )
        when (result) {
            is ApiResult.Success -> {
                val response = result.body
                // Null data gives null items, which the builder treats as empty and marks ERROR.
                val items = response.data?.items
                buildAndSaveCategories(items)
            }

            else -> {
                dataStore.setFashionStatus(TaskStatus.ERROR)
            }
        }
    }

    /**
     * Public and independent of the status flow: calling it directly writes styles without
     * changing the fashion status.
     */
    fun saveStyles(listFashionStyle: List<FashionStyle>) {
        val styleEntities = listFashionStyle.map { fashionStyle -> fashionStyle.toFashionStyleEntity() }
        fashionStyleDao.insertStyleCategories(styleEntities)
    }
}
