/*
 * Declares the Retrofit endpoints for the app's image services: generation, enhancement,
 * outpainting, object removal, segmentation and category or model listing. Each endpoint gets its
 * address either from an absolute URL in its annotation or from a @Url argument, which replaces
 * the Retrofit base URL when given a full address. All but one are suspend functions returning
 * ApiResult, the wrapper type that ApiClient's NetworkResponseAdapterFactory produces around the
 * decoded body or an Error. Calls reach these methods through ApiClient.apiService.
 */
package app.ai.network

import com.elrino.aiservice.model.BaseResponse
import com.elrino.aiservice.model.CategoryResponse
import app.model2.SegmentationRequest
import app.model2.TimeStampResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface AiImageApi {
    /**
     * The caller supplies the endpoint. Each non-null argument becomes a form part with the name
     * shown, and a null argument is left out. Int values are turned into part bodies by the Gson
     * converter rather than passed as RequestBody.
     */
    @Multipart
    @POST
    suspend fun generateImage(
        @Url url: String,
        @Part("styleId") styleId: RequestBody?,
        @Part("aiFamily") aiFamily: RequestBody?,
        @Part("mode") mode: Int?,
        @Part("prompt") prompt: RequestBody?,
        @Part("negative_prompt") negativePrompt: RequestBody?,
        @Part("guidanceScale") guidanceScale: Int?,
        @Part("numInferenceSteps") numInferenceSteps: Int?,
        @Part("width") width: Int?,
        @Part("height") height: Int?
    ): ApiResult<ResponseBody, Error>

    /**
     * This uses the same category endpoint as getListCategory and getListModelOfTextToImage, and
     * they differ only in their query values. Here segmentValue has no default, so callers must
     * always pass it.
     */
    @GET("https://style-manager.example/category")
    suspend fun getListInspiration(
        @Query("project") project: String = "AI_Wavy_Android",
        @Query("type") type: String = "inspirations",
        @Query("isApp") isApp: Boolean = true,
        @Query("segmentValue") segmentValue: String
    ): ApiResult<BaseResponse<CategoryResponse>, Error>

    /**
     * The body is a MultipartBody the caller has already built, so the caller chooses its part
     * names and boundary.
     */
    @POST
    suspend fun enhanceImage(
        @Url url: String = "https://enhance.example/api/v2/image-enhance",
        @Body body: MultipartBody
    ): ApiResult<ResponseBody, Error>


    /**
     * Unlike generateImage, this sends positivePrompt and negativePrompt instead of prompt and
     * negative_prompt, and adds a seed part.
     */
    @Multipart
    @POST
    suspend fun generateImageWithSeed(
        @Url url: String,
        @Part("styleId") styleId: RequestBody?,
        @Part("aiFamily") aiFamily: RequestBody?,
        @Part("mode") mode: Int?,
        @Part("positivePrompt") positivePrompt: RequestBody?,
        @Part("negativePrompt") negativePrompt: RequestBody?,
        @Part("guidanceScale") guidanceScale: Int?,
        @Part("numInferenceSteps") numInferenceSteps: Int?,
        @Part("seed") seed: Int?,
        @Part("width") width: Int?,
        @Part("height") height: Int?
    ): ApiResult<ResponseBody, Error>

    /**
     * By default this asks for image-to-image styles in the IN segment. It filters with styleType,
     * whereas getListInspiration filters with type.
     */
    @GET("https://style-manager.example/category")
    suspend fun getListCategory(
        @Query("project") project: String = "AI_Wavy_Android",
        @Query("segmentValue") segmentValue: String = "IN",
        @Query("styleType") styleType: String = "imageToImage",
        @Query("isApp") isApp: Boolean = true
    ): ApiResult<BaseResponse<CategoryResponse>, Error>


    @GET
    suspend fun getTimestamp(
        @Url url: String = "https://image-gen.example/timestamp"
    ): ApiResult<BaseResponse<TimeStampResponse>, Error>

    /**
     * This is the only method that returns a raw Call and is not suspend. The caller must execute
     * or enqueue it, and the result comes back through that Call instead of ApiResult. The prompt
     * is non-null, so it is always sent.
     */
    @Multipart
    @POST
    fun generateAiImage(
        @Url url: String = "https://image-gen.example/api/v4/image-ai",
        @Part image: MultipartBody.Part?,
        @Part("styleId") model: RequestBody?,
        @Part("prompt") prompt: RequestBody
    ): Call<ResponseBody>

    /**
     * Like removeObject below, this posts a caller-built MultipartBody to a default URL that the
     * caller can override.
     */
    @POST
    suspend fun generateSyneVan(
        @Url url: String = "https://outpaint.example/api/v4/image-ai",
        @Body body: MultipartBody
    ): ApiResult<ResponseBody, Error>

    @POST
    suspend fun removeObject(
        @Url url: String = "https://object-removal.example/api/v1/remove-object/remove",
        @Body body: MultipartBody
    ): ApiResult<ResponseBody, Error>

    /**
     * This uses the same default URL and parts as generateAiImage, but it suspends and returns
     * ApiResult. Here a null prompt is simply omitted.
     */
    @Multipart
    @POST
    suspend fun generateForm(
        @Url url: String = "https://image-gen.example/api/v4/image-ai",

        @Part image: MultipartBody.Part?,
        @Part("styleId") model: RequestBody?,
        @Part("prompt") prompt: RequestBody?
    ): ApiResult<ResponseBody, Error>

    /**
     * The body comes first, so a caller relying on the default URL can pass just the form. The
     * response decodes to a list of SegmentationRequest.
     */
    @POST
    suspend fun getSegmentationObject(
        @Body body: MultipartBody,
        @Url url: String = "https://segment.example/api/v1/remove-object/segment"
    ): ApiResult<BaseResponse<List<SegmentationRequest>>, Error>

    /**
     * Fetches the list of text-to-image models for the given segment.
     */
    @GET("https://style-manager.example/category")
    suspend fun getListModelOfTextToImage(
        @Query("segmentValue") segmentValue: String,
        @Query("project") project: String = "AI_Wavy_Android",
        @Query("isApp") isApp: Boolean = true,
        @Query("type") type: String = "textToImage",
        @Query("property") property: String = "model"
    ): ApiResult<BaseResponse<CategoryResponse>, Error>
}
