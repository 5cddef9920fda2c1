/*
 * Counterpart of ChallengeDetailsContract: extends PresenterContract with the same two types
 * swapped, and declares navigation, progress, message, retry and NFT item callbacks.
 */
package app.challenge.details

import app.error.PresenterContract
import app.model.item.NftDto

interface ChallengeDetailsView : PresenterContract<ChallengeDetailsView, ChallengeDetailsContract> {

    fun openWorkout(workoutId: Long)

    fun showProgress()

    fun openChallenge(challengeId: Long)

    fun refresh()

    fun hideProgress()

    fun showMessage(message: String)

    fun openUrl(url: String)

    fun showEmptyState()

    fun onRetry()

    fun navigateBack()

    fun loadItems(items: List<NftDto>)
}
