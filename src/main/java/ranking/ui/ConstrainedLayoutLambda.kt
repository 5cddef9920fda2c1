/*
 * A reusable object that can be passed wherever a ConstrainScope constraint lambda is expected.
 */
package ranking.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainedLayoutLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // No constraints are applied.
    }
}
