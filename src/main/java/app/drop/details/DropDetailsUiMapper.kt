/*
 * Turns a user, a drop and an optional event room into the ordered item list the details screen
 * shows, and publishes that list through a state flow. Callers run mapToUiState for each new data
 * set and observe getUiStateFlow. The flow holds an empty list until the first mapping finishes,
 * and each later mapping replaces the whole list.
 */
package app.drop.details

import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.ui.DropUiItem
import app.user3.User
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import app.drop.DropStatus
import app.drop.RoomUserStatus
import app.drop.room.isRoomOpen
import app.drop.room.isRoomWaiting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

interface DropDetailsMapper{
    suspend fun mapToUiState(user: User, drop: Drop, dropEventRoom: DropEventRoom?)
    fun getUiStateFlow(): StateFlow<List<DropUiItem>>
}

class DropDetailsUiMapper(
    context: Context,
    private val coroutineContext: CoroutineContext
) : DropDetailsMapper {

  private val mutableFlow = MutableStateFlow<List<DropUiItem>>(listOf())
  override fun getUiStateFlow(): StateFlow<List<DropUiItem>> = mutableFlow

  override suspend fun mapToUiState(user: User, drop: Drop, room: DropEventRoom?) {
    // The list is built on the injected coroutine context and assigned only once complete, so
    // collectors never see a partial list.
    mutableFlow.value = withContext(coroutineContext) {
      mutableListOf<DropUiItem>().apply {
        // A missing title shows as "-".
        add(DropUiItem.DropHeader(user, drop.title ?: "-"))

        // Waiting room user
        if (room != null && room.currentUser?.getUserStatus() == RoomUserStatus.ROOM_USER_STATUS_WAITING) {
          add(DropUiItem.DropItem(drop, room, true, true))
          // A waiting-room user on a sold-out drop gets only the alternate divider after the item.
          // Otherwise they get the room description, plus the waiting-room item when the room is
          // waiting or open and the user has a buyStartedAt value.
          if (drop.findDropStatus() == DropStatus.DROP_STATUS_SOLD_OUT) {
            add(DropUiItem.DropTextDividerAltItem)
          } else {
            add(DropUiItem.DropEventRoomDes(drop, room))

            if ((room.isRoomWaiting() || room.isRoomOpen())) {
              room.currentUser?.buyStartedAt?.let {
                add(DropUiItem.DropWaitingRoom(drop, room))
              }
            }
          }
        } else {
          // Non-waiting room user
          if (drop.findDropStatus() != DropStatus.DROP_STATUS_ACTIVE &&
              drop.findDropStatus() != DropStatus.DROP_STATUS_SOLD_OUT &&
              drop.getTimeLeft() > 0
          ) {
            // The countdown appears only while the drop is neither active nor sold out and time
            // remains. For example, an inactive drop with getTimeLeft 5000 yields header,
            // countdown, item, details.
            add(DropUiItem.DropCountdown(drop))
          }
          add(DropUiItem.DropItem(drop, room, true, true))
          add(DropUiItem.DropDetails(drop))
        }
      }
    }
  }
}
