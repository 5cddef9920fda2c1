/*
 * Hides the given bottom sheet, suspending until the hide completes.
 */
package ranking.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun loadRankingView(repository: ModalBottomSheetState) {
    repository.hide()
}
