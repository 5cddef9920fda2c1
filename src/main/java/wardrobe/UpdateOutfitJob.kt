/*
 * Saves an edited outfit through runSteps and then refreshes wardrobe state. The update flow feeds
 * the chain's first block. On success, that block makes the returned outfit current, starts the
 * screenshot upload for its id, and fetches both the user's outfit list and that outfit. On
 * failure, the error is passed on as a single Result.Failure. onSuccess then reloads categories,
 * stores the result as outfits, shows them only if outfitsLoaded, and leaves selection mode.
 */
package wardrobe

import app.model.item.OutfitDto
import app.repository.QueryParam
import app.repository.Result
import app.shop.remote.OutfitRepository
import flowutil.BlockMath
import java.io.File
import kotlinx.coroutines.flow.flowOf

suspend fun WardrobePresenter.updateOutfitJob(updatedOutfit: OutfitDto,photoFront: File, photoBack: File, photoSide:File, photoDetail:File,pngShot: File, pngShotCropped: File) =  runSteps(
    functions = {
        // Chain: update outfit → (on success) upload screenshots + refresh outfits
        BlockMath.chain(
            functionA = { result ->
                if (result is Result.Success) {
                    // The id comes from the update result, not from updatedOutfit, so uploads and
                    // the refetch target the saved record. Any result that is not Success is cast
                    // to Result.Failure, so neither the upload nor the refresh runs.
                    val outfitId = result.value.id

                    // Set as current outfit and upload screenshots
                    currentOutfit = result.value
                    uploadScreenshots(
                        outfitId = outfitId,
                        photoFront = photoFront,
                        photoBack = photoBack,
                        photoSide = photoSide,
                        photoDetail = photoDetail,
                        pngShot = pngShot,
                        pngShotCropped = pngShotCropped
                    )

                    // Also refresh outfit list
                    BlockMath.chain(
                        // Block B - Refresh outfit list
                        functionA = {
                            outfitService.getAll(
                                QueryParam.SingleItemQuery(
                                    OutfitRepository.OutfitQueryParam.UserOutfitsQuery
                                )
                            )
                        },
                        // Block A - Fetch the updated outfit
                        functionB = outfitService.getOutfit(outfitId)
                    )
                } else flowOf(Result.Failure((result as Result.Failure).error))
            },
            functionB = outfitService.updateOutfit(updatedOutfit)

        )
    },
    onSuccess = { catalog ->
        loadCategories()
        outfits = catalog
        if (outfitsLoaded) view?.showOutfits(catalog, currentOutfit)
        view?.setSelectionMode(false)
    }
)
