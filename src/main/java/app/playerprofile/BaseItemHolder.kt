/*
 * Base view holder for player profile list items: it keeps the owning adapter and, when
 * constructed, installs an ActionClickListener on the root layout.
 */
package app.playerprofile

import airdrop.item.ActionClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder

abstract class BaseItemHolder(
        val adapter: BaseRecyclerViewAdapter<*, *>,
        view: ConstraintLayout
) : BaseViewHolder<PlayerProfileItem>(view){

    init{
        view.setOnClickListener(
                ActionClickListener(4, this)
        )
    }

    companion object {
        internal const val INITIAL_INDEX = 0
    }
}
