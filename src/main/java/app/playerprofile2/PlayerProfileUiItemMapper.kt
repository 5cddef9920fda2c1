/*
 * Builds and updates the player profile feed on the given dispatcher and publishes each result
 * through the base mapper's publishItems. The full consume overload rebuilds the list from a squad
 * player, a challenge and match actions. The two smaller overloads copy the current uiItems and
 * swap only the header or the score card in place. They therefore rely on a full build having run
 * first; with no matching item they republish the list unchanged. The map methods only forward to
 * these overloads.
 */
package app.playerprofile2

import app.challenge2.SquadPlayer
import app.match.Match
import app.match.MatchAction
import app.matchlookup.findMatchFor
import app.matchstatus.isFinished
import app.matchstatus.isLive
import app.playerprofile.isUnassigned
import app.prize.Challenge
import app.stadium.details.FeedItem
import app.stadium.details.BaseStadiumDetailsUiMapper as StadiumDetailsUiMapper
import app.util.replaceItem
import kotlinx.coroutines.CoroutineDispatcher as x0_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Maps player profile data, live match scores and live player updates to feed items.
 */
internal class PlayerProfileUiItemMapper(
    dispatcher: x0_2
) : StadiumDetailsUiMapper(dispatcher, includeAll = true), PlayerProfileView.UiItemMapper {

    /**
     * The same dispatcher given to the base mapper, kept so that each consume does its list work
     * on it through withContext.
     */
    private val coroutineContext: CoroutineContext = dispatcher

    override suspend fun consume(
        playerXs: SquadPlayer,
        match: Match
    ) {
        withContext(coroutineContext) {
            val items = uiItems.value.toMutableList()
            val scoreItem = items.find {
                (it is FeedItem.PlayerProfileMatchScore) ||
                        (it is FeedItem.PlayerProfileMatchScoreOff)
            }

            // Keeps the card's current kind: the on-field score card is rebuilt from the new match
            // alone, and the off-field variant also keeps the player.
            if (scoreItem is FeedItem.PlayerProfileMatchScore) {
                items.replaceItem(scoreItem, FeedItem.PlayerProfileMatchScore(match))
            } else if (scoreItem is FeedItem.PlayerProfileMatchScoreOff) {
                items.replaceItem(scoreItem, FeedItem.PlayerProfileMatchScoreOff(playerXs, match))
            }

            publishItems(items)
        }
    }

    override suspend fun consume(
        isHighlights: Boolean,
        playerXs: SquadPlayer,
        challenge: Challenge,
        matchActions: List<MatchAction>?
    ) {
        // Footer visibility follows the highlights flag of each full build.
        showFooter = isHighlights

        withContext(coroutineContext) {
            val items = ArrayList<FeedItem>()

            items += FeedItem.PlayerProfileHeader(playerXs)

            val match = challenge.findMatchFor(playerXs)
            // With no match, or a match that is neither live nor finished, only the pre-match
            // details card follows the header; for example, a scheduled match gives Header then
            // MatchDetails.
            if ((match == null) || (!match.isLive() && !match.isFinished())) {
                items += FeedItem.PlayerProfileMatchDetails(challenge, playerXs)
            } else {
                // Show score stats (if any)
                if (playerXs.scoreBoost != null) {
                    items += FeedItem.PlayerProfileScoreStats(playerXs)
                }


                // Players who are unassigned or have no match position, and who are not
                // substitutes, get the off-field score card, with the events tab only when match
                // actions exist. Every other player always gets the tab.
                if ((playerXs.isUnassigned() || (playerXs.match_position == null)) && !playerXs.substitute
                ) {
                    items += FeedItem.PlayerProfileMatchScoreOff(playerXs, match)
                    if (matchActions != null) {
                        items += FeedItem.EventsTab(isHighlights)
                        addMatchItems(matchActions, items)
                    }


                } else {
                    items += FeedItem.PlayerProfileMatchScore(match)
                    items += FeedItem.EventsTab(isHighlights)


                    if (playerXs.currentMatchLive) {
                        // For a live player, a processing indicator built with 0 sits between the
                        // events tab and the match action items.
                        items += FeedItem.DataProcessingIndicator(0)
                    }

                    // Show match actions if available
                    if (matchActions != null) {
                        addMatchItems(matchActions, items)
                    }
                }
            }

            publishItems(items)
        }
    }

    override suspend fun consume(playerXs: SquadPlayer) {
        withContext(coroutineContext) {
            val items = uiItems.value.toMutableList()

            // Only the first header is replaced; if there is none, the list is republished as it
            // is.
            val headerItem = items.find { it is FeedItem.PlayerProfileHeader }
                    as? FeedItem.PlayerProfileHeader
            if (headerItem != null) {
                items.replaceItem(headerItem, FeedItem.PlayerProfileHeader(playerXs))
            }

            publishItems(items)
        }
    }

    /**
     * The isLive argument becomes the isHighlights flag of the full build.
     */
    override suspend fun mapPlayerProfile(isLive: Boolean, playerXsLive: SquadPlayer, challengeLive: Challenge, matches: List<MatchAction>) =
        consume(isLive, playerXsLive, challengeLive, matches)

    override suspend fun mapLivePlayers(playerXsLive: SquadPlayer) = consume(playerXsLive)

    override suspend fun mapLiveMatchScore(playerXsLive: SquadPlayer, match: Match) = consume(playerXsLive, match)
}
