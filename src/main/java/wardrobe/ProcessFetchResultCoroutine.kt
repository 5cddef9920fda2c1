/*
 * Turns one outfit result into the next flow. A success becomes the current outfit and starts its
 * screenshot uploads. It is then followed by the outfit fetched again by id and, after that, the
 * user's outfit list. A failure is emitted again as a single Failure with the same error.
 */
package wardrobe

import app.model.item.Outfit
import app.repository.Result
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

suspend fun WardrobePresenter.processFetchResultCoroutine(
    result: Result<Outfit>,
    outputFile: File,
    thumbnailFile: File,
    screenshotFile: File,
    previewFile: File,
    metadataFile: File,
    archiveFile: File
): Flow<Any?> {
    if (result is Result.Success) {
        currentOutfit = result.value
        val outfit = result.value
        uploadScreenshots(
            outfit.id,
            outputFile,
            thumbnailFile,
            screenshotFile,
            previewFile,
            metadataFile,
            archiveFile
        )
        // Each response from getOutfit is replaced by the user's full outfit list.
        return outfitService.getOutfit(outfit.id).flatMapConcat { response ->
            emitOutfitStateCoroutine(response)
        }
    }
    return flowOf(Result.Failure((result as Result.Failure).error))
}
