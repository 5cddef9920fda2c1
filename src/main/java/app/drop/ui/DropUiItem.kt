package app.drop.ui

import app.drop.DropEventRoom
import app.drop.ScarcityPerBag
import app.user3.User

/**
 * Sealed hierarchy of NFT Drop List UI elements.
 */
sealed class DropUiItems {
    /**
     * Header row; user may be null, and hasReturn defaults to false when not given.
     */
    data class Header(
        val user: User?,
        val title: String,
        val hasReturn: Boolean = false
    )  : DropUiItems()

    /**
     * Drop UI data
     */
    data class Drop(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom?, val forceStartPlaying: Boolean, val isDetails: Boolean) : DropUiItems()

    /**
     * Carries only the drop; DropDetailsViewHolder reads its links, description and scarcity list
     * from it.
     */
    data class DropDetails(val drop: app.drop.Drop) : DropUiItems()

    /**
     * Countdown UI data
     */
    data class Countdown(val drop: app.drop.Drop): DropUiItems()

    /**
     * Singleton, so every loading row compares equal to every other.
     */
    object DropLoading : DropUiItems()

    /**
     * Every field has a default, so DropMini() builds a row with no drop and no event room.
     */
    data class DropMini(val drop: app.drop.Drop? = null, val dropEventRoom: DropEventRoom? = null, val forceStartPlaying: Boolean = false) : DropUiItems() {

    }

    /**
     * WaitingRoom UI data
     */
    data class DropWaitingRoom(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom): DropUiItems()

    /**
     * NFT Drop Event Room Description UI element.
     */
    data class DropEventRoomDes(val drop: app.drop.Drop, val dropEventRoom: DropEventRoom) : DropUiItems()

    /**
     * Popular NFT Section UI element data.
     */
    data class DropPopular(val NFTDto: NFTDto? = null) : DropUiItems()

    /**
     * Scarcity UI element data.
     */
    data class DropScarcity(val scarcityPerBag: ScarcityPerBag, val total: Int) : DropUiItems()

    /**
     * Divider UI element data.
     */
    object DropTextDividerItem : DropUiItems()

    /**
     * Shown by DropTextDividerAltDelegate through DropSectionViewHolder, not
     * DropTextDividerViewHolder.
     */
    object DropTextDividerAltItem : DropUiItems()

    /**
     * Search result count message UI element data.
     */
    data class DropSearchResult(val query: String, val itemCount: Int) : DropUiItems()

    /**
     * Empty state UI element data.
     */
    object DropEmptyItem : DropUiItems()

    /**
     * Placeholder UI element data.
     */
    object DropPlaceholder : DropUiItems()
}
