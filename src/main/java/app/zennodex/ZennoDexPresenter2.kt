package app.zennodex

import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.ranking2.RankingRepository
import app.rankingquery.RankingQuery
import app.repository.QueryParam
import challenge.ChallengeUserRank
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ZennoDexPresenter(
        connectivity: ReadyCheck,
        private val logger: Logger,
        ctx: CoroutineContext,
        private val rankingService: RankingRepository,
        private val challengeService: ChallengeService,
        private val challengeId: Long)
    : BaseRepositoryPresenter<ZennoDexPresenterContract, ZennoDexView>(connectivity, logger, ctx),
        ZennoDexPresenterContract
{
    private var zennoDexJob : Job? = null
    private var rankingJob : Job? = null

    private var refreshPending = true
    private var includeSelf = false
    private val entries = mutableListOf<ChallengeUserRank>()

    override fun onTabSelected(follow: Boolean) {
        // Reset paging state before relaunching so the new fetch starts from the first page and
        // does not append to ranks from the previous tab.
        refreshPending = true
        entries.clear()
        includeSelf = follow
        // Cancel any fetch still running for the previous tab so its late result cannot overwrite
        // the ranks for the newly selected one.
        zennoDexJob?.cancel()
        zennoDexJob = launch {
            fetchRanks()
        }
    }

    override fun onEnterAnimationEnd() {
        // Only one ranking load runs at a time; a repeated animation end replaces the earlier job
        // instead of running two in parallel.
        rankingJob?.cancel()
        rankingJob = launch {
            LaunchFetchRankingData(this@ZennoDexPresenter)
        }
    }

    override fun onScrolledToEnd() {
        // Reads includeSelf at call time, so pages loaded after a tab switch use the current tab's
        // filter.
        loadPagedRanks(
                stack = entries,
                convenience = { page -> rankingService.fetchRanks(QueryParam.Paged(RankingQuery.ByChallenge(challengeId, includeSelf), page)) },
                onSuccess = { view?.appendUserRanks(it) },
                true,
                0
        )
    }

    override fun onUserClicked(userId: Long, challengeId: Long) {
        view?.openUserRanking(userId, challengeId)
    }

    // refreshPending is true after every tab selection and at construction, so the first fetch for
    // a tab is always passed as a refresh.
    private suspend fun fetchRanks() {
        fetchData(
                paging = FetchRankingPaging(this@ZennoDexPresenter),
                request = FetchRankingRequest(this@ZennoDexPresenter),
                onResult = FetchRankingResultHandler(this@ZennoDexPresenter),
                null,
                refreshPending
        )
    }
}
