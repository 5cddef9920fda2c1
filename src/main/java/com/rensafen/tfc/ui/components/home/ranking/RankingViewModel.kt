/*
 * Holds the ranking screen's state in several MutableStateFlows (scope, toggle, tab, period list,
 * selection and view state), which handleEvent updates for each RankingEvent. Group, type and
 * period filter events change one flow and then call refreshLeaderboard, which starts the
 * leaderboard and "me" loads through helper functions and publishes a Loaded state built from
 * leaderboardData. Period events index into the week, month and year lists held in
 * leaderboardData, so those lists must be filled before such events arrive. Each search input
 * cancels the previous search job before starting a new one. Search results live in rankingItems,
 * which toggleFavorite edits and republishes.
 */
package com.rensafen.tfc.ui.components.home.ranking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.leaderboard.LeaderboardService
import app.base2.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import leaderboard.LeaderboardUser
import leaderboard.UserSearchResult
import app.platform.DateFormatter
import app.platform.Logger
import app.platform.ReadyCheck
import ranking.ui.RankingEvent2
import ranking.ui.followUser
import ranking.ui.getLeaderboardCategories
import ranking.ui.getLeaderboard
import ranking.ui.getLeaderboardMe
import ranking.ui.RankingTab
import ranking.ui.Period
import ranking.PeriodCategory
import ranking.ui.RankingEvent
import ranking.ui.RankingEvent.ClearSearchEvent
import ranking.ui.RankingEvent.FilterByClickEvent
import ranking.ui.RankingEvent.GroupFilterClickEvent
import ranking.ui.RankingEvent.PeriodCategoryFilterClickEvent
import ranking.ui.RankingEvent.PeriodFilterClickEvent
import ranking.ui.RankingEvent.SearchInputChangedEvent
import ranking.ui.RankingEvent.TypeFilterClickEvent
import ranking.ui.RankingEvent.UserClickEvent
import ranking.ui.RankingEvent.UserFollowClickEvent
import ranking.ui.SearchLeaderboardCoroutine
import ranking.ui.LoadState
import androidx.paging.PagingData
import retrofit2.HttpException
import userprofile.SubscriptionRepository

