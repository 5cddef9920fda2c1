/*
 * Hands challenges to the fragment's mapper for asynchronous mapping.
 */
package app.challenges.discovery

import app.prize.Challenge2

suspend fun onData(fragment: DiscoveryFragment2, it: List<Challenge2>) {
    fragment.uiItemMapper.mapChallengesAsync(it)
}
