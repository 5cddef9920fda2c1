/*
 * Places a ConstraintLayout child 16 dp below the parent's top edge and centers it horizontally.
 */
package ranking.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object RankingItemConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, 16.dp)
        constrain.centerHorizontallyTo(constrain.parent)
    }
}
