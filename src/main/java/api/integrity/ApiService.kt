package api.integrity

import app.editor.ui.ProgressListener as ProgressCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.AnimeVideoResponse
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.network.model.RestorationResponse
import ixvelio.app.remove.network.model.RestyleImageResponse
import ixvelio.app.remove.network.model.RetouchResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.network.model.TextDetectionResponse
import ixvelio.app.remove.network.model.UpdatePaymentResponse
import ixvelio.app.remove.network.model.UserInfoResponse
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

/**
 * Every call returns Response instead of the bare body, so a non-2xx reply does not throw and
 * callers must check isSuccessful. Transport failures still throw.
 */
interface ApiService {

    /**
     * The header value is sent verbatim, so the caller must include the "Bearer " scheme prefix.
     */
    @GET("api/users/v1/userInfo")
    suspend fun getUserInfo(
        @Header("Authorization") tokenWithBearer: String
    ): Response<UserInfoResponse>

    @Multipart
    @POST("api/rmbg/v1")
    suspend fun removeBackground(
        @Part inputImage: MultipartBody.Part
    ): Response<RemoveBackgroundResponse>


    /**
     * Absolute URLs bypass the Retrofit base URL. client_id carries the Unsplash access key on
     * every request.
     */
    @GET("https://api.unsplash.com/users/sampleuser/collections")
    suspend fun getStockCollections(
        @Query("client_id") clientId: String
    ): Response<List<StockCollectionItem>>

    @GET("https://api.unsplash.com/collections/{id}/photos")
    suspend fun getCollectionPhotos(
        @Path("id") collectionId: String,
        @Query("client_id") clientId: String
    ): Response<List<StockPhotoItem>>

    @GET("https://api.unsplash.com/search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("client_id") clientId: String
    ): Response<SearchPhotoResult>

    /**
     * Static JSON catalogues come from the asset host, not the API base URL, and take no
     * parameters.
     */
    @GET("https://assets.imagetools.example/cutout/templates/jsons/backgrounds.json")
    suspend fun getBackgroundShapes(): Response<List<ImageGraphicShape>>

    @GET("https://assets.imagetools.example/skywizard/backgrounds.json")
    suspend fun getSkyBackgrounds(): Response<BackgroundResponse>

    /**
     * The status query is appended to the caller's URL, after any query string it already carries.
     */
    @GET
    suspend fun fetchCategoryPage(
        @Url url: String,
        @Query("status") status: String
    ): Response<MelvoVanHomeCategoryResponse>

    @GET
    suspend fun fetchGraphicShapes(@Url url: String): Response<List<ImageGraphicShape>>


    @GET("api/templates/v1/categories")
    suspend fun getTemplateCategories(
        @Query("categoryId") categoryId: String,
        @Query("status") status: String
    ): Response<MelvoVanHomeCategoryResponse>

    @Multipart
    @POST("api/object_removal/v7/auto_suggest")
    suspend fun scanObjects(
        @Query("lang") lang: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?
    ): Response<ScanObjectResponse>

    @Multipart
    @POST("api/object_removal/v5/text_detection")
    suspend fun detectText(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
    ): Response<TextDetectionResponse>

    /**
     * Parts go out in parameter order. invoke_sd is the only named part, and the configured
     * converter serializes the Boolean.
     */
    @Multipart
    @POST("api/object_removal/v5/erase")
    suspend fun eraseObject(
        @Part("invoke_sd") invokeSd: Boolean,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part maskObjects: MultipartBody.Part?,
        @Part originalSessionId: MultipartBody.Part?,
        @Part maskWire: MultipartBody.Part?,
        @Part maskText: MultipartBody.Part?
    ): Response<EraseObjectResponse>

    /**
     * Shares TextDetectionResponse with detectText, so both detections parse the same shape.
     */
    @POST("api/object_removal/v6/wire_detection")
    @Multipart
    suspend fun detectWires(
        @Part sessionId: MultipartBody.Part?,
        @Part originalImage: MultipartBody.Part?
    ): Response<TextDetectionResponse>

    @POST("api/restyle/v1")
    @Multipart
    suspend fun restyleImage(
        @Part inputImage: MultipartBody.Part,
        @Part imageId: MultipartBody.Part,
        @Part style: MultipartBody.Part
    ): Response<RestyleImageResponse>

    @POST("api/retouch/v1/")
    @Multipart
    suspend fun retouchImage(
        @Part inputImage: MultipartBody.Part,
        @Part imageId: MultipartBody.Part
    ): Response<RetouchResponse>

    // The callback travels as a request tag so an interceptor can report upload progress.
    @POST("api/enhance/v2")
    @Multipart
    suspend fun enhanceImageV2(
        @Part inputImage: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part,
        @Tag progressCallback: ProgressCallback,
        @Part modelId: MultipartBody.Part
    ): Response<EnhanceImageResponse>

    /**
     * Parts go out in parameter order, so here zoomFactor precedes the image, unlike in
     * enhanceImageV2. The tag carries the progress callback there too and never enters the body.
     */
    @POST("api/enhance/v2/pro")
    @Multipart
    suspend fun enhanceImageV2Pro(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Tag progressCallback: ProgressCallback,
        @Part modelId: MultipartBody.Part
    ): Response<EnhanceImageResponse>

