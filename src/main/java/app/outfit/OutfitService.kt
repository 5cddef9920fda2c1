/*
 * Declares the outfit operations stacked on the Outfit item repository: fetching one outfit by id,
 * listing, deleting, updating and uploading a screenshot with its type, angle and name.
 */
package app.outfit

import app.model.item.Outfit
import app.model.item.OutfitDto
import app.model.item.OutfitNewDto
import app.model.item.SetupOutfitDto
import app.repository.ItemRepository
import java.io.File
import app.model.item.ScreenShot
import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow

interface OutfitService : ItemRepository<Outfit> {
    /**
     * Every operation returns a Flow of Result, so callers handle them uniformly.
     */
    fun getOutfit(id: Long): Flow<Result<Outfit>>
    /**
     * Listing takes a setup DTO but yields a Result of User rather than a list of outfits.
     */
    fun listOutfits(dto: SetupOutfitDto): Flow<Result<User>>
    fun deleteOutfit(outfit: OutfitNewDto): Flow<Result<Outfit>>
    fun uploadScreenShot(
        outfitId: Long,
        type: String,
        angle: Int,
        name: String,
        file: File,
    ): Flow<Result<ScreenShot>>

    fun updateOutfit(outfit: OutfitDto): Flow<Result<Outfit>>

}
