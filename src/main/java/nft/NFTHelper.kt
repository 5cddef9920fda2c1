/*
 * Badge checks on the nullable flags of an NftDto.
 */
package nft

import app.model.item.NftDto

/**
 * Which badge a shop item carries: the key for items that need other items first, the lock for
 * boxes that can be opened.
 */
object NFTHelper {

    /**
     * Comparing with true makes a null flag count as false.
     */
    fun isKey(nft: NftDto): Boolean = nft.hasRequiredItems == true

    fun isLootbox(nft: NftDto): Boolean = nft.unlockable == true
}
