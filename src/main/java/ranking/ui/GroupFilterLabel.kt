/*
 * Builds a label such as "Group filter 1 " from the index, keeping the trailing space.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

object GroupFilterLabel : Function2<Int, RankingViewModel.Toggle, String> {
    override fun invoke(index: Int, filter: RankingViewModel.Toggle): String {
        return "Group filter $index "
    }
}
