package app.drop

/**
 * Codes must match the integer DropEventRoom.status; lookup compares value, so reordering entries
 * is harmless.
 */
enum class RoomStatus constructor(val value: Int) {
    ROOM_STATUS_UNSPECIFIED(0), // Статус не установлен. Только для внутренних аозможностей API.
    ROOM_STATUS_DRAFT(1), // Подготовка, нет правил пока для этого статуса
    ROOM_STATUS_QUEUING(2), // Процесс запроса на покупку
    ROOM_STATUS_OPEN(3), // Процесс покупки
    ROOM_STATUS_CLOSED(4), // События завершены
}
