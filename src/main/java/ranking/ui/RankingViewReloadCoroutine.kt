/*
 * Hides the given bottom sheet; it does the same as loadRankingView.
 */
package ranking.ui

import androidx.compose.material.ModalBottomSheetState

internal suspend fun reloadRankingView(repository: ModalBottomSheetState) {
    repository.hide()
}
