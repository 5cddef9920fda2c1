package app.outfit

import app.model.item.Outfit
import app.model.item.OutfitDto
import app.model.item.OutfitNewDto
import app.model.item.SetupOutfitDto
import app.repository.ItemRepository
import java.io.File
import mv.b1_2

interface OutfitService : ItemRepository<Outfit> {
    /**
     * Every operation returns b1_2, so callers handle them uniformly.
     */
    fun getOutfit(id: Long): b1_2
    fun listOutfits(dto: SetupOutfitDto): b1_2
    fun deleteOutfit(outfit: OutfitNewDto): b1_2
    /**
     * Takes plain values and a File; implementations build the multipart parts themselves.
     */
    fun uploadScreenShot(
        outfitId: Long,
        type: String,
        angle: Int,
        name: String,
        file: File,
    ): b1_2

    fun updateOutfit(outfit: OutfitDto): b1_2

}
