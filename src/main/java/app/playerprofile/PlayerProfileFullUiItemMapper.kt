/*
 * Turns a loaded player profile into the ordered rows of the profile screen and publishes them
 * through a MutableStateFlow. updatePlayerProfile hands off to consume. consume builds the whole
 * list under withContext and then replaces the flow value in one assignment, so collectors only
 * ever see complete lists. The rows run: header, next match, performance header, performance, the
 * optional followers row, top stats, main events, bio.
 */
package app.playerprofile

import kotlinx.coroutines.flow.MutableStateFlow
import app.playerprofile.PlayerProfileEvents as PlayerProfileUiItemMapper
import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class PlayerProfileFullUiItemMapper(
    coroutineContext: CoroutineContext
) : PlayerProfileUiItemMapper {

    suspend fun consume(
        profile: PlayerProfile,
        performanceHistory: PerformanceHistory?
    ) {
        // The constructor parameter is not a property, so this is the calling coroutine's context.
        _event.value = withContext(coroutineContext) {
            ArrayList<PlayerProfileItem>().apply {
                add(PlayerProfileItem.HeaderItem(profile.player))
                add(PlayerProfileItem.NextMatchItem(profile.nextMatch))
                add(PlayerProfileItem.FullPerformanceHeaderItem(profile.player.competitions))
                // A history passed in wins over the one inside the profile, which is used only
                // when the argument is null.
                add(PlayerProfileItem.PerformanceItem(performanceHistory ?: profile.performanceHistory))

                // A null or empty follower list drops the row, so the list has seven rows without
                // followers and eight with them.
                if (!profile.followers.isNullOrEmpty()) {
                    add(
                        PlayerProfileItem.FollowersItem(
                            userMinis = profile.followers
                        )
                    )
                }
                add(PlayerProfileItem.TopStatsItem(profile.playerStats))
                add(PlayerProfileItem.MainEventsItem(profile.playerStats, profile.player.position))
                add(PlayerProfileItem.BioItem(profile.player))
            }
        }
    }

    /**
     * The flow starts empty, so collectors receive an empty list before the first consume
     * finishes.
     */
    private val _event = MutableStateFlow<List<PlayerProfileItem>>(listOf())
    /**
     * The mutable flow itself is returned, so callers can write to it as well as collect from it.
     */
    override fun getEvents(): MutableStateFlow<List<PlayerProfileItem>> = _event

    override suspend fun updatePlayerProfile(profile: PlayerProfile, history: PerformanceHistory?) = consume(profile, history)
}
