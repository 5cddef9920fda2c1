/*
 * The closed set of events the ranking screen sends to its view model: refresh, user and follow
 * clicks, filter choices, search input changes and clearing the search. Because the class is
 * sealed, a when over these events can be exhaustive.
 */
package ranking.ui

import leaderboard.UserSearchResult
import ranking.PeriodCategory

sealed class RankingEvent {
    /**
     * Events without data are objects, so one shared instance serves every use.
     */
    object RefreshEvent : RankingEvent()

    /**
     * Carries the clicked user's id, as sent by UserClickHandler.
     */
    data class UserClickEvent(val userId: Long) : RankingEvent()

    data class UserFollowClickEvent(val user: UserSearchResult) : RankingEvent()

    data class FilterByClickEvent(
        val filterBy: RankingEvent2,
    ) : RankingEvent()

    data class GroupFilterClickEvent(
        val groupFilter: RankingTab,
    ) : RankingEvent()

    data class TypeFilterClickEvent(
        val typeFilter: LoadState,
    ) : RankingEvent()

    data class PeriodCategoryFilterClickEvent(
        val periodCategoryFilter: PeriodCategory,
    ) : RankingEvent()

    /**
     * Both the period and the group click actions send this event, one with a month period and the
     * other with a year period.
     */
    data class PeriodFilterClickEvent(
        val periodFilter: Period,
    ) : RankingEvent()

    data class SearchInputChangedEvent(
        val input: String,
    ) : RankingEvent()

    object ClearSearchEvent : RankingEvent()
}
