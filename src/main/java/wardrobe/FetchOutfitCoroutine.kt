/*
 * Sends the outfit request to outfitService.deleteOutfit. Each result that flow emits is switched
 * to the flow from processFetchResultCoroutine, and flatMapConcat runs those inner flows one after
 * another, in emission order.
 */
package wardrobe

import app.model.item.OutfitNewDto
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat

suspend fun WardrobePresenter.fetchOutfitCoroutine(
    outfitRequest: OutfitNewDto,
    outputFile: File,
    thumbnailFile: File,
    screenshotFile: File,
    previewFile: File,
    metadataFile: File,
    archiveFile: File
) = outfitService.deleteOutfit(outfitRequest).flatMapConcat { result ->
    processFetchResultCoroutine(
        result,
        outputFile,
        thumbnailFile,
        screenshotFile,
        previewFile,
        metadataFile,
        archiveFile
    )
}
