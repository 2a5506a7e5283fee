/*
 * Background-thread contract that streams lists of style images for a nullable folder id with an
 * image limit, and fetches the image folders.
 */
package datasource

import androidx.annotation.WorkerThread
import image.data.ImageData
import image.data.ImageFolder
import kotlinx.coroutines.flow.Flow

interface StyleDataSource {

    @WorkerThread
    fun loadStyles(folderId: String?, maxImages: Int): Flow<List<ImageData>>

    @WorkerThread
    suspend fun getFolders(): List<ImageFolder>
}
