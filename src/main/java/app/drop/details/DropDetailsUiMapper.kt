package app.drop.details

import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.ui.DropUiItem
import app.user3.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Mapping is suspending, and its result is published through the state flow rather than returned.
 */
interface DropDetailsUiMapper{
    suspend fun mapToUiState(user: User, drop: Drop, dropEventRoom: DropEventRoom?)
    /**
     * Replays the latest list to each new collector.
     */
    fun getUiStateFlow(): StateFlow<List<DropUiItem>>
}
