/*
 * Loads a challenge leaderboard and the current user's rank from the ranking repository and pushes
 * them to the view. onTabSelected resets the list and fetches the first page. onScrolledToEnd
 * hands the shared rankList to loadNextPage for later pages. notifyChallengeUpdated either fetches
 * the user's rank and then the ranking in one job, or starts a counter toward the next match if
 * the challenge hasn't started. The refresh flag set by a tab selection is reused by paging and by
 * later updates.
 */
package app.hilt.fragment2

import app.challenge3.ChallengeService
import app.event.EventChannel
import app.event.GlobalEvent
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import app.ranking.RankingQuery
import app.ranking2.RankingRepository
import app.repository.QueryParam
import app.stadium.details.BaseStadiumDetailsPresenter
import challenge.ChallengeLeaderboardRecord
import challenge.ChallengeUserRank
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RankPresenter2(
    private val rankingService: RankingRepository,
    globalBroadcastEventBus: EventChannel<GlobalEvent>,
    challengeService: ChallengeService,
    dateFormatter: DateFormatter,
    connectivity: ReadyCheck,
    logger: Logger,
    coroutineContext: CoroutineContext,
) : BaseStadiumDetailsPresenter<RankPresenter, RankView>(
    dateFormatter,
    challengeService,
    globalBroadcastEventBus,
    connectivity,
    logger,
    coroutineContext
), RankPresenter {

    /**
     * Holds the notifyChallengeUpdated sequence; each started-challenge update cancels the
     * previous job before launching a new one.
     */
    private var rankJob: Job? = null
    /**
     * A new tab selection cancels any fetch still running from the previous one.
     */
    private var tabJob: Job? = null
    /**
     * Stays true until a first-page fetch succeeds, and is passed as overWriteList, so a failed
     * first fetch leaves the next one still flagged as a first load.
     */
    private var firstLoad = true
    /**
     * Sent as refreshLeaderBoard in every ranking query, both first page and next pages.
     */
    private var refresh = false
    /**
     * Null until getUserRankDetails succeeds, and passed to showRanking as is.
     */
    private var userRankDetails: ChallengeLeaderboardRecord? = null

    /**
     * Replaced wholesale on a first-page success, and extended through loadNextPage when paging.
     */
    private val rankList: ArrayList<ChallengeUserRank> = ArrayList()

    private suspend fun fetchRankingData() {
        // Queries without nextPage, so this is the first page; on success the list is replaced,
        // not appended, and firstLoad is cleared only after the view update.
        executeRequest(
            apiEndpoint = {
                rankingService.getRankings(
                    QueryParam.SingleItemQuery(
                        param = RankingQuery.RankingQueryParams(
                            challengeId = getChallenge().getId(),
                            refreshLeaderBoard = refresh
                        )
                    )
                )
            },
            onSuccess = { newRanks: List<ChallengeUserRank> ->
                rankList.clear()
                rankList.addAll(newRanks)
                initialized = true
                updateRankingView()
                firstLoad = false
            },
            overWriteList = firstLoad
        )
    }

    /**
     * Both branches pass the same arguments, with refresh equal to the field; toList gives the
     * view a copy, so later changes to rankList don't reach it.
     */
    private fun updateRankingView() {
        when (refresh) {
            true -> {
                view?.showRanking(
                    userRankDetails,
                    rankList.toList(),
                    refresh = true,
                    challengeId = getChallenge().getChallengeKey()
                )
            }
            false -> {
                view?.showRanking(
                    userRankDetails,
                    rankList.toList(),
                    refresh = false,
                    challengeId = getChallenge().getChallengeKey()
                )
            }
        }
    }

    /**
     * State is cleared before launching so the new tab's fetch starts from an empty list with
     * overWriteList true.
     */
    override fun onTabSelected(refresh: Boolean) {
        firstLoad = true
        rankList.clear()
        this.refresh = refresh

        tabJob?.cancel()
        tabJob = launch {
            fetchRankingData()
        }
    }

    override fun onScrolledToEnd() {
        // loadNextPage supplies the page number; each query reuses the current challenge id and
        // refresh flag, and the returned ranks are appended in the view.
        loadNextPage(
            rankList,
            { page: Int ->
                rankingService.getRankings(
                    QueryParam.SingleItemQuery(
                        param = RankingQuery.RankingQueryParams(
                            challengeId = getChallenge().getId(),
                            refreshLeaderBoard = refresh
                        ), nextPage = page
                    )
                )
            }) {
            view?.appendRanking(it)
        }
    }

    override fun fetchChallengeStatus() {
        rankJob?.cancel()
        rankJob?.cancel()
    }

    override fun onRankUpdated(entityId: Long, entityId2: Long) {
        view?.showUserProfile(entityId, entityId2)
    }

    override fun notifyChallengeUpdated() {
        if (getChallenge().isStarted()) {
            rankJob?.cancel()
            rankJob = launch {
                executeRequest(
                    apiEndpoint = {
                        rankingService.getUserRankDetails(
                            QueryParam.LongValueQuery(
                                keyName = "challengeId", keyValue = getChallenge().getId()
                            )
                        )
                    },
                    onSuccess = { data ->
                        userRankDetails = data
                        updateRankingView()
                        view?.showUserRankDetails(data)
                    },
                    overWriteList = false
                )
                // Runs after executeRequest returns in the same coroutine, so the ranking is
                // fetched after the user-rank request.
                fetchRankingData()
            }
            // A started challenge needs no countdown, so any running counter is stopped.
            counterJob?.cancel()
        } else {
            rankJob?.cancel()
            // Not started: the rank job is dropped, and the counter targets the next match date,
            // which is null when there is no next match.
            startCounterIfNotAlreadyStarted(getChallenge().getNextMatch()?.getMatchDate())
        }
    }

    override fun onUserIdChanged(userId: Long) {
        view?.showUserProfile(userId, getChallenge().getId())
    }
}
