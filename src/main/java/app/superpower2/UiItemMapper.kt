/*
 * Turns superpowers into adapter list items and publishes them through a shared flow instead of
 * returning them.
 */
package app.superpower2

import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.model.item.Superpower
import kotlinx.coroutines.flow.SharedFlow

interface UiItemMapper {
    fun mapToUiItems(superpowers: List<Superpower>)
    fun uiItems(): SharedFlow<List<ChallengeDetailsLineupAdapter.ChallengeListItem>?>
}
