package app.drop

import com.google.gson.annotations.SerializedName

/**
 * Status of the requesting user inside one room. assignedOrder and buyStartedAt are null until the
 * user's turn comes.
 */
data class DropEventRoomUser(
    @field:SerializedName("room_id")
    // ID комнаты
    val roomId: Long,
    // ID запросившего вход в комнату пользователя
    @field:SerializedName("user_id")
    val userId: Long,
    // Статус пользователя. Может быть:
    //   UNSPECIFIED - статус не задан. Только для внутренних возможностей API
    //   WAITING если очередь пользователя ещё не подошла
    //   BUYING если пользователь может прямо сейчас осуществить покупку
    //   DONE если время покупки истекло
    val status: Int,
    // Номер очереди покупки.
    //   - будет пустой, если заказы ещё не сформированы
    //   - будет пустой все комнаты в статустах DRAFT или QUEUING
    //   - будет пустой даже когда заказы сформированы, но очередь для пользователя ещё не подошла
    //   - будет содержать значение, если это время покупки пользователя уже подошло
    @field:SerializedName("assigned_order")
    val assignedOrder: Int?,
    //  Время начала покупки пользователя в unixtime
    @field:SerializedName("buying_started_at")
    val buyStartedAt: Long?,
    // Является ли пользователь WhiteListed
    @field:SerializedName("is_whitelisted")
    val isWhitelisted: Boolean
) {
    /**
     * Returns null for a status code with no RoomUserStatus entry; the match is by value.
     */
    fun getUserStatus(): RoomUserStatus? = RoomUserStatus.values().find { it.value == status }
}
