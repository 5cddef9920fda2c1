/*
 * Each function forwards to a single member of its receiver and adds no logic, so the behaviour
 * lives in AirdropItemView, NftRemoteDataSource and BaseRepositoryPresenter. The names reflect the
 * caller's wording rather than the target's, so read the target to learn the effect.
 * executeWithErrorHandling erases both result types to Any for biCollectFor and casts the result
 * back to Pair<A, B> without a check. That cast holds only if biCollectFor pairs the first
 * request's value with the second's.
 */
package airdrop.item

import app.error.BaseRepositoryPresenter
import app.model.item.NftDto
import app.repository.QueryParam
import app.repository.Result
import app.shop.remote.NftRemoteDataSource
import app.user3.User
import kotlinx.coroutines.flow.Flow

// The airdrop item presenter reaches its view, the item source and the presenter's loading
// helpers under these names.

/** Screenshot mode: the referral shows and the buttons hide (AirdropItemView.showLoading). */
fun AirdropItemView.setInteractionEnabled(enabled: Boolean) = showLoading(enabled)

/** Shares a screenshot of the screen. */
fun AirdropItemView.stopAnimations() = shareScreenshot()

/** The claim-next button (shown) or the locker button (while a claim runs). */
fun AirdropItemView.setClaimProgressVisible(visible: Boolean) = setButtonsVisible(visible)

/**
 * Forwards the user unchanged to showUser.
 */
fun AirdropItemView.showUserData(user: User) = showUser(user)

/**
 * Forwards the claimed item unchanged to showItem.
 */
fun AirdropItemView.showClaimedNft(nft: NftDto) = showItem(nft)

/**
 * Enables or disables only the claim button.
 */
fun AirdropItemView.setButtonsEnabled(enabled: Boolean) = setClaimButtonEnabled(enabled)

/** Opens the locker (the wardrobe). */
fun AirdropItemView.resetView() = openWardrobe()

/** The claimed item's details. */
fun NftRemoteDataSource.claimAirdrop(query: QueryParam): Flow<Result<NftDto>> = get(query)

/** [request]'s value, with the presenter's loading state and error handling, as collectFor. */
suspend fun <T> BaseRepositoryPresenter<*, *>.loadWithErrorHandling(
    request: suspend () -> Flow<Result<T>>,
    success: suspend (T) -> Unit
) = collectFor(request, success)

/** Both requests' values as a pair once both succeed, as biCollectFor. */
@Suppress("UNCHECKED_CAST")
suspend fun <A, B> BaseRepositoryPresenter<*, *>.executeWithErrorHandling(
    request: suspend () -> Flow<Result<A>>,
    last: suspend () -> Flow<Result<B>>,
    success: suspend (Pair<A, B>) -> Unit,
    error: suspend (Throwable) -> Unit
) = biCollectFor(
    { request() as Flow<Result<Any>> },
    { last() as Flow<Result<Any>> },
    { success(it as Pair<A, B>) },
    error
)
