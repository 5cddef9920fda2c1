/*
 * Holds one event with a type string, a string-to-string payload and a time, and its companion
 * lists the event type strings as constants.
 */
package app.drop

data class DropEventLive(
    val type: String,
    val payload: Map<String, String>,
    val time: Long,
) {
    companion object {
        const val ROOM_OPENED: String = "ROOM_OPENED"
        const val ROOM_CLOSED: String = "ROOM_CLOSED"
        const val ROOM_USER_JOINED: String = "ROOM_USER_JOINED"
        const val ROOM_QUEUING_STARTED: String = "ROOM_QUEUING_STARTED"
        const val ROOM_PROCESSED_USERS_COUNT_UPDATED: String =
            "ROOM_PROCESSED_USERS_COUNT_UPDATED"

        const val ROOM_ORDER_ASSIGNED: String = "ROOM_ORDER_ASSIGNED"
        const val ROOM_USER_BUYING_STARTED: String = "ROOM_USER_BUYING_STARTED"
        const val ROOM_USER_BUYING_DONE: String = "ROOM_USER_BUYING_DONE"
        const val DROP_ACTIVATED: String = "DROP_ACTIVATED"
        /**
         * Compare by value: this constant holds ROOM_SOLD_OUT, not a string matching its own name.
         */
        const val DROP_SOLD_OUT: String = "ROOM_SOLD_OUT"
        const val DROP_ITEM_SOLD: String = "DROP_ITEM_SOLD"
    }
}
