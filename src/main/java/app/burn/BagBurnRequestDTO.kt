/*
 * Request body naming a single bag NFT by id; equality and hash depend on bagNftId alone, so two
 * requests for the same id are interchangeable.
 */
package app.burn

class BagBurnRequestDTO(private val bagNftId: Long) {
    override fun toString(): String {
        return "BagBurnRequestDTO(bagNftId=$bagNftId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagBurnRequestDTO) return false

        if (bagNftId != other.bagNftId) return false

        return true
    }

    override fun hashCode(): Int {
        return bagNftId.hashCode()
    }
}