    /**
     * The region (x, y, w, h) and the output size are separate prebuilt parts, not one structure.
     */
    @POST("api/bgen/v1")
    @Multipart
    suspend fun generateBackground(
        @Part inputImage: MultipartBody.Part,
        @Part styleId: MultipartBody.Part,
        @Part x: MultipartBody.Part,
        @Part y: MultipartBody.Part,
        @Part w: MultipartBody.Part,
        @Part h: MultipartBody.Part,
        @Part outW: MultipartBody.Part,
        @Part outH: MultipartBody.Part,
        @Part maskImage: MultipartBody.Part
    ): Response<BackgroundGenerationResponse>

    @POST("api/enhance/v1/bg")
    @Multipart
    suspend fun enhanceBackground(
        @Part inputImage: MultipartBody.Part,
        @Part zoomFactor: MultipartBody.Part
    ): Response<EnhanceImageResponse>

    @POST("api/restore/v1")
    @Multipart
    suspend fun restoreImage(
        @Part inputImage: MultipartBody.Part
    ): Response<RestorationResponse>

    @POST("api/sky/v1")
    @Multipart
    suspend fun generateSkyMask(
        @Part inputImage: MultipartBody.Part
    ): Response<SkyMaskResponse>


    @GET("https://assets.imagetools.example/filter/photo_filter.json")
    suspend fun getFilterLuts(): Response<List<LUTItem>>

    @GET("https://assets.imagetools.example/fairyai/styles.json")
    suspend fun getAnimeStyles(): Response<List<AnimeEffect>>

    @POST("api/fairyai/v1/gen_image")
    @Multipart
    suspend fun generateAnime(
        @Part imageId: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part,
        @Part nResult: MultipartBody.Part
    ): Response<AnimeResponse>

    /**
     * Form-encoded, not multipart: images are referenced by id rather than uploaded again.
     */
    @POST("api/video/v1/generate")
    @FormUrlEncoded
    suspend fun generateVideo(
        @Field("image_id") imageId: String,
        @Field("output_image_id") outputImageId: String,
        @Field("style") style: String,
    ): Response<AnimeVideoResponse>

    @GET("https://assets.imagetools.example/passport/passport.json")
    suspend fun getPassportTemplates(): Response<List<PassportTemplate>>

    @GET("https://assets.imagetools.example/passport/backdrops_v2.json")
    suspend fun getPassportBackdrops(): Response<List<ClothItem>>

    @GET("https://assets.imagetools.example/passport/clothes.json")
    suspend fun getPassportClothes(): Response<List<ClothItem>>

    @POST("api/passport/v1")
    @Multipart
    suspend fun makePassportV1(
        @Part inputImage: MultipartBody.Part
    ): Response<NorviTraResponse>

    @POST("api/passport/v2")
    @Multipart
    suspend fun makePassportV2(
        @Part inputImage: MultipartBody.Part
    ): Response<NorviTraResponse>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    /**
     * Form-encoded. getVideoTask reads the same response type by task id.
     */
    @POST("api/video/v1/tasks")
    @FormUrlEncoded
    suspend fun createVideoTask(
        @Field("zoom_factor") zoomFactor: String,
        @Field("push_notification_token") pushNotification: String
    ): Response<EnhanceVideoTaskResponse>

    @GET("api/video/v1/tasks/{task_id}")
    suspend fun getVideoTask(
        @Path("task_id") taskId: String
    ): Response<EnhanceVideoTaskResponse>

    @PUT
    @Headers("Content-Type: application/octet-stream")
    suspend fun uploadVideo(
        @Url url: String,
        @Body video: RequestBody
    ): Response<Unit>

    @GET("api/subscription/v1/{subscription_id}")
    suspend fun getSubscription(
        @Path("subscription_id") subscriptionId: String
    ): Response<UpdatePaymentResponse>

    /**
     * Public ipinfo.io endpoint, called with no key or parameters.
     */
    @GET("https://ipinfo.io/json")
    suspend fun getIpInfo(): Response<IpInfoModel>

    /**
     * Every field is sent as text, so installFromStore becomes "true" or "false".
     */
    @POST("https://apps-backend.example/api/apps/register_token.php")
    @FormUrlEncoded
    suspend fun registerToken(
        @Field("deviceID") deviceId: String,
        @Field("token_id") token: String,
        @Field("code") code: String,
        @Field("package") packageName: String,
        @Field("os_version") osVersion: String,
        @Field("version") version: String,
        @Field("phone_name") phoneName: String,
        @Field("country") country: String,
        @Field("referrer") referrer: String,
        @Field("install_from_store") installFromStore: Boolean
    ): Response<Unit>

    /**
     * current_time and extend are sent as their decimal text.
     */
    @POST("https://apps-backend.example/api/apps/transaction.php")
    @FormUrlEncoded
    suspend fun postTransaction(
        @Field("deviceID") deviceId: String,
        @Field("os") os: String,
        @Field("sub_id") subId: String,
        @Field("country") country: String,
        @Field("current_time") currentTime: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("version") version: String,
        @Field("extend") extend: Int,
        @Field("signature") signature: String
    ): Response<Unit>

    @GET("https://assets.imagetools.example/stickers/stickers.json")
    suspend fun getStickers(): Response<EditorSticker>

    @GET("https://assets.imagetools.example/removebg/backgrounds.json")
    suspend fun getRemoveBgBackgrounds(): Response<BackgroundResponse>

    @GET("https://assets.imagetools.example/restyle/styles.json")
    suspend fun getRestyleStyles(): Response<RestyleEffectsResponse>
}
