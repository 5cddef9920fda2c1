/*
 * Shows a challenge's formation on a FormationView and passes slot taps back to the adapter. A
 * full bind sets the formation name and fills the lineup slots. A payload bind refills the slots
 * but leaves the name as it is. A tap on a filled slot tags the formation view with the tapped
 * player, then hands that view, the holder and its position to the adapter's mediaSession.
 */
package app.stadium.details

import app.widget.FormationBinding
import androidx.compose.ui.platform.v_2
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.playerprofile.toPlayerXsItem
import com.rensafen.tfc.components.customView.FormationView

class FormationHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: FormationBinding
) : BaseViewHolder(adapter, binding._root) {

    init {
        with(binding._formation) {
            onFormationSlotClick = object : FormationView.SlotClickListener {
                override fun onSlotClick(
                    x: Int,
                    y: Int,
                    player: app.challenge2.SquadPlayer?
                ) {
                    val position = this@FormationHolder.adapterPosition
                    // Taps on empty slots are ignored, and so are taps while the holder has no
                    // adapter position (-1).
                    if (player != null && position > -1) {
                        adapter
                            .mediaSession
                            ?.i1(
                                adapter,
                                this@FormationHolder,
                                (binding._formation).also {
                                    // The tag is overwritten on every tap, so it always holds the
                                    // player from the latest tap.
                                    it.tag = player
                                },
                                position
                            )
                    }
                }
            }
        }
    }

    override fun bind(item: FeedItem) {
        when (item) {
            is FeedItem.Formation -> {
                bindFormation(item.userChallenge, setFormationName = true)
            }

            else -> {
                // no op
            }
        }
    }

    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        when (item) {
            is FeedItem.Formation -> {
                // Payload updates keep the formation name already shown and only refresh the
                // slots.
                bindFormation(item.userChallenge, setFormationName = false)
            }

            else -> {
                // no op
            }
        }
    }

    private fun bindFormation(userChallenge: UserChallenge, setFormationName: Boolean) {
        with(binding._formation) {
            // With no formation or no formation name, nothing on the view changes, not even the
            // slots.
            userChallenge.formation?.name?.let { formationName ->
                if (setFormationName) {
                    formation = formationName
                }

                // Lineup entries for which v_2.t returns null are skipped; the others give a row
                // index and a position in that row, which are filled with the player's item.
                userChallenge.challengeLineups.forEach { lineup ->
                    v_2.t(lineup)?.let { (rowIndex, positionInRow) ->
                        val player = lineup.player
                        updateSlot(
                            row = rowIndex,
                            slot = positionInRow,
                            item = player!!.toPlayerXsItem()
                        )
                    }
                }
                // The pitch's rows take their slots in the update posted above; its list of rows
                // keeps a fixed size through adapter changes, so it is measured again after it.
                post { getChildAt(0)?.requestLayout() }
            }
        }
    }
}
