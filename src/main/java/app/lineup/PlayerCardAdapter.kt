/*
 * Binds Player items to card views in a RecyclerView, drawing each player's boost block, rank,
 * name, position, score, images, status icon and starting-eleven marker. DiffUtil uses the
 * companion callback to decide which cards change, and submitList refuses to run until
 * attachRecyclerView has set the adapter's recyclerView. One PlayerScoreSelectionLog, shared by
 * every holder, decides whether each card's add button is enabled, and replacing it rebinds all
 * items. Payload rebinds either start an auto-scroll in the card's inner list on visibility
 * payloads or redraw only the add button on the selection payload.
 */
package app.lineup

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.lineup.CardClickListener as ExpandClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.format.NumberFormatter
import app.player.Player
import app.platform.ImageLoader
import app.platform.Logger
import app.platform.RecyclerViewVisibilityHelper
import app.autoscroll.SmoothScrollRunnable
import app.format.formatLabel
import android.widget.ImageView
import android.widget.TextView
import app.ui.setFormattedText
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.ItemListPlayerCardLBinding

class PlayerCardAdapter(
    private val layoutMode: Int,
    private val networkImageLoader: ImageLoader,
    private val logger: Logger
) : BaseRecyclerViewAdapter<Player, PlayerCardAdapter.PlayerViewHolder>(diffCallback) {
    companion object {
        /**
         * Ids decide identity, so a player whose fields changed is rebound in place rather than
         * removed and reinserted. Contents use Player's equals, so whether a card rebinds depends
         * on how Player defines equality.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Player>() {
            override fun areItemsTheSame(oldItem: Player, newItem: Player): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Player, newItem: Player): Boolean =
                oldItem == newItem
        }
    }


    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null until setSelectionLog runs, and while null the elvis fallback in updateSelection makes
     * every unselected add button enabled.
     */
    var selectionState2: PlayerScoreSelectionLog? = null

    /** New selection limits: every card's add button is redrawn against them. */
    fun setSelectionLog(log: PlayerScoreSelectionLog) {
        selectionState2 = log
        // No payload is passed, so every item gets a full bind rather than only its add button.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * currentTotalScore and currentSelectionCount are checked against their max values,
     * alreadySelectedPlayerPosition against adapter positions, and reachedLimitTeamId against
     * Player.teamId.
     */
    data class PlayerScoreSelectionLog(
        val currentTotalScore: Double,
        val maxScore: Double,
        val currentSelectionCount: Int,
        val maxSelectionCount: Int,
        val alreadySelectedPlayerPosition: List<Int>,
        val reachedLimitTeamId: List<Int>
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = ItemListPlayerCardLBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Layout mode 2 stretches the card to the parent's width
        if (layoutMode == 2) {
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return PlayerViewHolder(binding, UiItemMapper())
    }

    override fun attachRecyclerView(recyclerView: RecyclerView) {
        super.attachRecyclerView(recyclerView)
        // This must run before any list is submitted, because submitList throws while the
        // adapter's recyclerView is still null.
        RecyclerViewVisibilityHelper(logger).attach(recyclerView)
    }

    override fun submitList(list: List<Player>?) {
        // A null list passes this guard and goes on to the base submitList once the adapter is
        // attached.
        if (recyclerView == null) {
            throw IllegalStateException("You need to call attachRecyclerView first with this one")
        }
        // The commit callback is empty, so nothing runs after the diff is applied.
        super.submitList(list) {
        }
    }

    inner class PlayerViewHolder(
        val binding: ItemListPlayerCardLBinding,
        private val scrollHelper: UiItemMapper
    ) : BaseViewHolder<Player>(binding.root) {

        init {
            // The whole card's click goes to the expand listener, which gets both the holder and
            // the adapter.
            binding.root.setOnClickListener(ExpandClickListener(this, this@PlayerCardAdapter))
        }

        override fun bind(item: Player) {
            with(this.binding) {
                // Both branches set the background because holders are recycled. Without the
                // reset, a card for a player with no boost could keep an earlier player's boost
                // image and visible info block.
                item.scoreBoost?.let {
                    layoutScoreBoostInfo.visibility = View.VISIBLE
                    textJerseySuperpowerScarcity.text = it.scarcityName
                    setFormattedText(textScoreMultiplier, R.string.text_placeholder_score_boost, it.scoreMultiplier.toString())
                    it.backgroundUrl?.let { url -> networkImageLoader.loadImage(imgPlayerBg, url, null) }?: run{
                        imgPlayerBg.setImageResource(R.drawable.bg_player_card_gradient)
                    }

                }?:run{
                    layoutScoreBoostInfo.visibility = View.GONE
                    imgPlayerBg.setImageResource(R.drawable.bg_player_card_gradient)
                }


                // Inside this with block, recyclerView is the card's inner list, and it is hidden
                // on every full bind.
                recyclerView.visibility = View.GONE
                appCompatImageView.visibility = View.GONE
                updateSelection(item)
                textViewRank.apply {
                    // The formatted jersey number fills the rank placeholder string.
                    text = context.getString(R.string.placeholder_rank, NumberFormatter.formatNumber(item.jersyNumber))
                }
                textPlayerName.apply {
                    text = item.nick
                }
                cellPosition.textViewValue.apply {
                    // A null position leaves the cell's text null.
                    text = item.position?.let { formatLabel(it) }
                }
                cellScore.textViewValue.apply {
                    text = NumberFormatter.formatDecimal(item.tfcScore)
                }

                networkImageLoader.loadImage(imgPlayer, item.image, null)
                networkImageLoader.loadImage(imgPlayerClub, item.teamLogo, null)

                // KNOCK and REHAB get the mild icon and the other listed statuses get the serious
                // one. Any other value, null included, makes the icon visible without setting an
                // image, so it shows whatever drawable the view already had.
                if (item.activeStatus == "READY") {
                    imgStatus.visibility = View.GONE
                } else {
                    imgStatus.visibility = View.VISIBLE
                    when (item.activeStatus) {
                        // 1st Serious Case
                        "INJURED" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        "NOT_IN_ROSTER" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        "OUT_OF_LEAGUE" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        "RED_CARD" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        // 2nd Mild Case
                        "KNOCK" -> imgStatus.setImageResource(R.drawable.ic_player_status_mild)
                        "REHAB" -> imgStatus.setImageResource(R.drawable.ic_player_status_mild)
                        "YELLOW_RED_CARD" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        "FIFTH_YELLOW_CARD" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                        "ABSENT" -> imgStatus.setImageResource(R.drawable.ic_player_status_serious)
                    }
                }
                // A null starting11 counts as false, so the indicator is hidden.
                if (item.starting11 == true) {
                    imageStarting11Indicator.visibility = View.VISIBLE
                } else {
                    imageStarting11Indicator.visibility = View.GONE
                }
            }
        }

        override fun bindWithPayloads(item: Player, payloads: List<Any>) {
            // Each payload is checked on its own, so a list holding both a visibility payload and
            // the selection payload triggers both updates.
            payloads.forEach {
                if (it is String &&
                    (it == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_AT_LEAST_PARTIALLY_VISIBLE" ||
                            it == "com.rensafen.tfc.helper.RecyclerViewOnScrollVisibilityHelper.PAY_LOAD_ITEM_IS_COMPLETELY_VISIBLE")
                ) {
                    with(this@PlayerViewHolder.binding) {
                        val recyclerView = this.recyclerView
                        // Auto-scroll starts only while the inner list is idle, so a drag or a
                        // scroll already in progress is not overridden. The view's handler is null
                        // when the view is detached, and then nothing is posted.
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.handler?.apply {
                                this.post(
                                    SmoothScrollRunnable(
                                        recyclerView,
                                        7000f
                                    )
                                )
                            }
                        }
                    }
                }
                if (it is String &&
                    (it == BaseRecyclerViewAdapter.PAY_LOAD_SELECTION)
                ) {
                    // Only the add button is redrawn, with no image loads or text resets.
                    updateSelection(item)
                }
            }
        }

        /**
         * The button is enabled only if the player is unselected, not in
         * alreadySelectedPlayerPosition, the count is below its max, the total plus this score
         * stays within maxScore, and the team is not at its limit. For example, a total of 90.0
         * with maxScore 100.0 disables a player scoring 12.5 (102.5) but enables one scoring 8.0
         * (98.0).
         */
        fun updateSelection(item: Player){

            val adapter = this@PlayerCardAdapter
            with(this.binding.cellBtnAdd) {
                val root = root as View
                val textLabel = textLabel as TextView
                val imgAdd = imgAdd as ImageView
                // The click listener is set again on each call, so it always gets this holder, the
                // adapter and the current button binding.
                root.setOnClickListener(ItemClickListener(this@PlayerViewHolder, adapter, this))
                // The bindingAdapterPosition used here is also looked up in
                // alreadySelectedPlayerPosition, so both must use adapter positions.
                val isSelected = adapter.isSelected(bindingAdapterPosition)
                val isEnabled = !isSelected && adapter.selectionState2?.let {
                    val isAlreadySelected = bindingAdapterPosition in it.alreadySelectedPlayerPosition
                    isAlreadySelected.not() &&
                    (it.currentSelectionCount >= it.maxSelectionCount)
                        .not() &&
                    ((it.currentTotalScore + item.tfcScore) <= it.maxScore) &&
                            item.teamId !in (it.reachedLimitTeamId)

                }?:true

                // A selected card is both selected and activated, hides its label and shows a
                // check. Otherwise activation and the label's enabled state follow isEnabled, and
                // the icon switches between add and disabled-add.
                if (isSelected) {
                    root.isSelected = true
                    root.isActivated = true
                    textLabel.visibility = View.GONE
                    imgAdd.setImageResource(R.drawable.ic_check)
                } else {
                    root.isSelected = false
                    root.isActivated = isEnabled
                    textLabel.isEnabled = isEnabled
                    textLabel.visibility = View.VISIBLE
                    imgAdd.setImageResource(
                        if (isEnabled)
                            R.drawable.ic_add
                        else
                            R.drawable.ic_add_disabled
                    )
                }
            }


        }
    }


}
