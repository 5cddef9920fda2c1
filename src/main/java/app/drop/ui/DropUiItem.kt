package app.drop.ui

import app.drop.DropEventRoom
import app.drop.ScarcityPerBag
import app.user3.User
import app.model.item.NftDto

/**
 * Sealed hierarchy of NFT Drop List UI elements.
 */
sealed class DropUiItem {
    /**
     * Header row; user may be null, and hasReturn defaults to false when not given.
     */
    data class DropHeader(
        val user: User?,
        val title: String,
        val hasReturn: Boolean = false
    )  : DropUiItem()

    /**
     * Drop UI data
     */
    data class DropItem(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom?, val forceStartPlaying: Boolean, val isDetails: Boolean) : DropUiItem()

    /**
     * Carries only the drop; DropDetailsViewHolder reads its links, description and scarcity list
     * from it.
     */
    data class DropDetails(val drop: app.drop.Drop) : DropUiItem()

    /**
     * Countdown UI data
     */
    data class DropCountdown(val drop: app.drop.Drop): DropUiItem()

    /**
     * Singleton, so every loading row compares equal to every other.
     */
    object DropLoading : DropUiItem()

    /**
     * Every field has a default, so DropMini() builds a row with no drop and no event room.
     */
    data class DropMini(val drop: app.drop.Drop? = null, val dropEventRoom: DropEventRoom? = null, val forceStartPlaying: Boolean = false) : DropUiItem() {

    }

    /**
     * WaitingRoom UI data
     */
    data class DropWaitingRoom(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom): DropUiItem()

    /**
     * NFT Drop Event Room Description UI element.
     */
    data class DropEventRoomDes(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom) : DropUiItem()

    /**
     * Popular NFT Section UI element data.
     */
    data class DropPopular(val NFTDto: NftDto? = null) : DropUiItem()

    /**
     * Scarcity UI element data.
     */
    data class DropScarcity(val scarcityPerBag: ScarcityPerBag, val total: Int) : DropUiItem()

    /**
     * Divider UI element data.
     */
    object DropTextDividerItem : DropUiItem()

    /**
     * Shown by DropTextDividerAltDelegate through DropSectionViewHolder, not
     * DropTextDividerViewHolder.
     */
    object DropTextDividerAltItem : DropUiItem()

    /**
     * Search result count message UI element data.
     */
    data class DropSearchResult(val query: String, val itemCount: Int) : DropUiItem()

    /**
     * Empty state UI element data.
     */
    object DropEmptyItem : DropUiItem()

    /**
     * Placeholder UI element data.
     */
    object DropPlaceholder : DropUiItem()
}
