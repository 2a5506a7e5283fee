/*
 * Returns the last URL path segment without its last extension, so '.../clip.v2.mp4' gives
 * 'clip.v2'.
 */
package media

object UrlUtils {
    fun fileNameFromUrl(url: String): String {
        return url.substringAfterLast("/").substringBeforeLast(".")
    }
}
