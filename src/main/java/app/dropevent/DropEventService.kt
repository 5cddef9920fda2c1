package app.dropevent

import app.drop.DropEventRoom
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.Transient

interface DropEventService {
  /**
   * Emits true once when the purchase succeeds; a rejected purchase comes through as an error,
   * never as false.
   */
  fun buy(buyPayload: BuyPayload): Flow<Boolean>
  fun joinDropEventRoom(dropId: Long): Flow<DropEventRoom>
  fun getCurrentDropEventRoomStatus(dropId: Long): Flow<DropEventRoom>

  // dropId travels in the URL path, so it is kept out of the serialized body
  data class BuyPayload(
      @Transient val dropId: Long,
      val count: Int
  )
}
