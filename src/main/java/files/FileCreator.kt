package files

import android.content.Context
import java.io.File

object FileCreator {
    /** An empty file for the request, in the app's cache; its folder is made when missing. */
    fun createFile(fileRequest: FileRequest, context: Context): File {
        val folder = File(context.cacheDir, fileRequest.folderName)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, fileRequest.fileName + fileRequest.extension)
        if (!file.exists()) file.createNewFile()
        return file
    }
}
