/*
 * Adapts the drop room and user services to the shapes the drop details screen reads. A route that
 * is not DropRoute.Drop gives null, status getters become properties, Result values are unwrapped
 * into exceptions, and retries are effectively unbounded.
 */
package app.drop.details

import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.DropEventRoomUser
import app.drop.RoomStatus
import app.drop.RoomUserStatus
import app.dropevent.DropEventService
import app.repository.Result
import app.user2.UserApi
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry

// The drop details screen reads these values and flows under these names.

/** The drop the screen was opened with. */
fun DropRoute.toDrop(): Drop? = (this as? DropRoute.Drop)?.drop

/** The room's state, as [DropEventRoom.getRoomStatus]. */
val DropEventRoom.roomStatus: RoomStatus? get() = getRoomStatus()

/** The user's place in the room, as [DropEventRoomUser.getUserStatus]. */
val DropEventRoomUser.userStatus: RoomUserStatus? get() = getUserStatus()

/** The signed-in user; a failed request is thrown to the collector. */
fun UserApi.getUser(): Flow<User> = getUserProfile().map {
    // A Failure becomes an exception that ends the flow, so a collector using withRetry can
    // collect getUserProfile again from the start.
    when (it) {
        is Result.Success -> it.value
        is Result.Failure -> throw it.error
    }
}

/** The drop's room as the server has it now. */
fun DropEventService.roomEvents(dropId: Long): Flow<DropEventRoom> = getCurrentDropEventRoomStatus(dropId)

/** Joins the drop's queue; the room comes back with the user in it. */
fun DropEventService.joinRoom(dropId: Long): Flow<DropEventRoom> = joinDropEventRoom(dropId)

/** Collects again after a failure while [shouldRetry] answers true. */
fun <T> Flow<T>.withRetry(shouldRetry: suspend (Throwable) -> Boolean): Flow<T> = retry(Long.MAX_VALUE, shouldRetry)