class RankingViewModel(
    val leaderboardService: LeaderboardService,
    val userProfileService: SubscriptionRepository,
    val extendedDateFormatter: DateFormatter,
    savedStateHandle: SavedStateHandle,
    connectivity: ReadyCheck,
    logger: Logger
) : BaseViewModel(connectivity, logger) {

    /**
     * Most recent search coroutine, kept so that the next query can cancel it.
     */
    var searchJob: Job? = null

    // Falls back to the game week category when the screen was opened without one.
    val periodCategory: PeriodCategory =
        savedStateHandle.get<PeriodCategory>("com.rensafen.tfc.ui.components.home.ranking.RankingActivity.EXTRA_KEY_PERIOD_CATEGORY")
            ?: PeriodCategory.GameWeek

    /**
     * Each pair below exposes one flow under two names; both names refer to the same
     * MutableStateFlow instance, so a write through either name is seen through both.
     */
    val scopeState: MutableStateFlow<Scope> = MutableStateFlow(Scope.Global)
    val scope: MutableStateFlow<Scope> = scopeState

    val toggleState: MutableStateFlow<Toggle> = MutableStateFlow(Toggle.On)
    val toggle: MutableStateFlow<Toggle> = toggleState

    val tabState: MutableStateFlow<Tab> = MutableStateFlow(Tab.First)
    val tab: MutableStateFlow<Tab> = tabState

    /**
     * Period choices offered for the current category; stays EmptyPeriodList until a non-Overall
     * category is chosen.
     */
    val periodListState: MutableStateFlow<PeriodList> =
        MutableStateFlow(PeriodList.EmptyPeriodList)
    val periodList: MutableStateFlow<PeriodList> = periodListState

    val selectionState: MutableStateFlow<Selection> =
        MutableStateFlow(Selection.NoSelection)
    val selection: MutableStateFlow<Selection> = selectionState

    /**
     * Starts Idle until refreshLeaderboard or a search publishes something else.
     */
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)
    val state: MutableStateFlow<ViewState> = viewState

    /**
     * Cache of loaded leaderboard data; refreshLeaderboard reads it and period filter events index
     * into its lists.
     */
    var leaderboardData: LeaderboardData = LeaderboardData()

    /**
     * Current search results; toggleFavorite copies this list, edits it and assigns it back.
     */
    var rankingItems: List<UserSearchResult> = mutableListOf()

    // A 404 response is not reported.
    override fun handleError(error: Throwable) {
        if (error is HttpException && error.code() == 404) return
        super.handleError(error)
    }

    override fun onRetry() {
        // Retry reloads the category lists rather than the leaderboard itself.
        this.viewModelScope.launch { getLeaderboardCategories(this@RankingViewModel) }
    }

    fun refreshLeaderboard() {
        this.viewModelScope.launch { getLeaderboard(this@RankingViewModel) }
        // The Loaded state takes usersFlow and me as they stand when this assignment runs, after
        // the first launch and before the second.
        this.viewState.value =
            ViewState.Loaded(
                users = this.leaderboardData.usersFlow,
                me = this.leaderboardData.me
            )

        // The "me" entry is loaded in its own coroutine, separate from the leaderboard load.
        this.viewModelScope.launch { getLeaderboardMe(this@RankingViewModel) }
    }

    companion object {
        // Flips the follow flag of the search result with the given id and republishes the results.
        @JvmStatic
        fun toggleFavorite(rankingViewModel: RankingViewModel, id: Long) {
            val currentItemList: MutableList<UserSearchResult> =
                rankingViewModel.rankingItems.toMutableList()
            // Precondition: the id must be in rankingItems; otherwise indexOfFirst returns -1 and
            // the next line throws IndexOutOfBoundsException.
            val index: Int = currentItemList.indexOfFirst { it.id == id }
            val item: UserSearchResult = currentItemList[index]

            // Example: with ids [5, 9] and id 9, the index is 1; an item whose follow is false is
            // replaced by withFollow(item, true).
            currentItemList[index] = UserSearchResult.withFollow(item, !item.follow)

            rankingViewModel.rankingItems = currentItemList
            // Publishing Searching with the edited list updates the shown results with the new
            // follow state.
            rankingViewModel.viewState.value = ViewState.Searching(currentItemList)
        }
    }

    fun handleEvent(event: RankingEvent) {
        // User clicks cause no state change in this view model.
        if (event is UserClickEvent) {
            return
        }

        if (event is UserFollowClickEvent) {
            val user = event.user

            // Following runs in a coroutine, and this method returns at once without touching any
            // state flow.
            this.viewModelScope.launch { followUser(user, this@RankingViewModel) }
            return
        }

        if (event is FilterByClickEvent) {
            // The three filter variants map to Global, Friends and Self; this branch sets the
            // scope and returns without starting a reload.
            this.scopeState.value =
                when (event.filterBy) {
                    is RankingEvent2.RankingEventFirst -> Scope.Global
                    is RankingEvent2.RankingEventSecond -> Scope.Friends
                    is RankingEvent2.RankingEventThird -> Scope.Self
                }
            return
        }

        if (event is GroupFilterClickEvent) {
            // RankingTabFirst turns the toggle On and RankingTabSecond turns it Off; the
            // leaderboard is then reloaded.
            this.toggleState.value =
                when (event.groupFilter) {
                    is RankingTab.RankingTabFirst -> Toggle.On
                    is RankingTab.RankingTabSecond -> Toggle.Off
                }
            this.refreshLeaderboard()
            return
        }

        if (event is TypeFilterClickEvent) {
            // The type filter arrives as a LoadState: Idle selects Tab.First and Loaded selects
            // Tab.Second.
            this.tabState.value =
                when (event.typeFilter) {
                    is LoadState.Idle -> Tab.First
                    is LoadState.Loaded -> Tab.Second
                }
            this.refreshLeaderboard()
            return
        }

        if (event is PeriodFilterClickEvent) {
            // period.index must lie within the matching list. For example, GameWeek with index 2
            // reads weeks[2], and that pair's first string becomes the title; an empty list makes
            // the lookup throw.
            val periodSelection: Selection = when (val period = event.periodFilter) {
                is Period.GameWeek -> {
                    val week: Pair<String, String> =
                        this.leaderboardData.weeks[period.index]

                    Selection.WeekSelection(week.first, period.index)
                }

                is Period.Month -> {
                    val month: Pair<String, String> =
                        this.leaderboardData.months[period.index]

                    Selection.MonthSelection(month.first, period.index)
                }

                is Period.Year -> {
                    // Years are plain strings, so the entry itself is the title.
                    Selection.YearSelection(
                        this.leaderboardData.years[period.index],
                        period.index
                    )
                }
            }

            this.selectionState.value = periodSelection
            refreshLeaderboard()
            return
        }

        if (event is PeriodCategoryFilterClickEvent) {
            // Overall clears the selection and reloads at once, since it has no period to pick.
            // The other categories only publish their list and leave the reload to the later
            // PeriodFilterClickEvent.
            val periodList: PeriodList = when (event.periodCategoryFilter) {
                is PeriodCategory.Overall -> {
                    this.selectionState.value = Selection.NoSelection

                    refreshLeaderboard()
                    PeriodList.EmptyPeriodList
                }

                is PeriodCategory.Month -> {
                    PeriodList.MonthList(this.leaderboardData.months)
                }

                is PeriodCategory.GameWeek -> {
                    PeriodList.WeekList(this.leaderboardData.weeks)
                }

                is PeriodCategory.Year -> {
                    PeriodList.YearList(this.leaderboardData.years)
                }
            }

            // The list is published after the when, so Overall also resets the picker to
            // EmptyPeriodList.
            this.periodListState.value = periodList
            return
        }

        if (event is RankingEvent.RefreshEvent) {
            // Reloads the leaderboard.
            this.refreshLeaderboard()
            return
        }

        if (event is SearchInputChangedEvent) {
            val query = event.input

            // This requests cancellation of the previous search, so typing "ab" after "a" stops
            // the "a" search if it is still running.
            this.searchJob?.cancel(null)

            this.searchJob =
                this.viewModelScope.launch { SearchLeaderboardCoroutine(query, this@RankingViewModel) }
            return
        }

        // Any other event type is dropped; only ClearSearchEvent reaches the refresh below, which
        // replaces search results with the leaderboard.
        if (event !is ClearSearchEvent) return

        this.refreshLeaderboard()
    }

    /**
     * The default usersFlow completes without emitting, so a Loaded state published before any
     * load carries no pages. For weeks and months, only the first string of each pair is used as a
     * title here.
     */
    data class LeaderboardData(
        var usersFlow: Flow<PagingData<LeaderboardUser>> =
            flow<PagingData<LeaderboardUser>> { },
        var me: LeaderboardUser? = null,
        var weeksDates: List<String> = mutableListOf(),
        var monthsDates: List<String> = mutableListOf(),
        var yearsDates: List<String> = mutableListOf(),
        var weeks: MutableList<Pair<String, String>> = mutableListOf(),
        var months: MutableList<Pair<String, String>> = mutableListOf(),
        var years: MutableList<String> = mutableListOf()
    )

    /**
     * The chosen period together with its index in the matching leaderboardData list; NoSelection
     * is what the Overall category sets.
     */
    sealed class Selection {
        data class WeekSelection(val title: String, val selectedIndex: Int) : Selection()

        data class MonthSelection(val title: String, val selectedIndex: Int) : Selection()

        data class YearSelection(val title: String, val selectedIndex: Int) : Selection()

        object NoSelection : Selection()
    }

    /**
     * Mirrors the chosen PeriodCategory: Month, GameWeek and Year carry their leaderboardData
     * list, and Overall carries none.
     */
    sealed class PeriodList {
        data class WeekList(
            val weeks: List<Pair<String, String>>
        ) : PeriodList()

        data class MonthList(
            val months: List<Pair<String, String>>
        ) : PeriodList()

        data class YearList(
            val years: List<String>
        ) : PeriodList()

        object EmptyPeriodList : PeriodList()
    }

    /**
     * Set from TypeFilterClickEvent: First for LoadState.Idle and Second for LoadState.Loaded.
     */
    sealed class Tab {
        object First : Tab()
        object Second : Tab()
    }

    /**
     * Loaded comes from refreshLeaderboard and Searching from toggleFavorite; Empty is not
     * assigned by this class's own methods.
     */
    sealed class ViewState {
        object Idle : ViewState()
        data class Loaded(
            val users: Flow<PagingData<LeaderboardUser>>,
            val me: LeaderboardUser?
        ) : ViewState()
        data class Searching(
            val searchResult: List<UserSearchResult>
        ) : ViewState()
        object Empty : ViewState()
    }

    /**
     * Set from GroupFilterClickEvent: On for RankingTabFirst and Off for RankingTabSecond.
     */
    sealed class Toggle {
        object Off : Toggle()
        object On : Toggle()
    }

    /**
     * Set from FilterByClickEvent; changing it does not start a reload on its own.
     */
    sealed class Scope {
        object Self : Scope()
        object Friends : Scope()
        object Global : Scope()
    }
}
