/*
 * One photo result row: original path, optional generated path, status code and ratio string.
 */
package com.elrino.artimindchatbox.data.model

data class ItemPhotoResult(
    val generatePath : String? = null,
    val originalPath : String,
    val status : Int, // 0 loading, 1 success, -1 fail
    val ratioSizeInString: String,
) {
    /**
     * Named values for status; any other integer matches none of them.
     */
    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val FAILED = -1
    }
}
