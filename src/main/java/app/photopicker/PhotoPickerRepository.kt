/*
 * Reads image rows from the device MediaStore and turns them into picker data for the
 * StyleDataSource contract. loadStyles queries one folder, or every folder, newest first. It drops
 * rows whose file is missing, empty or lacks a known image extension, and streams the rest in
 * batches. getFolders groups all images with a positive size by bucket, keeps the first row of
 * each bucket as its path and then fills in per-bucket counts. Both query the content resolver on
 * the calling thread, which the WorkerThread annotations mark.
 */
package app.photopicker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import datasource.StyleDataSource
import image.data.ImageData
import image.data.ImageFolder
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhotoPickerRepository(private val context: Context) : StyleDataSource {

    /**
     * Matched against the end of the file path ignoring case, so IMG.JPG passes as .jpg.
     */
    private val extensions = listOf(".png", ".jpg", ".webp", ".jpeg")

    @WorkerThread
    override fun loadStyles(folderId: String?, maxImages: Int): Flow<List<ImageData>> {
        val list = arrayListOf<ImageData>()
        val projection =
            arrayOf(MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA)
        // A null folderId leaves both selection and its args null, so the query spans every
        // bucket.
        val selection = folderId?.let { "${MediaStore.Images.ImageColumns.BUCKET_ID} = ?" }
        val selectionArgs = folderId?.let { arrayOf(it) }
        // The query runs as soon as loadStyles is called, but its rows are only read when the
        // returned flow is collected.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )
        // Emits a copy of the list each time it reaches maxImages, then a final copy of the rest.
        // With maxImages 3, seven usable rows give batches of 3, 3 and 1, and six rows give 3, 3
        // and an empty list. A maxImages of zero or below never matches, so everything arrives in
        // the last emission.
        return flow {
            // use closes the cursor when the loop ends or throws; a null cursor yields just one
            // empty list.
            cursor.use {
                it?.let {
                    val idCol = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val dataCol = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    while (it.moveToNext()) {
                        val data = it.getString(dataCol)
                        // Rows are checked against the file system as well as the extension, so
                        // entries whose file is gone or zero bytes are skipped.
                        if (checkNonEmptyFile(data) && checkImageExtension(data)) {
                            val id = it.getLong(idCol)
                            // The content Uri is built from the row id, not from the file path.
                            val contentUri = Uri.withAppendedPath(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id.toString()
                            )
                            list.add(
                                ImageData(
                                    id,
                                    contentUri,
                                    data
                                )
                            )
                            if (list.size == maxImages) {
                                // toList hands out a snapshot, so clearing the shared buffer
                                // afterwards does not change what the collector received.
                                emit(list.toList())
                                list.clear()
                            }
                        }
                    }
                }
            }
            emit(list.toList())
            list.clear()
        }
    }

    @WorkerThread
    override suspend fun getFolders(): List<ImageFolder> {
        val list = arrayListOf<ImageFolder>()
        val projection =
            arrayOf(
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA
            )
        // Only rows with a positive size are read; no extension or on-disk check is made here,
        // unlike loadStyles.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.SIZE + " > 0",
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        // Keyed by bucket id in insertion order; whether a key is present also decides whether a
        // new folder is created.
        val countMap = LinkedHashMap<String, Int>()
        cursor.use {
            it?.let {
                val idCol = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
                val projectionCol = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                val nameCol =
                    it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)

                while (it.moveToNext()) {
                    val path = it.getString(projectionCol)
                    val id = it.getString(idCol)
                    val name = it.getString(nameCol)
                    // Rows come newest first, so each folder takes the path of its most recently
                    // added image.
                    if (!countMap.containsKey(id)) {
                        list.add(
                            ImageFolder(
                                id,
                                name,
                                path
                            )
                        )
                    }
                    countMap[id] = (countMap[id] ?: 0) + 1
                }
            }
        }

        // Counts are only known once every row is read, so they are filled in afterwards; a bucket
        // with five rows gets imagesCount 5.
        for (folder in list) {
            folder.imagesCount = countMap[folder.bucketId] ?: 0
        }
        return list
    }

    private fun checkNonEmptyFile(path: String): Boolean {
        val file = File(path)
        // exists is checked first, then the length must be above zero.
        return file.exists() && file.length() > 0
    }

    private fun checkImageExtension(path: String): Boolean {
        return extensions.any { path.endsWith(it, ignoreCase = true) }
    }

}
