/*
 * Declares the details screen's side of a paired MVP contract, typed with ChallengeDetailsView
 * through MvpView, while ChallengeDetailsView names this contract back. It also defines
 * UiItemMapper, whose mapping calls return nothing and which exposes a StateFlow of lineup list
 * items.
 */
package app.challenge.details

import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.burn.ItemBurnRequirement
import app.error.MvpView
import app.prize.Challenge
import app.prize.PrizePools
import app.user3.User
import app.challenge2.UserChallenge
import challenges.UserMini
import kotlinx.coroutines.flow.StateFlow

interface ChallengeDetailsContract : MvpView<ChallengeDetailsContract, ChallengeDetailsView> {
    /**
     * The mapping methods return Unit, so any mapped output can only reach callers through the
     * mapper's state, such as dispatcher.
     */
    interface UiItemMapper {
        /**
         * As a StateFlow it always holds a current list, and a new collector receives that value
         * at once.
         */
        val dispatcher: StateFlow<List<ChallengeDetailsLineupAdapter.ChallengeListItem>>

        /**
         * Everything after challenge except the two flags is nullable, so implementations must
         * handle absent prize pools, user, join state or player list.
         */
        suspend fun mapItems(
            challenge: Challenge,
            prizePools: PrizePools?,
            user: User?,
            userChallenge: UserChallenge?,
            items: List<UserMini>?,
            hasActiveChallenge: Boolean,
            hasSubscription: Boolean
        )

        fun mapHeader(prizePools: PrizePools, enabled: Boolean)

        suspend fun mapItemsSuspended(
            challenge: Challenge,
            items: List<UserMini>
        )
    }

    fun showChallenge(challengeId: Long)

    fun showPricing(prizePools: PrizePools)

    /**
     * Redeclares the setLoading member inherited from MvpView.
     */
    override fun setLoading(loading: Boolean)

    /**
     * Force defaults to true, so callers opt out of reloading explicitly.
     */
    fun loadItems(
        challenge: Challenge,
        userChallenge: UserChallenge,
        message: String? = null,
        force: Boolean = true
    )

    fun showHeader()

    fun showDetails(
        challenge: Challenge,
        items: List<UserMini>
    )

    fun setFavorite(isFavorite: Boolean)

    fun clearItems()

    fun loadChallenge(challengeId: Long)

    fun setEnabled(enabled: Boolean)

    fun setButtonActivated(isActivated: Boolean)

    /**
     * firstPagePlayers is the first page of the join queue, when it has been loaded.
     */
    fun showFullDetails(
        challenge: Challenge,
        userJoinedChallenge: UserChallenge?,
        reward: PrizePools?,
        firstPagePlayers: List<UserMini>?,
        isChallengeLive: Boolean,
        user: User?
    )

    fun setButtons(primaryEnabled: Boolean, secondaryEnabled: Boolean)

    fun showError(description: String)

    fun showRetry()

    fun setSelectedTab(position: Int)

    fun showTitle(title: String)

    fun showItems(items: List<ItemBurnRequirement>)

    fun showNoItems()
}
