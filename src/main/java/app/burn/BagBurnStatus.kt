/*
 * Mutable result of a bag burn status query, holding an id, the status text and the NFTs involved,
 * with finished telling whether status is one of three terminal strings.
 */
package app.burn

class BagBurnStatus {
    lateinit var id: String
    lateinit var status: String
    var nfts: List<BagBurnNftInfo>? = null

    /** The request has ended: completed, failed or cancelled, the final states of a burn. */
    val finished: Boolean
        get() = status == "COMPLETED" || status == "FAILED" || status == "CANCELLED"

    /**
     * id and status are lateinit, so hashCode, equals and toString throw
     * UninitializedPropertyAccessException until both are set; a null nfts hashes as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + nfts.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BagBurnStatus) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (nfts != other.nfts) return false

        return true
    }

    override fun toString(): String {
        return "BagBurnStatus(id=$id, status=$status, nfts=$nfts)"
    }
}
