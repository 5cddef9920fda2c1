/*
 * Loads a challenge's user ranking page by page and pushes it to the view. Selecting a tab clears
 * the loaded list, stores the self-inclusion flag, cancels every running job and fetches the first
 * page again. The end of the enter animation starts the same first-page fetch.
 * FetchRankingResultHandler replaces the list with that first page, while scrolling to the end
 * appends later pages through loadPagedRanks. Both paths take the page index from entries.size,
 * and both set the inherited initialized flag to whether the last page came back full, which is
 * what lets the next scroll request run.
 */
package app.zennodex

import app.challenge3.ChallengeService
import app.error.BaseRepositoryPresenter
import app.platform.Logger
import app.platform.ReadyCheck
import app.ranking2.RankingRepository
import app.rankingquery.RankingQuery
import app.repository.QueryParam
import app.repository.Result
import challenge.ChallengeUserRank
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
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
    // Job of the tab-triggered fetch; it is cancelled and replaced on each tab selection.
    private var zennoDexJob : Job? = null
    private var rankingJob : Job? = null

    // Passed as the refresh flag of the first-page fetch. It stays true until a first page arrives
    // and is set back to true by each tab change.
    private var refreshPending = true
    private var includeSelf = false
    // Ranks loaded so far; its size decides which page is requested next.
    private val entries = mutableListOf<ChallengeUserRank>()

    override fun onTabSelected(follow: Boolean) {
        refreshPending = true
        entries.clear()
        includeSelf = follow
        // All three jobs are cancelled so that a late page from the previous tab's query is not
        // added to the list cleared above.
        zennoDexJob?.cancel()
        rankingJob?.cancel()
        collectJob?.cancel()
        zennoDexJob = launch {
            fetchRanks()
        }
    }

    override fun onEnterAnimationEnd() {
        rankingJob?.cancel()
        rankingJob = launch {
            LaunchFetchRankingData(this@ZennoDexPresenter)
        }
    }

    override fun onScrolledToEnd() {
        // Starts counting from page 0, so the page requested is entries.size divided by the page
        // size; with two full pages loaded, that is page 2.
        loadPagedRanks(
                stack = entries,
                convenience = { page -> rankingService.fetchRanks(QueryParam.Paged(RankingQuery.ByChallenge(challengeId, includeSelf), page)) },
                onSuccess = { view?.appendUserRanks(it) },
                true,
                0
        )
    }

    // The challengeId parameter shadows the constructor property, so the id passed in is the one
    // forwarded.
    override fun onUserClicked(userId: Long, challengeId: Long) {
        view?.openUserRanking(userId, challengeId)
    }

    private suspend fun fetchRanks() {
        fetchData(
                paging = FetchRankingPaging(this@ZennoDexPresenter),
                request = FetchRankingRequest(this@ZennoDexPresenter),
                onResult = FetchRankingResultHandler(this@ZennoDexPresenter),
                null,
                refreshPending
        )
    }

    // The first load of the screen, for the tab shown at the start.
    private suspend fun LaunchFetchRankingData(presenter: ZennoDexPresenter) = presenter.fetchRanks()

    // paging is called inside the lambda given to collectFor, so the page index reflects entries
    // when the request runs; after onTabSelected has cleared entries, it is page 0.
    private suspend fun fetchData(
            paging: () -> Int,
            request: (Int) -> Flow<Result<List<ChallengeUserRank>>>,
            onResult: suspend (List<ChallengeUserRank>) -> Unit,
            onError: (suspend (Throwable) -> Unit)?,
            refresh: Boolean
    ) = collectFor({ request(paging()) }, onResult, onError, null, refresh)

    /**
     * Fetches the next page into stack, one request at a time and only while the last page came
     * back full.
     */
    private fun loadPagedRanks(
            stack: MutableList<ChallengeUserRank>,
            convenience: (Int) -> Flow<Result<List<ChallengeUserRank>>>,
            onSuccess: (List<ChallengeUserRank>) -> Unit,
            refreshLoading: Boolean,
            firstPage: Int
    ) {
        // Returns early when the last page was short or none has loaded, when the list length is
        // not a whole number of pages, or while another collection runs. An empty list passes the
        // length check.
        if (!initialized || stack.size % QueryParam.DEFAULT_MAX_PAGE_SIZE != 0 || collectJob?.isActive == true) return
        collectJob = launch {
            collectFor({ convenience(firstPage + stack.size / QueryParam.DEFAULT_MAX_PAGE_SIZE) }, { page ->
                stack.addAll(page)
                // A short page clears initialized, so the guard above blocks further requests
                // until a new first page arrives through the result handler.
                initialized = page.size == QueryParam.DEFAULT_MAX_PAGE_SIZE
                onSuccess(page)
            }, refreshLoading = refreshLoading)
        }
    }

    /** The page after the ranks already listed. */
    private class FetchRankingPaging(private val presenter: ZennoDexPresenter) : () -> Int {
        override fun invoke() = presenter.entries.size / QueryParam.DEFAULT_MAX_PAGE_SIZE
    }

    private class FetchRankingRequest(private val presenter: ZennoDexPresenter) : (Int) -> Flow<Result<List<ChallengeUserRank>>> {
        override fun invoke(page: Int) = presenter.rankingService.fetchRanks(
                QueryParam.Paged(RankingQuery.ByChallenge(presenter.challengeId, presenter.includeSelf), page))
    }

    /** A fresh first page replaces the list; paging goes on while pages come back full. */
    private class FetchRankingResultHandler(private val presenter: ZennoDexPresenter) : suspend (List<ChallengeUserRank>) -> Unit {
        override suspend fun invoke(ranks: List<ChallengeUserRank>) {
            presenter.refreshPending = false
            // Replacing rather than appending keeps a repeated first-page fetch, such as the
            // animation fetch after a tab fetch, from duplicating ranks.
            presenter.entries.clear()
            presenter.entries.addAll(ranks)
            presenter.initialized = ranks.size == QueryParam.DEFAULT_MAX_PAGE_SIZE
            // The view receives a snapshot, so later appends to entries do not change the list it
            // holds.
            presenter.view?.showUserRanks(presenter.entries.toList())
        }
    }
}
