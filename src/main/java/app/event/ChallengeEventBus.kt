/*
 * Passes challenge check-in lineup events to collectors through a shared flow. The flow has no
 * replay and holds up to 100 buffered events, dropping the oldest when full.
 */
package app.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.google.gson.annotations.SerializedName

public class ChallengeEventBus : EventChannel<ChallengeEventBus.ChallengeCheckInLineup> {

  private val _events = MutableSharedFlow<ChallengeCheckInLineup>(0, 100, BufferOverflow.DROP_OLDEST)

  /**
   * Emits only while at least one collector is subscribed; otherwise the event is lost and false
   * is returned.
   */
  override fun tryEmit(data: ChallengeCheckInLineup): Boolean {
    val subscriptionCount = _events.subscriptionCount
    if (subscriptionCount.value > 0) {
      return _events.tryEmit(data)
    }

    return false
  }

  override fun getEvents(): SharedFlow<ChallengeCheckInLineup> {
    return _events
  }


  /**
   * With Gson, title and body are read from the dotted JSON keys. challengeId defaults to 0 when
   * not given.
   */
  public data class ChallengeCheckInLineup(
    public val challengeId: Long = 0L,
    public val challengeName: String,
    public val timestamp: String,
    @SerializedName("challenge.check-in-lineup.title") public val title: String,
    @SerializedName("challenge.check-in-lineup.body") public val body: String,
    public val imageUrl: String,
  )
}
