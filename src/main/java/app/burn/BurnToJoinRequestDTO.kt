/*
 * Request body pairing a burn requirement id with the ids of the NFTs offered to meet it.
 */
package app.burn

class BurnToJoinRequestDTO(
    private val requirementId: Long,
    private val nfts: List<Long>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BurnToJoinRequestDTO) return false

        if (requirementId != other.requirementId) return false
        // List equality goes element by element and depends on order, so [1, 2] and [2, 1] make
        // different requests.
        if (nfts != other.nfts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requirementId.hashCode()
        result = 31 * result + nfts.hashCode()
        return result
    }

    override fun toString(): String {
        return "BurnToJoinRequestDTO(requirementId=$requirementId, nfts=$nfts)"
    }
}
