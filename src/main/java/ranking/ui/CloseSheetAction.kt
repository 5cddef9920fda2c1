/*
 * Wraps the sheet-hiding call as a plain () -> Unit so it can be handed to click handlers. hide is
 * a suspend call, so it runs in a coroutine launched on the given scope.
 */
package ranking.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the filter sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val navigationState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { navigationState.hide() }
    }
}
