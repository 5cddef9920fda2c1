package app.drop

import com.google.gson.annotations.SerializedName

/**
 * Room record from the server. status holds a raw code that getRoomStatus maps to RoomStatus.
 */
data class DropEventRoom(
    val id: Long,
    // ID события, к которому относится комната.
    @field:SerializedName("drop_id")
    val dropId: Long,
    // Статус комнаты. Может быть:
    //   DRAFT, если комната ещё не открыта для регистрации
    //   QUEUING если комната принимает запросы на покупку
    //   OPEN если время покупки уже началось (идёт покупка)
    //   CLOSED если покупки в комнате завершены
    val status: Int,
    // Сколько пользователей могут начать покупку каждый период времени покупки
    @field:SerializedName("users_per_period_count")
    val usersPerPeriodCount: Int,
    // Период времени одной покупки в минутах
    @field:SerializedName("buying_period_in_minutes")
    val buyingPeriodInMinutes: Int,
    // Сколько пользователей обработаны в очереди покупки
    @field:SerializedName("processed_users_count")
    val processedUsersCount: Int,
    // Дата открытия комнаты в unixtime
    @field:SerializedName("opening_at")
    val openingAt: Long,
    // Дата открытия очереди в unixtime
    @field:SerializedName("queuing_start_at")
    val queuingStartAt: Long,
    // Дата начала создания списка очереди покупки в unixtime
    // или, в иноге случае, дата начала покупки
    @field:SerializedName("order_assignment_start_at")
    val orderAssignmentStartAt: Long,
    // Может ли текущий пользователь покупать (ог других данных комнаты)
    val currentUserCanBuy: Boolean,
    // Данные запрашивающего пользователя
    val currentUser: DropEventRoomUser?
) {
    /**
     * Returns null when status matches no RoomStatus value (for example 7), so callers must handle
     * null. The match is by value, not by ordinal.
     */
    fun getRoomStatus(): RoomStatus? = RoomStatus.values().find { it.value == status }
}
