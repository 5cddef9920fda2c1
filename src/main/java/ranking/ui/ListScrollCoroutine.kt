/*
 * Suspends until the given bottom sheet state has finished hiding the sheet.
 */
package ranking.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ListScrollCoroutine(listState: ModalBottomSheetState): Unit {
    listState.hide()
}
