/*
 * Backs the shop search screen. After the enter animation ends, it fetches the user profile
 * through collectFor and passes each value to the view's onResult. reload hands control back to
 * the view's reset, and setQuery broadcasts each query on the shared channel as a
 * ShopEvent.SearchQueryEvent wrapped in a GlobalEvent.ShopGlobalEvent.
 */
package app.shopsearch

import app.user2.UserApi
import app.error.BaseRepositoryPresenter
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.platform.Logger
import app.platform.ReadyCheck

class ShopSearchMainPresenter(
  private val userService: UserApi,
  private val globalBroadcastEventBus: EventChannel<GlobalEvent>,
  coroutineContext: CoroutineContext,
  connectivity: ReadyCheck,
  logger: Logger,
) : BaseRepositoryPresenter<ShopSearchScreen, ShopSearchScreenPresenter>(
  connectivity,
  logger,
  coroutineContext
),
  ShopSearchScreen {

  override fun onEnterAnimationEnd() {
    launch {
      collectFor(
        fetch = {
          userService.getUserProfile()
        },
        onValue = { user ->
          view?.onResult(user)
        }
      )
    }
  }

  override fun reload() {
    view?.reset()
  }

  override fun setQuery(query: String) {
    globalBroadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.SearchQueryEvent(query)))
  }
}
