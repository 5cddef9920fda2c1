package ranking.ui

/**
 * Stateless constraint lambda, shared as a single object instance.
 */
internal object RankingConstraintBlock : (h2.e_2) -> Unit {
    override fun invoke(constrain: h2.e_2) {
        ck.a_2.c(constrain.g, constrain.c.e, 16, 4)
        h2.e_2.a(constrain, constrain.c)
    }
}
