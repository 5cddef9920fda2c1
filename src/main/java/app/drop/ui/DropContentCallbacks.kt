/*
 * Contract for a holder of the drop rows: a StateFlow of DropUiItem lists, plus suspend calls to
 * replace them or update one position.
 */
package app.drop.ui

import app.drop.Drop
import app.user3.User
import kotlinx.coroutines.flow.StateFlow

interface DropContentCallbacks {
    fun getDropsFlow(): StateFlow<List<DropUiItem>>
    suspend fun updateDrops(name: String?, drops: List<app.drop.Drop>)
    suspend fun updateDropItem(
        user: User?,
        drop: List<app.drop.Drop>,
        position: Int
    )
}
