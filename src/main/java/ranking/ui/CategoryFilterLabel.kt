/*
 * Builds a label such as "Category filter 2" from the given index.
 */
package ranking.ui

import com.rensafen.tfc.ui.components.home.ranking.RankingViewModel

internal object CategoryFilterLabel : Function2<Int, RankingViewModel.Tab, String> {
    override fun invoke(index: Int, filter: RankingViewModel.Tab): String {
        return "Category filter $index"
    }
}
