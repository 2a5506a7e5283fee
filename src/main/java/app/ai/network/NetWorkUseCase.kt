/*
 * Wraps the Retrofit api service in one shared instance and exposes calls that return either an
 * ApiResult or a raw Call. The image and form requests and the timestamp lookup switch to
 * Dispatchers.IO, while the three category fetches call the service directly in the caller's
 * coroutine context. Text-to-image requests go to one of two endpoints depending on the seed. The
 * timestamp call never passes a failure outward and falls back to the device clock instead.
 */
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
        private val api = ApiClient.apiService
        private var instance: NetWorkUseCase? = null
        /**
         * Creates the instance on the first call and returns that same object on later calls;
         * every instance uses the single api field.
         */
        fun getInstance(): NetWorkUseCase {
            if (instance == null) {
                instance = NetWorkUseCase()
            }
            return instance!!
        }
    }


    /**
     * Returns a Call that has not run yet, so the caller decides when to execute or enqueue it and
     * handles the response itself.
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
        return withContext(Dispatchers.IO) {
            api.generateForm(image = imageFile, model = model, prompt = prompt)
        }
    }

    suspend fun generateTextToImageForm(
        url: String,
        style: RequestBody?,
        category_name: RequestBody?,
        model_name: Int?,
        prompt: RequestBody?,
        negative_prompt: RequestBody?,
        guidance_scale: Int?,
        num_inference_steps: Int?,
        seed: Int?,
        width: Int?,
        height: Int?
    ): ApiResult<ResponseBody, Error> {
        return withContext(Dispatchers.IO) {
            // Only a positive seed selects the seeded endpoint: a seed of 42 calls
            // generateImageWithSeed, while null, 0 or -5 call generateImage, which is sent no
            // seed.
            return@withContext if (seed != null && seed > 0) {
                api.generateImageWithSeed(
                    url,
                    style,
                    category_name,
                    model_name,
                    prompt,
                    negative_prompt,
                    guidance_scale,
                    num_inference_steps,
                    seed,
                    width,
                    height
                )
            } else {
                api.generateImage(
                    url,
                    style,
                    category_name,
                    model_name,
                    prompt,
                    negative_prompt,
                    guidance_scale,
                    num_inference_steps,
                    width,
                    height
                )
            }
        }
    }

    /**
     * Lấy chi tiết 1 category theo id
     */
    suspend fun fetchCategoryDetail(
        key: String,
        region: String
    ): ApiResult<BaseResponse<CategoryResponse>, Error> {
        // The region becomes the segment value and the key becomes the style type; unlike
        // generateForm, this call does not switch dispatcher.
        return api.getListCategory(segmentValue = region, styleType = key)
    }

    /**
     * Lấy danh sách category chính
     */
    suspend fun fetchCategoryList(segmentValue: String): ApiResult<BaseResponse<CategoryResponse>, Error> {
        return api.getListInspiration(segmentValue = segmentValue)
    }

    /**
     * Lấy item con của 1 category
     */
    suspend fun fetchCategoryItems(segmentValue: String): ApiResult<BaseResponse<CategoryResponse>, Error> {
        return api.getListModelOfTextToImage(
            segmentValue = segmentValue
        )
    }

    /**
     * Lấy timestamp từ server
     */
    suspend fun getTimestampService(): Long {
        return withContext(Dispatchers.IO) {
            val result = api.getTimestamp()
            if (result is ApiResult.Success) {
                // A Success with null data or a null timestamp, and every result that is not a
                // Success, yields the local System.currentTimeMillis() instead.
                result.body.data?.timestamp ?: System.currentTimeMillis()
            } else System.currentTimeMillis()
        }
    }
}
