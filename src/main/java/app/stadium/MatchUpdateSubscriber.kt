/*
 * Subscribes the presenter to match updates and handles each fetched list in three steps: it
 * advances the selected match, narrows the list to one date group, and may show a countdown on the
 * wall. It runs inside with(presenter), so matchService, selectedMatch, challengeList, view and
 * stadiumData are the presenter's shared state. challengeList must be set before the countdown
 * check reads it.
 */
package app.stadium

import app.match.Match
import app.stadium.wallcontent.WallContentEvent.WallContentCountDown
import app.ui.ActionableItemFilter
import app.ui.NameComparator

class MatchUpdateSubscriber(private val presenter: StadiumPresenter) {
    suspend fun run() {
        with(presenter) {
            collectUpdates(
                { matchService.fetchMatches(challengeId) },
                { matches: List<Match> ->

                    // select the match after the selected one, or the first one
                    if (matches.isNotEmpty()) {

                        if (selectedMatch != null) {
                            // indexOf gives -1 for a match missing from the list, which is clamped
                            // to 0, so the next index is 1. Past the end the index wraps to 0, so
                            // with the third of three matches selected, 3 becomes 0.
                            val index = Math.max(matches.indexOf(selectedMatch), 0) + 1
                            selectItem(
                                if (index > matches.size - 1) 0 else index,
                                matches
                            )
                        } else {
                            selectItem(0, matches)
                        }


                        if (!isEmptyList(matches)) {

                            // Keeps the actionable matches, groups them by date, orders the groups
                            // with NameComparator and keeps only the first group's matches.
                            val sortedMatches =
                                matches
                                    .asSequence()
                                    .filter(ActionableItemFilter)
                                    .groupBy { it.matchDate }
                                    .toList()
                                    .sortedWith(NameComparator())
                                    .take(1)
                                    .fold(arrayListOf<Match>()) { acc, (_, matches) ->
                                        acc.apply { addAll(matches) }
                                    }
                            challengeList = sortedMatches
                        }


                        // The countdown is shown only when a view exists, its queue is not empty,
                        // and the first kept match's date parses to a time still in the future.
                        if (view != null && !view!!.isQueueEmpty &&
                            challengeList
                                .isNotEmpty()
                        ) {
                            val firstItemDate = challengeList[0].matchDate
                            val currentMatchDate = firstItemDate?.let {
                                dateFormatter.parse(it)?.time

                            }
                            currentMatchDate?.apply {
                                val now = System.currentTimeMillis()
                                if (this - now > 0) {
                                    stadiumData?.apply {
                                        // The final flag is true when stadiumData's status is
                                        // PUBLISHED or ACTIVE, ignoring case; with no stadiumData
                                        // nothing is shown.
                                        view?.showAnswerEvent(
                                            WallContentCountDown(
                                                firstItemDate,
                                                challengeList,
                                                challengeId,
                                                status.equals("PUBLISHED",true) ||
                                                        status.equals("ACTIVE",true)
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                }
            )
        }
    }

}
