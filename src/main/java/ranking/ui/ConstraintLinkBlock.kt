package ranking.ui

/**
 * Constraint block linking one anchor of the constrained item to an anchor of c with zero margin.
 */
object ConstraintLinkBlock : (h2.e_2) -> Unit {
    override fun invoke(constrainScope: h2.e_2) {
        ck.a_2.c(
            constrainScope.e,
            constrainScope.c.c,
            0f,
            6,
        )
    }
}
