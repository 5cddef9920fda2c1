/*
 * Turns superpowers into the rows of a selection list and publishes them through a StateFlow,
 * which holds an empty list until mapToUiItems first runs.
 */
package app.superpower2

import app.challenge.requirements.ChallengeDetailsLineupAdapter.ChallengeListItem
import app.model.item.Superpower
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SuperpowerListState(
    private val coroutineContext: CoroutineContext,
) : UiItemMapper {

    private val mutableState = MutableStateFlow(emptyList<ChallengeListItem>())
    val state: StateFlow<List<ChallengeListItem>> = mutableState

    override fun uiItems(): StateFlow<List<ChallengeListItem>> = state

    override fun mapToUiItems(superpowerItems: List<Superpower>) {
        // There is always a header with the count, then either one empty placeholder or one
        // selectable row per superpower; 3 superpowers give 4 rows, and none give 2.
        val list = mutableListOf<ChallengeListItem>().apply {
            add(
                ChallengeListItem.SuperpowerSelectHeaderItem(
                    superpowerSize = superpowerItems.size
                )
            )
            if (superpowerItems.isEmpty()) {
                add(ChallengeListItem.EmptySuperpowerItem)
            } else {
                addAll(superpowerItems.map {
                    ChallengeListItem.SuperpowerSelectItem(
                        superpower = it,
                        selectable = true
                    )
                })
            }
        }
        // A new list is assigned, not changed in place, so collectors of state receive each result
        // as a new value.
        mutableState.value = list
    }
}
