package app.drop.room

import app.drop.DropEventRoom
import app.drop.RoomStatus

/** True while the room queues its users before the buying opens. */
fun DropEventRoom.isRoomWaiting(): Boolean = getRoomStatus() == RoomStatus.ROOM_STATUS_QUEUING

/** True while the room's users are buying. */
fun DropEventRoom.isRoomOpen(): Boolean = getRoomStatus() == RoomStatus.ROOM_STATUS_OPEN
