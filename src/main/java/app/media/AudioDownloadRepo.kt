/*
 * Downloads an audio file through the download service, saves its body in the audio cache
 * directory and reports the outcome only through the two callbacks rather than a return value.
 */
package app.media

import android.content.Context
import app.ads.reward.CacheFiles
import media.UrlUtils
import network.DownloadService

class AudioDownloadRepo(private val apiService: DownloadService) {
    suspend fun downloadAudio(
        url: String,
        context: Context,
        onDownloadSuccess: (String) -> Unit,
        onDownloadError: (String) -> Unit,
    ) {
        try {
            val response = apiService.downloadFile(url)
            if (response.isSuccessful) {
                if (response.body() == null) {
                    onDownloadError("")
                    return
                }
                val fileName = CacheFiles.getAudioCacheDir(context)
                val file =
                    "${fileName}/${
                        UrlUtils.fileNameFromUrl(url)
                    }.${"mp3"}"
                // The write result picks the callback: true passes the saved path, such as
                // cacheDir/name.mp3, to onDownloadSuccess, while false reports an empty error
                // message.
                CacheFiles.writeResponseBody(body = response.body()!!, outputPath = file) {
                    if (it) {
                        onDownloadSuccess.invoke(file)
                    } else {
                        onDownloadError("")
                    }
                }

            } else {
                // Non-success responses report their status code as text, for example "404".
                onDownloadError("${response.code()}")
            }
        } catch (e: Exception) {
            onDownloadError("${e.message}")
        }
    }

}
