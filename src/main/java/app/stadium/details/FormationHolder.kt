package app.stadium.details

import androidx.appcompat.widget.n_2
import androidx.compose.ui.platform.v_2
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.playerprofile.toFormationPlayer
import com.rensafen.tfc.components.customView.FormationView

/**
 * Shows the formation pitch and reports clicks on occupied slots.
 */
class FormationHolder(
    adapter: BaseRecyclerViewAdapter<FeedItem, out BaseViewHolder>,
    private val binding: n_2
) : BaseViewHolder(adapter, binding.B as FormationView) {

    init {
        with(binding.G as FormationView) {
            setOnFormationSlotClick(object : FormationView.OnFormationSlotClickListener {
                override fun onSlotClick(
                    x: Int,
                    y: Int,
                    player: app.challenge2.SquadPlayer?
                ) {
                    val position = this@FormationHolder.adapterPosition
                    // Empty slots and detached holders are ignored.
                    if (player != null && position > -1) {
                        adapter
                            .mediaSession
                            ?.i1(
                                adapter,
                                this@FormationHolder,
                                (binding.G as FormationView).also {
                                    // The clicked player is attached as the view's tag for the
                                    // listener to read.
                                    it.tag = player
                                },
                                position
                            )
                    }
                }
            })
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

    /**
     * Payload binds update the players without resetting the formation name.
     */
    override fun bindPayloads(item: FeedItem, payloads: MutableList<Any>) {
        when (item) {
            is FeedItem.Formation -> {
                bindFormation(item.userChallenge, setFormationName = false)
            }

            else -> {
                // no op
            }
        }
    }

    private fun bindFormation(userChallenge: UserChallenge, setFormationName: Boolean) {
        with(binding.G as FormationView) {
            // Without a formation name, nothing is drawn, not even the players.
            userChallenge.formation?.name?.let { formationName ->
                if (setFormationName) {
                    setFormation(formationName)
                }

                userChallenge.challengeLineups.forEach { lineup ->
                    v_2.t(lineup)?.let { (rowIndex, positionInRow) ->
                        val player = lineup.player
                        // The !! throws if a placed lineup entry has no player.
                        setPlayerAt(
                            row = rowIndex,
                            positionInRow = positionInRow,
                            player = player!!.toFormationPlayer()
                        )
                    }
                }
            }
        }
    }
}
