package app.drop.ui

import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.DropEventRoomUser
import app.drop.RoomUserStatus

// The drop rows read these values as properties.

/** The user's place in the room, as [DropEventRoomUser.getUserStatus]. */
val DropEventRoomUser.userStatus: RoomUserStatus? get() = getUserStatus()

/** Milliseconds until the drop starts, as [Drop.getTimeLeft]. */
val Drop.timeLeft: Long get() = getTimeLeft()

/** Minutes a user may buy once their turn comes. */
val DropEventRoom.timeLeftInMinutes: Int get() = buyingPeriodInMinutes

/** Items the drop offers. */
val Drop.totalItems: Int get() = total

/** Items of the drop already sold. */
val Drop.soldItems: Int get() = sold

/** The drop of a mini row. */
val DropUiItem.DropMini.dropEvent: Drop get() = checkNotNull(drop)

/** The image that stands for the drop: its header media. */
val Drop.packshot: String? get() = displayUrls?.firstOrNull()?.value

/** The item of a popular row. */
val DropUiItem.DropPopular.dropEvent: app.model.item.NftDto get() = checkNotNull(NFTDto)

/** The icon of the item's scarcity. */
val app.model.item.NftDto.scarcityImage: String? get() = scarcityIconUrl

/** The name of the item of a popular row. */
val app.model.item.NftDto.title: String? get() = name
