/*
 * Uploads one outfit screenshot as a multipart request through the service's request handler and
 * emits the single Result that execute returns into the supplied collector. The file and its
 * metadata are fixed at construction, and each invoke rebuilds every part inside the execute block
 * before calling the service.
 */
package app.outfit

import app.model.item.ScreenShot
import app.repository.Result
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploadScreenShotCoroutine(
    private val outfitService: AppOutfitService,
    private val file: File,
    private val outfitId: Long,
    private val filename: String,
    private val type: String,
    private val angle: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<ScreenShot>>) {
        val requestHandler = outfitService.retrofitRequestHandler
        requestHandler.execute {
            // The body is always labelled image/webp, whatever the file actually contains.
            val image = file.asRequestBody("image/webp".toMediaTypeOrNull())
            // The part's filename comes from the file on disk, while the separate "name" field
            // carries the caller-supplied filename.
            val filePart = MultipartBody.Part.createFormData("file", file.name, image)
            // Numeric fields go as decimal text, so outfitId 42 becomes the form value "42".
            val outfitIdPart = MultipartBody.Part.createFormData("outfitId", outfitId.toString())
            val filenamePart = MultipartBody.Part.createFormData("name", filename)
            val typePart = MultipartBody.Part.createFormData("type", type)
            val anglePart = MultipartBody.Part.createFormData("angle", angle.toString())
            outfitService.outfitService.uploadScreenShot(
                file = filePart,
                angle = anglePart,
                type = typePart,
                outfitId = outfitIdPart,
                fileName = filenamePart,
            )
        }.let { response ->
            collector.emit(response)
        }
    }
}
