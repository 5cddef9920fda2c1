/*
 * Holds an item upgrade id and the list of NFT ids that go with it.
 */
package app.burn

data class UpgradeRequestDTO(
    private val itemUpgradeId: Long,
    private val nfts: List<Long>
)
