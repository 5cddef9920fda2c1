/*
 * Runs the sponsor wall content. When the enter animation ends, it has the view play the event,
 * and for a sponsor event it loads the challenge's sponsors and keeps the first. onDestroy and
 * onSponsorClicked both read that stored sponsor, so they act on it only if loading has finished.
 * onDestroy, called by the fragment when the video ends, either shows the sponsor or delivers the
 * sponsor result; onStart then starts a timeout with the same result key.
 */
package app.hilt.presenter

import app.challenge3.ChallengeService
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.Sponsor
import app.stadium.wallcontent.BaseWallContentPresenter
import app.stadium.wallcontent.WallContentEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import app.repository.Result
import kotlinx.coroutines.launch

class SponsorPresenter(
    private val challengeService: ChallengeService,
    coroutineContext: CoroutineContext,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseWallContentPresenter<SponsorPresenterContract, SponsorView>(
    connectivity = connectivity,
    logger = logger,
    coroutineScope = coroutineContext
), SponsorPresenterContract {
    /**
     * Holds the running sponsor load so that a later animation end or a data refresh can cancel
     * it.
     */
    private var challengeJob : Job? = null
    private var sponsor: Sponsor? = null


    override fun onStart() {
        closeAfterTimeout("STADIUM_FRAGMENT_RESULT_SPONSOR")
    }

    override fun onEnterAnimationEnd() {
        view?.showEvent(contentData)
        when (contentData) {
            is WallContentEvent.WallContentSponsor -> {
                val challengeId = (contentData as WallContentEvent.WallContentSponsor).challengeId
                // Cancelling first keeps two quick calls from both writing sponsor.
                challengeJob?.cancel()
                challengeJob = launch {
                    collectFor({challengeService.getChallengeSponsors(challengeId) as Flow<Result<List<Sponsor>>>}, {
                        // An empty list leaves sponsor as it was (null on the first load), so
                        // onDestroy delivers the result instead of showing a banner.
                        if (it.isNotEmpty()) {
                            sponsor = it.first()
                        }
                    })
                }
            }
            else -> Unit
        }
    }

    override fun onDataRefresh() {
        challengeJob?.cancel()
        super.onDataRefresh()
    }

    override fun onSponsorClicked() {
        sponsor?.let {
            view?.openUrl(it.link)
        }
    }

    override fun onDestroy() {
        // Show the loaded sponsor if there is one, otherwise finish with the sponsor result
        if (sponsor != null && view != null) {
            view?.showSponsor(sponsor!!)
        } else {
            deliverResult("STADIUM_FRAGMENT_RESULT_SPONSOR")
        }
    }

}
