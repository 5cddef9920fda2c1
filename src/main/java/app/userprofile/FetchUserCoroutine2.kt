/*
 * Loads a user's profile in stages and pushes a full snapshot to the presenter's view after each
 * stage. The invoke operator stores the user and renders once. It then fetches the challenge
 * overview and followers in parallel. When regularOnly is true, it goes on to collect
 * item-and-count streams for four item types in turn, then the profile update stream. Results land
 * in presenter fields and in the Ref holders, and applyUserData reads both back, so each render
 * shows everything gathered so far.
 */
package app.userprofile

import app.error.BaseRepositoryPresenter
import app.model.item.NftDto
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import app.useritems.combineFlows
import userprofile.AppUserProfileService.UserProfileNftItemsData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * The Ref holders are mutable boxes shared with the caller; this class writes the four counts and
 * only reads isFollowed and isVerified.
 */
internal class FetchUserCoroutine2(
    private val presenter: UserProfilePresenter,
    private val isFollowed: Ref.BooleanRef,
    private val followersCount: Ref.IntRef,
    private val challengesCount: Ref.IntRef,
    private val wonCount: Ref.IntRef,
    private val totalCount: Ref.IntRef,
    private val isVerified: Ref.BooleanRef,
    private val regularOnly: Boolean,
) {

    suspend operator fun invoke(user: User) {
        presenter.user = user
        // Renders before any request, so the view gets the user at once with whatever the fields
        // and Ref values already hold.
        applyUserData(user)

        // ── Challenges + Followers — parallel ─────────────────────────────────
        presenter.runParallel(
            { presenter.userProfileService.getChallengesOverview(QueryParam.LongValueQuery("userId", user.id),) },
            { presenter.userProfileService.getFollowers(QueryParam.LongValueQuery("userId", user.id),) },

            ) { (challengesOverview, filters) ->
            presenter.collectionFilter = challengesOverview
            presenter.filters = filters
            applyUserData(user)
        }

        // ── NFT streams and profile updates (only when enabled) ───────────────
        if (!regularOnly) {
            // With regularOnly false, the method ends after the parallel stage, skipping every
            // item stream and the profile update.
            return
        }

        // Each collect suspends until its flow completes, so the next type starts only after this
        // one ends, and a flow that never completes holds back every later stage. Counts go to
        // REGULAR→followersCount, SUPERPOWER→challengesCount, BAG→wonCount, SCOREBOOST→totalCount.
        applyBoostsFor(user, "REGULAR").collect { (nfts, count) ->
            presenter.listedNfts = nfts
            followersCount.element = count
            applyUserData(user)
        }

// Superpower NFTs ────────────────────────────────────────────────────────
        applyBoostsFor(user, "SUPERPOWER").collect { (nfts, count) ->
            presenter.collectionNfts = nfts.map { it.copy(startTime = 0L, endTime = 0L) }
            // SUPERPOWER items, like SCOREBOOST ones, are stored with startTime and endTime set to
            // 0.
            challengesCount.element = count
            applyUserData(user)
        }
        applyBoostsFor(user, "BAG").collect { (nfts, count) ->
            presenter.ownedNfts = nfts
            wonCount.element = count
            applyUserData(user)
        }
        applyBoostsFor(user, "SCOREBOOST").collect { (nfts, count) ->
            presenter.featuredNfts = nfts.map { it.copy(startTime = 0L, endTime = 0L) }
            totalCount.element = count
            applyUserData(user)
        }



        // ── User profile update ───────────────────────────────────────────────
        val userFlow = userService(user)

        // Each value emitted by awaitCount becomes selectedTab and triggers a render.
        presenter.awaitCount(userFlow).collect { selectedTab ->
            presenter.selectedTab = selectedTab
            applyUserData(user)
        }
    }

    /**
     * Does nothing while presenter.view is null; otherwise passes all fourteen values as they
     * stand at call time.
     */
    private fun applyUserData(user: User) {
        presenter.view?.onProfileLoaded(
            user,
            presenter.collectionFilter,
            presenter.filters,
            presenter.collectionNfts,
            presenter.listedNfts,
            presenter.ownedNfts,
            presenter.featuredNfts,
            isFollowed.element,
            followersCount.element,
            challengesCount.element,
            wonCount.element,
            totalCount.element,
            presenter.selectedTab,
            isVerified.element
        )
    }

    // Combines the items and their count for one boost type into a single stream.
    private suspend fun applyBoostsFor(user: User, boostType: String): Flow<Pair<List<NftDto>, Int>> {
        // Both queries use the same userId and item type, one for the items and one for their
        // count.
        val records = presenter.userProfileService.getUserNftItems(
            QueryParam.SingleItemQuery(item =
                UserProfileNftItemsData(
                    userId    = user.id,
                    itemType  = boostType
                )
            )
        )
        val items = presenter.userProfileService.getUserNftItemsCount(
            QueryParam.SingleItemQuery(item =
                UserProfileNftItemsData(
                    userId    = user.id,
                    itemType  = boostType
                )
            )
        )

        // The callers destructure each combined emission as (nfts, count).
        return presenter.combineFlows(
            records,
            items
        )
    }


    private fun userService(user: User): Flow<Result<Int>> {
        return presenter.userService.updateProfile(
            QueryParam.LongValueQuery("userId", user.id),
        )
    }
}
