/*
 * Pins the composable to the parent's top edge, centered horizontally, for BaseView's snackbar
 * host.
 */
package app.base2

import androidx.constraintlayout.compose.ConstrainScope

object SnackbarConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.centerHorizontallyTo(scope.parent)
    }

}
