/*
 * Loads the drop and the current user together, publishes them to the shared presenter, then
 * follows the room snapshot stream for that drop. Once that loading chain ends, it opens a live
 * socket for the user's room and applies each pushed event to the drop and room. All state lives
 * on the presenter (drop, user, room, requestTimes, observeJob), and every change ends with
 * updateView. The socket is opened only when room and user are both set and the drop is not sold
 * out. Pushed events older than the last applied event of the same type are skipped, so
 * out-of-order messages cannot roll state back.
 */
package app.drop.details

import app.drop.DropEventLive
import app.drop.DropEventRoom
import app.drop.DropEventRoomUser
import app.drop.DropStatus
import app.drop.RoomStatus
import app.drop.RoomUserStatus
import app.repository.QueryParam
import app.websocket.WebSocketEvent
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

internal class FetchDropDetails(private val presenter: DropDetailsViewModel) {

    /**
     * Passes the flow through the presenter's collectFlow; refreshLoading defaults to true, and
     * the room snapshot stream passes false.
     */
    private fun <T> Flow<T>.withLoading(refreshLoading: Boolean = true): Flow<T> = presenter.collectFlow(this, refreshLoading)
    suspend fun fetch() {
        delay(200)
        // combine waits until both the drop query and the user flow have emitted, then emits a
        // pair from the latest value of each every time either side emits.
        combine(
            presenter.dropRepositoryV2.get(QueryParam.LongValueQuery("dropId", presenter.dropId)),
            presenter.userService.getUser()
        ) { drop, user -> drop to user }
            .withLoading()
            .onCompletion {
                // Runs whether the upstream finished, failed or was cancelled; because the collect
                // block below suspends on roomEvents, this runs only after that inner stream has
                // also ended.
                presenter.logger.logFinish()
                // Stops any earlier socket job before a new one is stored in observeJob.
                presenter.observeJob?.cancel()
                // room and user are filled by the collect blocks below; if either is still null,
                // no socket is opened.
                val room: DropEventRoom = presenter.room ?: return@onCompletion
                val user = presenter.user ?: return@onCompletion
                // A sold-out drop gets no live updates.
                if (presenter.drop?.findDropStatus() == DropStatus.DROP_STATUS_SOLD_OUT) {
                    presenter.logger.logFinish()
                    return@onCompletion
                }
                presenter.observeJob = presenter.launch {
                    // Doubles after each failure: 200, 400, 800, 1600, 3200, 6400, then 12800 is
                    // capped to 10000 and stays there.
                    var retryInterval: Long = 200L
                    presenter.socketEvent.connect("wss://api.dropshop.example/ws/user/${user.id}/drop-event-room/${room.id}")
                        .withRetry {
                            presenter.logger.logError()
                            delay(retryInterval)
                            // Exponential backoff, capped at 10 seconds
                            retryInterval = min(retryInterval * 2, 10_000L)
                            true
                        }
                        .collect {
                            when (it) {
                                is WebSocketEvent.Event.Message -> {
                                    // Message data is cast without a check to DropEventLive.
                                    val event = it.data as DropEventLive
                                    event.toString()
                                    presenter.logger.logFinish()
                                    // Skip events older than the last applied event of the same type
                                    val requestEffectiveTime = presenter.requestTimes[event.type]
                                    // Times are tracked per event type and equal times pass, e.g.
                                    // a last ROOM_CLOSED at 1000 makes a ROOM_CLOSED at 900
                                    // skipped while a ROOM_OPENED at 900 is still applied.
                                    if (requestEffectiveTime != null && requestEffectiveTime > event.time) {
                                        event.toString()
                                        presenter.logger.logFinish()
                                        return@collect
                                    }
                                    val user = presenter.user ?: run {
                                        event.toString()
                                        presenter.logger.logFinish()
                                        return@collect
                                    }
                                    val drop = presenter.drop ?: run {
                                        event.toString()
                                        presenter.logger.logFinish()
                                        return@collect
                                    }
                                    // roomId arrives as a numeric string and is parsed as a
                                    // double, then truncated, so "42.0" gives 42; a missing or
                                    // unparsable value drops the event before any state changes.
                                    val roomId = (event.payload["roomId"] as? String)?.toDoubleOrNull()?.toLong() ?: return@collect
                                    // Works on a copy of the stored room; if none exists yet, a
                                    // draft room with zeroed counters and no current user is built
                                    // from the event's roomId.
                                    var room: DropEventRoom = presenter.room?.copy() ?: run {
                                        event.toString()
                                        presenter.logger.logFinish()
                                        DropEventRoom(
                                            roomId,
                                            presenter.dropId,
                                            RoomStatus.ROOM_STATUS_DRAFT.value,
                                            0,
                                            0,
                                            0,
                                            0L,
                                            0L,
                                            0L,
                                            false,
                                            null
                                        )
                                    }
                                    event.toString()
                                    presenter.logger.logFinish()
                                    // room and updatedDrop are local until the end of the when, so
                                    // any return@collect inside a branch leaves presenter state
                                    // and requestTimes untouched.
                                    var updatedDrop = drop
                                    // A type not listed here changes nothing, but it still records
                                    // its time and triggers updateView.
                                    when (event.type) {
                                        "DROP_ACTIVATED" -> {
                                            updatedDrop = updatedDrop.copy(status = DropStatus.DROP_STATUS_ACTIVE.value)
                                        }
                                        "ROOM_OPENED" -> {
                                            room = room.copy(status = RoomStatus.ROOM_STATUS_OPEN.value)
                                            // Opening a room also marks the drop active.
                                            updatedDrop = updatedDrop.copy(status = DropStatus.DROP_STATUS_ACTIVE.value)
                                        }
                                        "ROOM_CLOSED" -> {
                                            room = room.copy(status = RoomStatus.ROOM_STATUS_CLOSED.value)
                                        }
                                        "ROOM_QUEUING_STARTED" -> {
                                            room = room.copy(status = RoomStatus.ROOM_STATUS_QUEUING.value)
                                        }
                                        "ROOM_PROCESSED_USERS_COUNT_UPDATED" -> {
                                            // Counts arrive as numeric strings, so "12.0" becomes
                                            // 12; a missing or unparsable count drops the event.
                                            val processedCount = ((event.payload["processedUsersCount"] as? String)
                                                ?.toDoubleOrNull()
                                                ?: return@collect).toInt()
                                            // A processed-count update also sets the room status
                                            // to open.
                                            room = room.copy(
                                                status = RoomStatus.ROOM_STATUS_OPEN.value,
                                                processedUsersCount = processedCount
                                            )
                                        }
                                        "DROP_ITEM_SOLD" -> {
                                            val remainingItemsCount = ((event.payload["remainingItemsCount"] as? String)
                                                ?.toDoubleOrNull()
                                                ?: return@collect).toInt()
                                            // sold is derived from the total, e.g. total 50 with
                                            // remainingItemsCount "8" gives sold 42.
                                            updatedDrop = updatedDrop.copy(sold = updatedDrop.total - remainingItemsCount)
                                        }
                                        "ROOM_ORDER_ASSIGNED" -> {
                                            // The start time is optional here: if it is absent,
                                            // buyStartedAt becomes null rather than the event
                                            // being dropped.
                                            val buyingStartedAtUtc = (event.payload["buyingStartedAtUTC"] as? String)
                                                ?.toDoubleOrNull()
                                                ?.toLong()
                                            presenter.logger.logFinish()
                                            val order = ((event.payload["order"] as? String)
                                                ?.toDoubleOrNull()
                                                ?: return@collect).toInt()
                                            // If the room has no currentUser, the safe call yields
                                            // null, so the order is not recorded anywhere.
                                            room = room.copy(currentUser = room.currentUser?.copy(
                                                assignedOrder = order,
                                                buyStartedAt = buyingStartedAtUtc
                                            ))
                                        }
                                        "ROOM_USER_JOINED" -> {
                                            // Updates the status of an existing current user, or
                                            // else creates one in WAITING state for this room and
                                            // the loaded user.
                                            room = room.copy(currentUser = room.currentUser?.copy(status = RoomUserStatus.ROOM_USER_STATUS_WAITING.value)
                                                ?: DropEventRoomUser(roomId, user.id, RoomUserStatus.ROOM_USER_STATUS_WAITING.value, null, null, false)
                                            )
                                        }
                                        "ROOM_USER_BUYING_STARTED" -> {
                                            // The room is opened even when there is no current
                                            // user, in which case currentUser stays null.
                                            room = room.copy(
                                                status = RoomStatus.ROOM_STATUS_OPEN.value,
                                                currentUser = room.currentUser?.copy(
                                                    status = RoomUserStatus.ROOM_USER_STATUS_BUYING.value,
                                                ))
                                        }
                                        "ROOM_USER_BUYING_DONE" -> {
                                            room = room.copy(currentUser = room.currentUser?.copy(status = RoomUserStatus.ROOM_USER_STATUS_DONE.value)
                                            )
                                        }
                                        "ROOM_SOLD_OUT" -> {
                                            updatedDrop = updatedDrop.copy(status = DropStatus.DROP_STATUS_SOLD_OUT.value)
                                        }
                                    }
                                    // The time is stored only after the event passed every check,
                                    // so requestTimes holds the latest applied time for each type.
                                    presenter.requestTimes[event.type] = event.time
                                    presenter.room = room
                                    presenter.drop = updatedDrop
                                    presenter.updateView()
                                }

                                else -> {
                                }
                            }
                        }

                }
            }
            .collect {
                presenter.logger.logFinish()
                // Each emitted pair replaces drop and user and starts a new roomEvents collection;
                // the next pair is handled only after that stream ends.
                presenter.drop = it.first
                presenter.user = it.second
                presenter.updateView()
                presenter.dropService.roomEvents(presenter.dropId)
                    .catch {
                        presenter.logger.logError()
                    }
                    .withLoading(false)
                    .collect {
                        it.toString()
                        presenter.logger.logFinish()
                        // Each snapshot replaces the room entirely, including changes applied
                        // earlier from socket events.
                        presenter.room = it
                        presenter.updateView()
                    }
            }
    }
}
