/*
 * Constraint block that pins a composable's top edge to its parent's top edge.
 */
package ranking.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintLinkBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(
            constrainScope.parent.top,
        )
    }
}
