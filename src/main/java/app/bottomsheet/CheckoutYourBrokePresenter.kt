/*
 * Loads the user profile and an item, then either shows how far the balance falls short of the
 * price or closes the sheet when the user can afford the item. The buy button stays disabled until
 * loading finishes, and a click goes straight to the view's navigation.
 */
package app.bottomsheet

import app.error.BaseRepositoryPresenter
import app.model.item.NftDto
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.user2.UserApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CheckoutYourBrokePresenter(
    private val userService: UserApi,
    private val NFTDtoRepository: BaseRepository<NftDto>,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseRepositoryPresenter<CheckoutPresenter, CheckoutView>(connectivity, logger, coroutineContext), CheckoutPresenter {

    private var job: Job? = null

    /**
     * Read by onEnterAnimationEnd, so the button ends up enabled whether the animation or the load
     * finishes first.
     */
    private var itemLoaded = false

    override fun onEldeLinClicked() {
        view?.openEldeLin()
    }

    override fun onEnterAnimationEnd() {
        view?.setButtonEnabled(itemLoaded)
    }

    override fun loadItem(itemId: Long) {
        // Cancels any earlier load so that only the latest item updates the view.
        job?.cancel()
        job = launch {
            itemLoaded = false
            view?.setButtonEnabled(false)
            // Loads the profile and the item together, then compares the balance with the price
            biCollectFor({
                userService.getUserProfile()
            }, {
                NFTDtoRepository.get(QueryParam.LongValueQuery("id", itemId))
            }, { pair -> val (profile, nftDto) = pair as Pair<app.user3.User, NftDto>
                // Example: 40 coins against a price of 100 gives -60, which is shown as the
                // difference; 100 against 100 gives 0, which closes the sheet.
                if (profile.coins - nftDto.price < 0.0) {
                    view?.showPriceDifference(
                        profile.coins,
                        nftDto.price,
                        profile.coins - nftDto.price
                    )
                } else {
                    view?.close()
                }
                itemLoaded = true
                view?.setButtonEnabled(true)
            })
        }
    }
}
