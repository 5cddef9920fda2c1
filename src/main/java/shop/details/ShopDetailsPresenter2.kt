/*
 * Drives a shop item details screen. It first loads the current user's profile and the item
 * together, then loads the item's NFT history, and pushes each result to the attached view. The
 * loaded item and user are kept in fields that the later click handlers read, so handlers that use
 * selectedItem either ignore the click or send an error event until that first load has delivered.
 * History rows build up in shopItems, which onRetry extends page by page. Purchase checks fetch
 * the profile again inside a job that each new tap cancels and replaces.
 */
package shop.details

import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.event.EventChannel
import app.event.GlobalEvent
import app.model.item.NftDto
import app.model.item.ShopItemNftHistory
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.BaseRepository
import app.repository.QueryParam
import app.user2.UserApi
import app.user3.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ShopDetailsPresenter2(
    private val shopItemId: Long,
    private val NFTDtoRepository: BaseRepository<NftDto>,
    private val shopItemNftHistoryRepository: BaseRepository<ShopItemNftHistory>,
    private val userService: UserApi,
    val broadcastEventBus: EventChannel<GlobalEvent>,
    coroutineCtx: CoroutineContext,
    connectivity: ReadyCheck,
    private val logger: Logger
) : BaseRepositoryPresenter<ShopDetailsPresenter, ShopDetailsView>(connectivity, logger, coroutineCtx), ShopDetailsPresenter {

    /**
     * Set by onStart's combined load and null until then.
     */
    var selectedItem: NftDto? = null
    var discountApplied = false
    private var checkoutJob : Job? = null
    private var detailsJob: Job? = null
    /**
     * Filled just before the history load starts, inside the same onValue, so the history callback
     * can read it with !!.
     */
    var priceInfo: User? = null
    /**
     * Cleared and refilled on each history emission, then handed to collectMore for further pages.
     * The view receives a copy, not this list.
     */
    val shopItems = ArrayList<ShopItemNftHistory>()

    // Loads the user and the item together, then the item's NFT history.
    override fun onStart() {
        // Cancelling first keeps a restarted screen from running two loaders that write the same
        // fields.
        detailsJob?.cancel()
        detailsJob = launch {
            // The history fetch is nested in onValue, so it starts only after both the user and
            // the item have arrived.
            biCollectFor(
                first = { userService.getUserProfile() },
                second = { NFTDtoRepository.get(QueryParam.LongValueQuery("id", shopItemId)) },
                onValue = { pair -> val (user, nft) = pair as Pair<User, NftDto>
                    selectedItem = nft
                    priceInfo = user
                    view?.onDataLoaded(user, nft, user.outfit, null)
                    view?.setLoading(false)
                    collectFor(
                        fetch = { shopItemNftHistoryRepository.getAll(QueryParam.LongValueQuery("shopItemId", shopItemId)) },
                        onValue = { list ->
                            shopItems.clear()
                            shopItems.addAll(list)
                            view?.onDataLoaded(priceInfo!!, selectedItem, priceInfo!!.outfit, ArrayList(shopItems))
                        },
                        onError = { logger.logError() }
                    )
                }
            )
        }
    }

    /**
     * The page number comes from collectMore, and each result goes to the view together with the
     * current item.
     */
    override fun onRetry() {
        collectMore(shopItems,
            getItems = { page ->
                shopItemNftHistoryRepository.getAll(QueryParam.LongValueQuery("shopItemId", shopItemId, page))
            },
            notifyResult = { view?.onMoreItems(it, selectedItem) }, replace = false
        )
    }

    override fun onEnterAnimationEnd() {
        view?.setLoading(true)
        launch { loadShopDetails(shopItemId, view) }
    }

    override fun onAffiliateClick() {
        selectedItem?.affiliateLink?.let { affilateLink ->
            view?.openUrl(affilateLink)
        }
    }

    override fun onSeriesSelectClick() {
        selectedItem?.let { view?.showSeriesSelection(it.id) }
    }

    override fun onContractClick() {
        view?.openUrl("https://contracts.example/contract/A.0123456789abcdef.ShopItems")
    }

    override fun onTokenIdClick() {
        selectedItem?.ipfsCid?.let { cid ->
            view?.openUrl("https://ipfs-gateway.example/ipfs/$cid")
        }
    }

    override fun onButtonClick() {
        selectedItem?.let { dto ->
            if (dto.userCanBuy) {
                // Cancelling the previous job means repeated taps leave only one profile check
                // running.
                checkoutJob?.cancel()
                checkoutJob = launch {
                    // Checkout stays disabled during the fetch, and both the success path and the
                    // error path enable it again.
                    view?.enableCheckout(false)
                    // The coins come from a fresh profile rather than the cached field, which this
                    // lambda parameter shadows. For example, 100 coins against a price of 100
                    // opens checkout, while 99 takes the other branch.
                    collectFor(
                        fetch = { userService.getUserProfile() },
                        onValue = { priceInfo ->
                            if (priceInfo.coins >= dto.price) {
                                view?.showCheckout(dto.id, dto.nftId, discountApplied)
                            } else {
                                view?.showCheckoutYourBroke(dto.id)
                            }
                            view?.enableCheckout(true)
                        },
                        onError = {
                            handleError(it)
                            view?.enableCheckout(true)
                        }
                    )
                }
            } else {
                // If requiredItems is null, nothing is shown.
                dto.requiredItems?.let { view?.showRequiredItems(it) }
            }
            // Returning Unit makes the let result non-null, so the run block fires only when
            // selectedItem is null.
            Unit
        } ?: run {
            view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
            logger.logFinish()
        }
    }

    override fun onKeyClick() {
        view?.showZenviRix()
    }

    override fun onLockClick() {
        selectedItem?.let { dto ->
            dto.requiredItems?.let { list ->
                view?.showRequiredItems(list)
            }
        }
    }

    /**
     * When no item is loaded yet, the same unknown-error event is sent as in onButtonClick.
     */
    override fun onLevelLabelClick() {
        selectedItem?.let { dto ->
            view?.showDifficultyLevel(dto.minLevelId)
        } ?: run {
            view?.sendEvent("com.rensafen.tfc.utils.Constant.Error.UNKNOWN", null)
            logger.logFinish()
        }
    }

    override fun onItemClick(id: Long) {
        view?.showShopDetails(id)
    }
}
