/*
 * Runs the outfit request through executeRequest: the first lambda builds the outfit flow from the
 * request and six files, and the second passes its argument to saveOutfitsCoroutine, which takes a
 * list of outfits.
 */
package wardrobe

import app.model.item.OutfitNewDto
import java.io.File

suspend fun WardrobePresenter.createOutfitCoroutine(
    outfitRequest: OutfitNewDto,
    outputFile: File,
    thumbnailFile: File,
    screenshotFile: File,
    previewFile: File,
    metadataFile: File,
    archiveFile: File
) {
    executeRequest(
        {
            fetchOutfitCoroutine(
                outfitRequest,
                outputFile,
                thumbnailFile,
                screenshotFile,
                previewFile,
                metadataFile,
                archiveFile
            )
        },
        { saveOutfitsCoroutine(it) }
    )
}
