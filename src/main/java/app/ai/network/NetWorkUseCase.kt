package app.ai.network

import com.elrino.aiservice.model.BaseResponse
import com.elrino.aiservice.model.CategoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class NetWorkUseCase {

    companion object {
        /**
         * Shared by every instance; all calls below go through this one client.
         */
        private val api = ApiClient.apiService
        private var instance: NetWorkUseCase? = null
        /**
         * Creates the instance on the first call and returns that same one afterwards.
         */
        fun getInstance(): NetWorkUseCase {
            if (instance == null) {
                instance = NetWorkUseCase()
            }
            return instance!!
        }
    }


    /**
     * Returns the Call unexecuted, so the caller decides when to execute, enqueue or cancel it.
     */
    fun createFormCall(
        imageFile: MultipartBody.Part?,
        model: RequestBody?,
        prompt: RequestBody
    ): Call<ResponseBody> {
        return api.generateAiImage(image = imageFile, model = model, prompt = prompt)
    }

    suspend fun generateForm(
        imageFile: MultipartBody.Part?,
        model: RequestBody?,
        prompt: RequestBody?
    ): ApiResult<ResponseBody, Error> {
        // Runs the request on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            api.generateForm(image = imageFile, model = model, prompt = prompt)
        }
    }

    suspend fun generateTextToImageForm(
        prompt: String?,
        imageFile: RequestBody?,
        ref: RequestBody?,
        styleId: Int?,
        styles: RequestBody?,
        maskFile: RequestBody?,
        width: Int?,
        height: Int?,
        seed: Int?,
        steps: Int?,
        cfg: Int?
    ): ApiResult<ResponseBody, Error> {
        return withContext(Dispatchers.IO) {
            // Only a positive seed is sent. A null, zero or negative seed uses the endpoint
            // without one, so seed = 0 calls generateImage.
            return@withContext if (seed != null && seed > 0) {
                api.generateImageWithSeed(
                    prompt,
                    imageFile,
                    ref,
                    styleId,
                    styles,
                    maskFile,
                    width,
                    height,
                    seed,
                    steps,
                    cfg
                )
            } else {
                api.generateImage(
                    prompt,
                    imageFile,
                    ref,
                    styleId,
                    styles,
                    maskFile,
                    width,
                    height,
                    steps,
                    cfg
                )
            }
        }
    }

    /**
     * Lấy chi tiết 1 category theo id
     */
    suspend fun fetchCategoryDetail(
        type: String?,
        categoryId: String?
    ): ApiResult<BaseResponse<CategoryResponse>, Error> {
        return api.fetchCategories(type = type, categoryId = categoryId)
    }

    /**
     * Lấy danh sách category chính
     */
    suspend fun fetchCategoryList(type: String?): ApiResult<BaseResponse<CategoryResponse>, Error> {
        return api.fetchInspirations(type = type)
    }

    /**
     * Lấy item con của 1 category
     */
    suspend fun fetchCategoryItems(parentId: String?): ApiResult<BaseResponse<CategoryResponse>, Error> {
        return api.fetchModelList(
            parentId = parentId
        )
    }

    /**
     * Lấy timestamp từ server
     */
    suspend fun getTimestampService(): Long {
        // Never reports failure. Any non-success result or missing timestamp returns the device
        // clock instead, so the value may not match the server.
        return withContext(Dispatchers.IO) {
            val result = api.fetchTimestamp()
            if (result is ApiResult.Success) {
                result.body.data?.timestamp ?: System.currentTimeMillis()
            } else System.currentTimeMillis()
        }
    }
}
