/*
 * Loads the user profile together with challenge competitions and routes header clicks to view
 * navigation keyed by that user's id. Loading starts in onEnterAnimationEnd and repeats on each
 * Cleared discovery event, which onViewReady listens for until onDataRefresh cancels the listener.
 * Competition taps toggle a selected id and broadcast it.
 */
package app.challenges.discovery

import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.event.CompetitionEvent
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.Logger
import app.platform.ReadyCheck
import app.prize.ChallengeItem
import app.repository.QueryParam
import app.user2.UserApi
import app.user3.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MainDiscoveryPresenter(
    val challengeService: ChallengeService,
    val userService: UserApi,
    val globalBroadcastEventBus: EventChannel<GlobalEvent>,
    val discoveryCompetitionEventBus: EventChannel<CompetitionEvent.CompetitionSelected>,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext
) : BaseRepositoryPresenter<ChallengePresenter, DiscoveryView>(
    connectivity,
    logger,
    coroutineContext
),
    ChallengePresenter {

    private var eventJob: Job? = null

    private var loadJob: Job? = null

    /**
     * Holds the loaded user profile and stays null until the first load delivers, so the click
     * handlers below return early before then.
     */
    private var selectedCategory: User? = null

    private val items: ArrayList<ChallengeItem> = arrayListOf()

    private var selectedCategoryId: Long? = null

    override fun onCompetitionClicked(position: Int) {
        val item = items[position]
        // With id 5 selected, tapping id 5 clears the selection to null, while tapping id 7
        // selects 7.
        selectedCategoryId = if (selectedCategoryId == null || selectedCategoryId != item.id) {
            item.id
        } else null

        view?.scrollToCompetition(position)
        // A cleared selection is broadcast as a null id.
        discoveryCompetitionEventBus.tryEmit(CompetitionEvent.CompetitionSelected(selectedCategoryId))
    }

    override fun onBalanceClicked() {
        val cat = selectedCategory ?: return
        view?.openCompetition(cat.id)
    }

    override fun onScoreClicked() {
        val cat = selectedCategory ?: return
        view?.openProfile(cat.id)
    }

    override fun onViewReady() {
        super.onViewReady()
        eventJob = launch {
            // Only a Cleared discovery payload triggers a reload; every other event is ignored.
            globalBroadcastEventBus.getEvents().collect { event ->
                when (event) {
                    is GlobalEvent.DiscoveryEvent -> when (event.discoveryEventPayload) {
                        is CompetitionEvent.Cleared -> onEnterAnimationEnd()
                        else -> {}
                    }
                    else -> {}
                }

            }
        }

    }

    override fun onEnterAnimationEnd() {
        // Cancelling first stops an earlier load from overwriting a newer one.
        loadJob?.cancel()
        loadJob = launch {
            // Both results arrive as one pair; items is replaced, and the view gets a copy.
            biCollectFor(
                first = {
                    userService.getUserProfile()
                },
                second = {
                    challengeService.getChallengeCompetitions(QueryParam.PageQuery(0, 3))
                },
                onValue = { value ->
                    val (user, list) = value as Pair<User, List<ChallengeItem>>
                    selectedCategory = user
                    items.clear()
                    items.addAll(list)
                    view?.showDetails(selectedCategory!!, ArrayList(items))
                }
            )
        }
    }

    override fun onDivisionsClicked() {
        val cat = selectedCategory ?: return
        view?.openChallenge(cat.id)
    }

    override fun onHelpClicked() {
        view?.openHelpPage("https://help.sportsapp.example/en/")
    }

    override fun onDataRefresh() {
        super.onDataRefresh()
        // From here on, Cleared events trigger no reload until onViewReady runs again.
        eventJob?.cancel()
    }

}
