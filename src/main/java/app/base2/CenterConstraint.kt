/*
 * Centers the constrained composable on its parent; BaseView uses it for content.
 */
package app.base2

import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }

}
