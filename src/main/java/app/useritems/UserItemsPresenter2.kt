/*
 * Presents one user's items for the category string chosen by the payload. onStart and onRetry
 * cancel any running full load and relaunch fetchUsersShopItems. That method requests the items
 * and their count, combines the two flows and replaces the shared items list on each emission.
 * onLoadMore sends the same category mapping with a page number through collectMore into that same
 * list, then shows copies to the view. Clicks map straight to view navigation.
 */
package app.useritems

import app.error.BaseRepositoryPresenter
import app.error.collectMore
import app.model.item.NftDto
import app.platform.KeyValueStore
import app.platform.Logger
import app.platform.ReadyCheck
import app.repository.QueryParam
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import userprofile.SubscriptionRepository
import userprofile.AppUserProfileService.UserProfileNftItemsData

class UserItemsPresenter2(
    private val userId: Long, private val payload: UserItemsPayload,
    private val userProfileService: SubscriptionRepository,
    private val cache: KeyValueStore,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
): BaseRepositoryPresenter<UserItemsPresenter, UserItemsView>(connectivity, logger, coroutineContext), UserItemsPresenter {

    /**
     * Tracks only the full load started by onStart or onRetry, and onLoadMore does not use it.
     */
    private var fetchJob: Job? = null
    /**
     * Shared by both paths: each full-load emission overwrites it, and onLoadMore passes it to
     * collectMore with replace = false.
     */
    private val items = arrayListOf<NftDto>()
    /**
     * Starts at -1 and is overwritten with the count from each combined emission.
     */
    private var page = -1

    override fun onStart() {
        // Cancelling first keeps at most one full load collecting at a time, and onRetry repeats
        // the same step.
        fetchJob?.cancel()
        fetchJob = launch {
            fetchUsersShopItems()
        }
    }

    override fun onSellClicked() {
        // Opens a fixed marketplace web address rather than anything specific to an item.
        view?.openUrl("https://shop.example/marketplace/")
    }

    override fun onItemClicked(NFTDto: NftDto) {
        view?.openShopDetails(NFTDto.id)
    }

    override fun onRetry() {
        fetchJob?.cancel()
        fetchJob = launch {
            fetchUsersShopItems()
        }
    }

    override fun onOpenClicked(bag: NftDto) {
        view?.openBag(bag)
    }

    override fun onLoadMore() {
        // The when is the lambda's result, so its four branches must cover every payload. A new
        // payload type needs a branch here and in both whens of fetchUsersShopItems.
        collectMore(items, getItems = {page: Int ->
            when(payload) {
                is UserItemsPayload.FirstPayload -> {
                    userProfileService.getUserNftItems(QueryParam.SingleItemQuery(page, item = UserProfileNftItemsData(userId, "REGULAR")))
                }
                UserItemsPayload.FourthPayload -> {
                    userProfileService.getUserNftItems(QueryParam.SingleItemQuery(page, item = UserProfileNftItemsData(userId, "SUPERPOWER")))
                }
                UserItemsPayload.SecondPayload -> {
                    userProfileService.getUserNftItems(QueryParam.SingleItemQuery(page, item = UserProfileNftItemsData(userId, "BAG")))
                }
                UserItemsPayload.ThirdPayload -> {
                    userProfileService.getUserNftItems(QueryParam.SingleItemQuery(page, item = UserProfileNftItemsData(userId, "SCOREBOOST")))
                }
            }
        }, notifyResult = {
            view?.showItems(ArrayList(items.toMutableList().map { it.copy() }), page, userId == cache.getExpiry(), payload == UserItemsPayload.SecondPayload)

        }, replace = false)
    }

    private suspend fun fetchUsersShopItems() {
        // This local shadows the items field, which is why the collect block writes through
        // this.items.
        val items = when(payload) {
            is UserItemsPayload.FirstPayload -> {
                userProfileService.getUserNftItems(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "REGULAR")))
            }
            UserItemsPayload.FourthPayload -> {
                userProfileService.getUserNftItems(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "SUPERPOWER")))
            }
            UserItemsPayload.SecondPayload -> {
                userProfileService.getUserNftItems(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "BAG")))
            }
            UserItemsPayload.ThirdPayload -> {
                userProfileService.getUserNftItems(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "SCOREBOOST")))
            }
        }

        // Requests the count with the same category string as the items but without a page.
        val size = when(payload) {
            is UserItemsPayload.FirstPayload -> {
                userProfileService.getUserNftItemsCount(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "REGULAR")))
            }
            UserItemsPayload.FourthPayload -> {
                userProfileService.getUserNftItemsCount(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "SUPERPOWER")))
            }
            UserItemsPayload.SecondPayload -> {
                userProfileService.getUserNftItemsCount(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "BAG")))
            }
            UserItemsPayload.ThirdPayload -> {
                userProfileService.getUserNftItemsCount(QueryParam.SingleItemQuery(item = UserProfileNftItemsData(userId, "SCOREBOOST")))
            }
        }

        // emits the loaded items paired with the total item count
        combineFlows(items, size).collect {
            // Clearing before adding makes each emission replace the list, which also drops
            // anything onLoadMore had appended.
            this.items.clear()
            this.items.addAll(it.first.map { it.copy() })
            initialized = true
            // The emitted count is converted with toInt, so values outside the Int range would
            // wrap.
            page = it.second.toInt()
            val size1 = if (this.page == -1) it.first.size else page
            // Unlike onLoadMore, this passes the shared list itself rather than a copied list.
            view?.showItems(this.items, size1, userId == cache.getExpiry(), payload == UserItemsPayload.SecondPayload)
        }
    }

}
