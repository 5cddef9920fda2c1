/*
 * Routes a tapped row's position to the fragment's presenter to select that formation; adapter and
 * holder arguments go unused.
 */
package melvalio

import androidx.recyclerview.widget.RecyclerView

internal class FormationItemClickListener(
    private val ui: MelvaLioFragment
) : android.support.v4.media.b_2() {
    override fun h1(
        adapter: RecyclerView.Adapter<*>,
        viewHolder: RecyclerView.ViewHolder, position: Int
    ) {
        ui.presenter.selectFormation(position)
    }
}
