package datasource

import androidx.annotation.WorkerThread
import flow.ResultFlow
import image.data.ImageData
import image.data.ImageFolder

interface StyleDataSource {

    /**
     * Both members are annotated for worker threads, not the main thread.
     */
    @WorkerThread
    fun loadStyles(query: String, limit: Int): ResultFlow<List<ImageData>>

    @WorkerThread
    suspend fun loadImageFolders(): List<ImageFolder>
}
