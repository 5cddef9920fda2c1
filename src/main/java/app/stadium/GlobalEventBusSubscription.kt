/*
 * Listens to the global event bus for the presenter and turns relevant events into a refetch or a
 * wall display. Push events for this challenge trigger fetchData. Live match events are looked up
 * among the loaded competitions and dropped when the match is found but not live. Otherwise they
 * are routed by event code to a goal, card or alert call on the view.
 */
package app.stadium

import app.event.GlobalEvent
import app.stadium.wallcontent.WallContentEvent
import helpers.isRelevantFcm
import app.match.StatusMapper

class GlobalEventBusSubscription(private val presenter: StadiumPresenter) {
    suspend fun subscribe() {
        // collect suspends until the event flow completes and handles the events one at a time, in
        // order.
        presenter.globalBroadcastEventBus.getEvents().collect { event ->
            when (event) {
                is GlobalEvent.GlobalFCMEvent -> {
                    if (isRelevantFcm(event) && event.entityId == presenter.challengeId) {
                        presenter.fetchData(false)
                    }
                }

                is GlobalEvent.LiveMatchGlobalEvent -> {
                    val matchAction = event.matchAction
                    // A null result, whether from missing stadium data or an unknown match id,
                    // does not block the event; it is still shown.
                    val match = presenter.stadiumData?.let { data ->
                        data.challengeCompetitions.flatMap { it.matches }
                            .firstOrNull { it.id == matchAction.matchId }
                    }

                    if (match != null && !StatusMapper.isLive(match)) return@collect

                    // Codes not listed here lead to no call, and neither does a null view. Goals,
                    // cards and VAR alerts pass 0, 1 and 2 as the first argument.
                    when (matchAction.eventCode) {
                        "GOAL_OWN",
                        "GOAL_PENALTY",
                        "GOAL" ->
                            presenter.view?.showGoal(WallContentEvent.WallContentAction(0, matchAction))

                        "CARD_SECOND_YELLOW",
                        "CARD_RED" ->
                            presenter.view?.showCard(WallContentEvent.WallContentAction(1, matchAction))

                        "VAR_NO_RED_CARD",
                        "VAR_RED_CARD_CHECK",
                        "VAR_NO_MISTAKEN_IDENTITY",
                        "VAR_RED_CARD",
                        "VAR_MISTAKEN_IDENTITY_CHECK",
                        "VAR_NO_GOAL",
                        "VAR_OTHER_SITUATION_CHECK",
                        "VAR_GOAL",
                        "VAR_NO_PENALTY",
                        "VAR_PENALTY",
                        "VAR_PENALTY_CHECK",
                        "VAR_NO_OTHER_SITUATION",
                        "VAR_GOAL_CHECK" ->
                            presenter.view?.showMatchAlert(WallContentEvent.WallContentAction(2, matchAction))
                    }
                }

                else -> {}
            }
        }
    }
}
