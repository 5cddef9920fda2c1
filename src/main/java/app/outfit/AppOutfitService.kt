/*
 * Gives outfit operations two routes: remote calls through the nested Retrofit interface, each run
 * by retrofitRequestHandler inside a cold flow, and query-based reads and writes passed straight
 * to outfitRepository. Each remote wrapper builds its request only when the flow is collected and
 * emits the one Result the handler returns. Screenshot uploads go out as multipart forms of
 * plain-text fields plus a webp file part. The service keeps no state of its own; data lives in
 * the repository and on the server.
 */
package app.outfit

import app.model.item.Outfit
import app.model.item.OutfitDto
import app.model.item.OutfitNewDto
import app.model.item.ScreenShot
import app.model.item.SetupOutfitDto
import app.retrofit.RetrofitRequestHandler
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import java.io.File

class AppOutfitService(
    val outfitService: OutfitApi,
    val retrofitRequestHandler: RetrofitRequestHandler,
    private val outfitRepository: BaseRepository<Outfit>
) : OutfitService {

    /**
     * Retrofit endpoints, relative to the client's base URL; all are suspend functions, so they
     * must run inside a coroutine such as the flow builders below.
     */
    interface OutfitApi {
        @POST("outfit")
        suspend fun createNewOutfit(
            @Body outfitNewDto: OutfitNewDto
        ): Outfit

        @PUT("outfit")
        suspend fun updateOutfit(
            @Body outfitDto: OutfitDto
        ): Outfit

        @PUT("tfc-users/inital-setup")
        suspend fun setupOutfit(
            @Body setupOutfitDto: SetupOutfitDto
        ): User

        @PUT("outfit/{outfitId}/default")
        suspend fun setDefaultOutfit(@Path("outfitId") outfitId: Long): Outfit

        /**
         * Each part carries its own form field name from createFormData, so the Kotlin parameter
         * labels here do not decide the field names the server receives.
         */
        @Multipart
        @POST("file/outfit")
        suspend fun uploadScreenShot(
            @Part file: MultipartBody.Part,
            @Part angle: MultipartBody.Part,
            @Part type: MultipartBody.Part,
            @Part outfitId: MultipartBody.Part,
            @Part fileName: MultipartBody.Part,
        ): ScreenShot
    }

    /**
     * The call runs only when the flow is collected, so collecting it twice sends the request
     * twice.
     */
    override fun deleteOutfit(outfitNewDto: OutfitNewDto) = flow {
        val result = retrofitRequestHandler.call(
            call = { outfitService.createNewOutfit(outfitNewDto) }
        )
        emit(result)
    }

    override fun updateOutfit(outfitDto: OutfitDto) = flow {
        emit(
            retrofitRequestHandler.call(
                call = { outfitService.updateOutfit(outfitDto) }
            )
        )
    }

    override fun getOutfit(outfitId: Long) = flow<Result<Outfit>> {
        val result = retrofitRequestHandler.call(
            call = { outfitService.setDefaultOutfit(outfitId) }
        )
        emit(result)
    }

    override fun listOutfits(setupOutfitDto: SetupOutfitDto) = flow {
        val result = retrofitRequestHandler.call(
            call = { outfitService.setupOutfit(setupOutfitDto) }
        )
        emit(result)
    }

    /**
     * Builds five form parts and uploads them in one request; the file part is named after the
     * angle, so angle "front" gives the upload name "front.webp".
     */
    fun addFile(
        outfitId: Long,
        screenShotType: String,
        fileType: Int,
        angle: String,
        file: File
    ) = flow {
        val imageBody: RequestBody = file.asRequestBody(IMAGE_TYPE_WEBP.toMediaTypeOrNull())
        val imagePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", angle.plus(".webp"), imageBody)

        val angleBody: RequestBody = angle.toRequestBody("text/plain".toMediaTypeOrNull())
        val angleParam: MultipartBody.Part =
            MultipartBody.Part.createFormData("angle", "angle", angleBody)

        val typeBody: RequestBody = screenShotType.toRequestBody("text/plain".toMediaTypeOrNull())
        val typeParam: MultipartBody.Part =
            MultipartBody.Part.createFormData("type", "type", typeBody)

        // Numbers are sent as plain text, so outfitId 42 becomes the field value "42".
        val outfitIdBody: RequestBody =
            outfitId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val outfitIdParam: MultipartBody.Part =
            MultipartBody.Part.createFormData("outfitId", "outfitId", outfitIdBody)

        val fileTypeBody: RequestBody = fileType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // This part travels under the field name fileType even though it fills the fileName slot
        // of the API call.
        val fileTypeParam: MultipartBody.Part =
            MultipartBody.Part.createFormData("fileType", "fileType", fileTypeBody)

        val screenShots = retrofitRequestHandler.call(
            call = {
                outfitService.uploadScreenShot(
                    file = imagePart,
                    angle = angleParam,
                    type = typeParam,
                    outfitId = outfitIdParam,
                    fileName = fileTypeParam,
                )
            }
        )

        emit(screenShots)

    }

    companion object {
        const val IMAGE_TYPE_WEBP = "image/webp"
    }

    /**
     * Query-based operations bypass the HTTP API and return the repository's flows unchanged.
     */
    override fun count(queryParam: QueryParam): Flow<Result<Long>> =
        outfitRepository.count(queryParam)

    override fun get(queryParam: QueryParam): Flow<Result<Outfit>> =
        outfitRepository.get(queryParam)

    override fun getAll(queryParam: QueryParam): Flow<Result<List<Outfit>>> =
        outfitRepository.getAll(queryParam)

    override fun update(queryParam: QueryParam.PageQuery?): Flow<Result<Outfit>> =
        outfitRepository.update(queryParam)

    override fun saveItem(queryParam: QueryParam.SingleItemQuery<Outfit>?) =
        outfitRepository.saveItem(queryParam)

    /**
     * Hands this service, the file and the fields to UploadScreenShotCoroutine and invokes it with
     * the flow's collector, so whatever it emits becomes this flow's output.
     */
    override fun uploadScreenShot(outfitId: Long, type: String, angle: Int, name: String, file: File) =
        flow { UploadScreenShotCoroutine(this@AppOutfitService, file, outfitId, name, type, angle)(this) }

}
