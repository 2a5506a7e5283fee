/*
 * Defines access to style categories and styles. Flow methods stream changes, suspend methods
 * return one-shot snapshots, and syncStyles and fetchStyleArts trigger loading, the latter
 * grouping style arts under their category.
 */
package app.alledor.repository

import app.style.CategoryArtEntity
import app.style.CategoryArtModel
import com.elrino.artimindchatbox.data.model.StyleArtModel
import com.main.coreai.model.StyleModel
import kotlinx.coroutines.flow.Flow

interface StyleRepository {
    fun observeCategories(): Flow<List<CategoryArtModel>>
    fun observeStylesByCategory(category: String): Flow<List<StyleModel>>
    suspend fun getStyleMetadata(styleId: String): CategoryArtEntity?
    fun observeStyles(): Flow<List<StyleModel>>
    suspend fun getAllStyles(): List<StyleModel>
    fun observeAllStyles(): Flow<List<StyleModel>>
    suspend fun getStyleById(styleId: String): StyleModel?
    fun observeStyle(styleId: String): Flow<StyleModel?>
    suspend fun syncStyles()
    /**
     * Keys are category models; each value lists that category's style arts.
     */
    suspend fun fetchStyleArts(): Map<CategoryArtModel, List<StyleArtModel>>
}
