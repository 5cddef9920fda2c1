package app.drop

/**
 * Codes mirror DropEventRoomUser.status; changing a value breaks getUserStatus matching.
 */
enum class RoomUserStatus constructor(val value: Int) {
    ROOM_USER_STATUS_UNSPECIFIED(0), // Статус не установлен. Только для внутренних аозможностей API.
    ROOM_USER_STATUS_WAITING(1), // Очередь пользователя ещё не подошла
    ROOM_USER_STATUS_BUYING(2), // Пользователь может совершить покупку
    ROOM_USER_STATUS_DONE(3), // Время покупки истекло
}
