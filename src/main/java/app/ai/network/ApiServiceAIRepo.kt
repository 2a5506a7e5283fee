/*
 * Uploads images as multipart forms through AiImageApi and turns each ApiResult into either a
 * saved PNG file or an error code with a message. Each operation builds its form body, awaits the
 * api call, then branches on Success, ApiError, NetworkError and UnknownError. NetworkError maps
 * to 1000, UnknownError and most save failures map to 1001, and ApiError keeps the server code.
 * Results come back in three shapes: a Flow from enhanceImage, callbacks from generateSyneVan, and
 * Either values from the segmentation and removal calls. The error side differs by method:
 * enhanceImage puts errors on the right, while getSegmentObject and removeObject put them on the
 * left. Only enhanceImage keeps state between calls: the last flow and the folder and image pair
 * it was made for.
 */
package app.ai.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.annotation.WorkerThread
import app.ads.reward.CacheFiles
import app.image2.BitmapScaler
import app.model2.AiSyneVanRequest
import app.model2.SegmentationRequest
import either.Either
import either.left
import either.right
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class ApiServiceAIRepo(
    private val apiService: AiImageApi,
) {

    private val tag = "ApiServiceAIRepo"

    /**
     * Holds the flow from the last enhanceImage call that reached the network. It is replaced
     * together with cachedFiles at the end of that call.
     */
    private var cachedResult: Flow<Either<File, Pair<Int, String>>>? = null
    /**
     * Compared with File equality, which is by path. A different output folder or image therefore
     * misses the cache.
     */
    private var cachedFiles: Pair<File, File>? = null

    /**
     * Declared as a member extension, so it can only be called on a File within this repository's
     * scope. It builds the single "file" part that getSegmentObject sends.
     */
    fun File.buildSingleFileBody(): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                name,
                this.asRequestBody(resolveMimeType(this).toMediaTypeOrNull())
            )
            .build()
    }

    /**
     * The api call runs here, before the flow is returned. Collecting the flow only maps a
     * response that has already arrived. With ignoreCache true, or with a new folder and image
     * pair, a fresh request is sent and the cache is overwritten.
     */
    suspend fun enhanceImage(
        outputDir: File,
        imageFile: File,
        ignoreCache: Boolean,
    ): Flow<Either<File, Pair<Int, String>>> {
        // Reuse the last result flow for the same folder and image unless a fresh request is forced
        if (!ignoreCache && cachedFiles == (outputDir to imageFile)) {
            // The cache keeps only the most recent flow.
            cachedResult?.let { existing ->
                return existing
            }
        }

        // Builds the same single "file" part as buildSingleFileBody.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                addFormDataPart(
                    "file",
                    imageFile.name,
                    imageFile.asRequestBody(resolveMimeType(imageFile).toMediaTypeOrNull())
                )
            }.build()

        val response = apiService.enhanceImage(
            body = body,
        )
        // Captured by the flow lambda, so it lives as long as this flow instance and is shared by
        // every collection of it.
        var savedResponseFile: File? = null
        val result = flow<Either<File, Pair<Int, String>>> {
            when (response) {
                is ApiResult.ApiError -> {
                    // ApiError goes on the right side with the server status code and the error
                    // body text, because here the left side carries the saved file.
                    emit(
                        right(
                            Pair(
                                response.code,
                                response.body.toString()
                            )
                        )
                    )
                }

                is ApiResult.NetworkError -> {
                    emit(right(Pair(1000, response.error.toString())))
                }

                is ApiResult.Success -> {
                    // The body is saved on the first collection only; later collections of the
                    // cached flow emit the same file.
                    val savedFile = savedResponseFile ?: run {
                        // A random UUID name gives each saved result its own file in outputDir.
                        val file = File(outputDir, "${UUID.randomUUID()}.png")
                        writeBodyToFile(response.body, file).also { savedResponseFile = it }
                    }

                    when (savedFile) {
                        // On a failed write, savedResponseFile stays null, so a later collection
                        // tries to write the same body again.
                        null -> emit(right(Pair(1001, "Error when saving response body")))
                        else -> emit(left(savedFile))
                    }
                }

                is ApiResult.UnknownError -> {
                    emit(right(Pair(1001, response.error.toString())))
                }
            }
        }

        cachedResult = result
        cachedFiles = outputDir to imageFile
        return result
    }

    /**
     * Reports results through callbacks, not a return value. On Success, neither callback runs
     * until CacheFiles reports whether the write succeeded.
     */
    suspend fun generateSyneVan(
        request: AiSyneVanRequest,
        onRequestSuccess: (File) -> Unit,
        onRequestError: (Int, String) -> Unit,
    ) {
        val body = buildSyneVanBody(request)
        val result = apiService.generateSyneVan(
            body = body
        )

        when (result) {
            is ApiResult.Success -> {
                val outputFile = File(
                    request.fileDestination,
                    "${UUID.randomUUID()}.png"
                )
                CacheFiles.writeResponseBody(
                    result.body,
                    outputFile.absolutePath
                ) {
                    when (it) {
                        true -> onRequestSuccess(outputFile)
                        // A save failure is reported as -1 here, unlike the 1001 used by the other
                        // methods.
                        false -> onRequestError(-1, "Error when saving response body")
                    }
                }
            }

            is ApiResult.ApiError -> onRequestError(
                result.code,
                "Server return error with code ${result.code}"
            )

            is ApiResult.NetworkError -> onRequestError(1000, "Network error ${result.error}")
            is ApiResult.UnknownError -> onRequestError(1001, "Unknown error ${result.error}")
        }
    }

    /**
     * Builds an out-painting form: a fixed "aiFamily" field, then the prompt fields only when they
     * are non-null. Next come the four side scales and maxSize as text, for example a leftScale of
     * 1.5 is sent as "1.5". The source image goes under "files" only when fileSource is set.
     */
    private fun buildSyneVanBody(request: AiSyneVanRequest): MultipartBody {
        val imageFile = request.fileSource
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("aiFamily", "out-painting")
            .apply {
                request.prompt?.let {
                    addFormDataPart("prompt", it)
                }
                request.negativePrompt?.let {
                    addFormDataPart("negativePrompt", it)
                }

                addFormDataPart("leftScale", request.leftScale.toString())
                addFormDataPart("rightScale", request.rightScale.toString())
                addFormDataPart("upScale", request.upScale.toString())
                addFormDataPart("downScale", request.downScale.toString())
                addFormDataPart("maxSize", request.maxSize.toString())

                if (imageFile != null) {

                    addFormDataPart(
                        "files",
                        imageFile.name,
                        imageFile.asRequestBody(resolveMimeType(imageFile).toMediaTypeOrNull())
                    )
                }

            }.build()

        return body
    }

    @WorkerThread
    suspend fun getSegmentObject(imageFile: File): Either<Pair<Int, String>, List<SegmentationRequest>> {
        val request = imageFile.buildSingleFileBody()
        val response = apiService.getSegmentationObject(
            body = request,
        )
        return when (response) {
            is ApiResult.ApiError -> {
                left(Pair(response.code, response.body.toString()))
            }

            is ApiResult.NetworkError -> {
                left(Pair(1000, response.error.toString()))
            }

            is ApiResult.Success -> {
                val baseResponse = response.body
                val data = baseResponse.data
                right(data ?: listOf())
            }

            is ApiResult.UnknownError -> {
                left(Pair(1001, response.error.toString()))
            }
        }
    }

    @WorkerThread
    suspend fun removeObject(
        outputDir: File,
        imageFile: File,
        maskFile: File,
        imageSize: Size?,
    ): Either<Pair<Int, String>, File> = withContext(Dispatchers.IO) {
        val body = createImageMaskBody(
            imageFile = imageFile,
            maskFile = maskFile,
        )
        val response = apiService.removeObject(
            body = body,
        )
        when (response) {
            is ApiResult.ApiError -> {
                left(Pair(response.code, response.body.toString()))
            }

            is ApiResult.NetworkError -> {
                left(Pair(1000, response.error.toString()))
            }

            is ApiResult.Success -> {
                val destinationFile = File(outputDir, "${UUID.randomUUID()}.png")
                // With no imageSize, the response bytes are saved exactly as received. With a
                // size, the image is decoded, scaled to that size and re-encoded as PNG.
                when (imageSize) {
                    null -> {
                        val resultFile = writeBodyToFile(response.body, destinationFile)
                        when (resultFile) {
                            null -> left(Pair(1001, "Error when saving response body"))
                            else -> right(resultFile)
                        }
                    }

                    else -> {
                        // Any exception while decoding, scaling or writing becomes code 1001 with
                        // the exception text. This includes a body that does not decode to a
                        // bitmap, which fails the !! in decodeResizeAndSave.
                        try {
                            right(decodeResizeAndSave(
                                success = response,
                                targetSize = imageSize,
                                outputFile = destinationFile
                            ))
                        } catch (e: Exception) {
                            left(Pair(1001, e.toString()))
                        }
                    }
                }
            }

            is ApiResult.UnknownError -> {
                left(Pair(1001, response.error.toString()))
            }
        }
    }

    /**
     * Throws instead of returning null, and relies on the caller's try/catch to turn failures into
     * an error result.
     */
    private fun decodeResizeAndSave(
        success: ApiResult.Success<ResponseBody>,
        targetSize: Size,
        outputFile: File,
    ): File {
        val responseBody = success.body
        val inputStream = responseBody.byteStream()
        // use closes the body once decoding ends, so inputStream, which comes from that same body,
        // is read inside the block.
        val decodeBitmap = responseBody.use { BitmapFactory.decodeStream(inputStream) }
        val resizeBitmap = BitmapScaler.scaleBitmap(decodeBitmap!!, targetSize)

        val fileOutputStream = FileOutputStream(outputFile)
        try {
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        } finally {
            // Closing in finally releases the file handle even when compress throws.
            fileOutputStream.close()
        }
        // Both bitmaps are recycled only after compress has returned, since compress reads
        // resizeBitmap.
        decodeBitmap.recycle()
        resizeBitmap.recycle()
        return outputFile
    }

    private fun resolveMimeType(
        file: File,
        fallbackMimeType: String = "image/*",
    ): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
                ?: fallbackMimeType
        } else {
            fallbackMimeType
        }
    }


    /**
     * Sends the image under "file" and the mask under "mask", each with a content type resolved
     * from its own file name.
     */
    private fun createImageMaskBody(
        imageFile: File,
        maskFile: File,
    ): MultipartBody {
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                imageFile.name,
                imageFile.asRequestBody(resolveMimeType(imageFile).toMediaTypeOrNull())
            )
            .addFormDataPart(
                "mask",
                maskFile.name,
                maskFile.asRequestBody(resolveMimeType(maskFile).toMediaTypeOrNull())
            )
            .build()
    }


    /**
     * Turns the callback of CacheFiles.writeResponseBody into a suspension. It resumes once, with
     * outFile when the write succeeds and with null when it fails.
     */
    private suspend fun writeBodyToFile(body: ResponseBody, outFile: File): File? {
        return suspendCoroutine { cont ->
            CacheFiles.writeResponseBody(body, outFile.absolutePath) { success ->
                if (success) {
                    cont.resume(outFile)
                } else {
                    cont.resume(null)
                }
            }
        }
    }

}
