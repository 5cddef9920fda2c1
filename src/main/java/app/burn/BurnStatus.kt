/*
 * Mutable status record for a single-NFT burn, shaped like BagBurnStatus but with one optional
 * NftDto in place of a list.
 */
package app.burn

import app.model.item.NftDto

class BurnStatus {
    lateinit var id: String
    lateinit var status: String
    var nft: NftDto? = null

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        // nft may be null, and Kotlin's nullable hashCode returns 0 for it.
        result = 31 * result + nft.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BurnStatus) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (nft != other.nft) return false

        return true
    }

    override fun toString(): String {
        return "BurnStatus(id=$id, status=$status, nft=$nft)"
    }
}
