package files

/** Where FileCreator puts a new file: a folder of the app's cache, a file name and its extension. */
data class FileRequest(
    val folderName: String,
    val fileName: String,
    val extension: String
) {
    companion object {
        fun createDefault(): FileRequest =
            FileRequest("cropped", "crop_${System.currentTimeMillis()}", ".jpg")
    }
}
