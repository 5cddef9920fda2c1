/*
 * Same top-pinned, horizontally centered placement as SnackbarConstraint, used for BaseView's
 * loading indicator.
 */
package app.base2

import androidx.constraintlayout.compose.ConstrainScope

object TopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.centerHorizontallyTo(scope.parent)
    }

}
