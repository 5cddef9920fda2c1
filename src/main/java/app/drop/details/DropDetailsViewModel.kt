/*
 * Holds one drop's details, with its room and user, and decides which main action the screen
 * offers. It offers joining the room queue, a quantity picker for buying, or neither. Coroutines
 * started here run FetchDropDetails or JoinRoom, both handed this view model. updateView and
 * onRetry both check isQueueable before isBuyable, so a queue is preferred when both apply.
 * onRetry acts as the primary button: it joins the room or opens the order summary with the chosen
 * quantity.
 */
package app.drop.details

import app.drop.Drop
import app.drop.DropEventLive
import app.drop.DropEventRoom
import app.drop.DropStatus
import app.drop.LinkType
import app.drop.RoomStatus
import app.drop.RoomUserStatus
import app.drop.room.isRoomOpen
import app.drop.room.isRoomWaiting
import app.dropevent.DropEventService
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.Repository
import app.user2.UserApi
import app.user3.User
import app.websocket.WebSocketEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import androidx.collection.ArrayMap as a_2

internal class DropDetailsViewModel(
    internal val dropRepositoryV2: Repository<Drop>,
    internal val dropService: DropEventService,
    internal val userService: UserApi,
    internal val socketEvent: WebSocketEvent<DropEventLive>,
    internal val logger: Logger,
    payload: DropRoute,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
) :
    BaseRepositoryPresenter<DropDetailsPresenter, DropDetailsView>(
        connectivity,
        logger,
        coroutineContext
    ),
    DropDetailsPresenter {

  internal val requestTimes = a_2<String, Long>()
  /**
   * Holds either the fetch job or the join job, so one guard in onRetry covers both.
   */
  internal var refreshJob: Job? = null
  internal var observeJob: Job? = null

  internal var room: DropEventRoom? = null
  internal var user: User? = null
  internal var dropId: Long = payload.dropId
  internal var drop: Drop? = payload.toDrop()
  /**
   * Starts at 1, is updated by the picker and is passed unchanged to openOrderSummary.
   */
  private var quantity = 1

  internal fun updateView() {
    when {
      isQueueable() -> view?.showPurchaseLabel()
      isBuyable() -> {
        val drop = drop ?: return
        val limit = drop.maxItems ?: 1
        // The picker is capped by stock left and by the per-order limit. For example, total 10,
        // sold 7 and maxItems 5 give min(3, 5) = 3. With maxItems null the limit falls to 1.
        val max = min(drop.total - drop.sold, limit)
        view?.showQuantityPicker(max, quantity)
      }
      else -> view?.hideQuantityPicker()
    }
    // The data callback is skipped unless both user and drop are loaded; the picker state above is
    // already applied. Room may stay null.
    view?.onDataLoaded(user ?: return, drop ?: return, room)
  }

  // An active drop can be bought when its room is closed, or when the room is open and the user is whitelisted or buying.
  private fun isBuyable(): Boolean {
    val drop = drop ?: return false
    if (drop.findDropStatus() == DropStatus.DROP_STATUS_SOLD_OUT) return false
    if (drop.findDropStatus() != DropStatus.DROP_STATUS_ACTIVE) return false
    // With no room loaded, an active drop is buyable straight away.
    val room = room ?: return true
    val closed = room.roomStatus == RoomStatus.ROOM_STATUS_CLOSED
    return closed ||
        room.isRoomOpen() &&
            (room.currentUser?.isWhitelisted == true ||
                room.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_BUYING)
  }

  // The queue can be joined while the room is waiting or open and the user is neither waiting nor buying yet.
  private fun isQueueable(): Boolean {
    val drop = drop
    if (drop?.findDropStatus() == DropStatus.DROP_STATUS_SOLD_OUT) return false
    val room = room ?: return false
    if (room.currentUser?.isWhitelisted == true) return false
    // The room must be waiting or open, and the current user must not already be waiting or
    // buying.
    return !(!room.isRoomWaiting() && !room.isRoomOpen())
        && !(room.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_WAITING ||
        room.currentUser?.userStatus == RoomUserStatus.ROOM_USER_STATUS_BUYING)
  }

  override fun onMoreClicked() {
    val drop = drop ?: return
    // Only the first link with a matching type is used; a missing link or a null value makes the
    // tap do nothing.
    val link =
        drop
            .links
            .orEmpty()
            .find { it.type == LinkType.LINK_TYPE_ADDITIONAL_INFO.value }
            ?: return
    val uri = link.value ?: return
    view?.showToast(uri)
  }

  override fun onViewReady() {
    super.onViewReady()
    refreshJob?.cancel()
    // Cancels any earlier fetch so a repeated view-ready does not run two fetches at once.
    refreshJob = launch { FetchDropDetails(this@DropDetailsViewModel).fetch() }
  }

  override fun onEnterAnimationEnd() {
    updateView()
  }

  override fun onInfoClicked() {
    val drop = drop ?: return
    val link =
        drop
            .links
            .orEmpty()
            .find { it.type == LinkType.LINK_TYPE_EXCEL_URL.value }
            ?: return
    val uri = link.value ?: return
    view?.showToast(uri)
  }

  override fun onDataRefresh() {
    super.onDataRefresh()
    refreshJob?.cancel()
    // Stops both the fetch or join work and the observation job.
    observeJob?.cancel()
  }

  override fun onQuantitySelected(quantity: Int) {
    this.quantity = quantity
  }

  override fun onRetry() {
    when {
      isQueueable() -> {
        // Taps are ignored while any job in refreshJob runs, including the initial fetch.
        if (refreshJob?.isActive == true) return
        refreshJob = launch { JoinRoom(this@DropDetailsViewModel).join() }
      }
      isBuyable() -> {
        val drop = drop ?: return
        view?.openOrderSummary(drop, quantity)
      }
    }
  }

  override fun onDirectionClicked() {
    view?.closeScreen()
  }

  override fun onBalanceClicked() {
    view?.openEldeLin()
  }
}
