/*
 * Feeds a RecyclerView of lineup slots by turning each LineupItem variant into one of ten view
 * types, each with its own inflated card layout and view holder. getItemViewType picks the type
 * from the item's class and its closable or forClosable flag. onCreateViewHolder inflates and
 * wires the matching binding, and each holder's bind fills it; only the four holders that carry a
 * player read item data. The companion diffCallback matches items by player id or slotId. For live
 * stadium cards it returns a payload string that StadiumPlayerViewHolder.bindWithPayloads turns
 * into a stats refresh plus a pulse animation.
 */
package app.lineup

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.w0_2
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cards.AddBinding
import app.challenge2.SquadPlayer
import app.challenges.discovery.AdapterClickHandler
import app.challenges.discovery.ItemClickListener
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.format.formatLabel
import app.format.parseColorString
import app.platform.ImageLoader
import app.playerprofile.PlayerCardUtils
import app.ranking.RankingUserBinding
import app.format.NumberFormatter
import app.score.getScoreColor
import app.ui.binding.CmacAuth
import app.ui.binding.CoinsHeaderBinding
import app.ui.binding.FailureHandler
import app.ui.binding.HeaderBinding2
import app.ui.binding.ItemPlayerCardEmptyClosableBinding
import app.ui.binding.ItemPlayerCardLiveBinding
import app.ui.binding.ItemPlayerCardTopBinding
import app.ui.binding.PlayerCardBinding
import com.rensafen.tfc.R
import com.google.android.material.card.MaterialCardView
import com.robinhood.ticker.TickerView

/**
 * The imageLoader is shared by every holder and by each PlayerXsBinder they create. The base class
 * receives the companion's diffCallback, so every list update goes through its identity, content
 * and payload rules.
 */
class LineupAdapter2(val imageLoader: ImageLoader) :
    BaseRecyclerViewAdapter<LineupAdapter2.LineupItem, LineupAdapter2.BaseCardViewHolder>(
        diffCallback
    ) {

    /**
     * Base class for [RecyclerView.ViewHolder]'s binding [LineupItem]'s.
     * Handles clicks on the card through [AdapterClickHandler].
     */
    abstract inner class BaseCardViewHolder : BaseViewHolder<LineupItem> {

        /**
         * Every concrete holder passes its card root here, so a tap anywhere on any card,
         * including empty, add and nothing slots, goes to AdapterClickHandler with this holder and
         * the adapter. The root must be a FrameLayout, which is why several holders cast their
         * binding roots. A layout whose root is another view type would fail with a
         * ClassCastException when its holder is created.
         */
        constructor(
            layout: FrameLayout
        ) : super(layout) {
            layout.setOnClickListener(AdapterClickHandler(this, this@LineupAdapter2, 1))
        }
    }

    /**
     * Holder for an EmptyItem with forClosable set. bind does nothing, so the placeholder shows
     * exactly as inflated and only the root click from BaseCardViewHolder is active.
     */
    inner class EmptyClosableViewHolder(
        binding: ItemPlayerCardEmptyClosableBinding
    ) : BaseCardViewHolder(binding.root) {
        override fun bind(item: LineupItem) {
        }
    }

    /**
     * Holder for an EmptyItem without forClosable. Like the other placeholder holders, it ignores
     * the item and only shows the inflated layout.
     */
    inner class EmptyPlayerViewHolder(binding: HeaderBinding2) :
        BaseCardViewHolder(binding.root) {
        override fun bind(item: LineupItem) {

        }
    }

    /**
     * Holder for EmptyStadiumItem. The cast of the root to FrameLayout holds because
     * onCreateViewHolder builds CoinsHeaderBinding with a MaterialCardView root, which is a
     * FrameLayout subclass.
     */
    inner class EmptyStadiumViewHolder(binding: CoinsHeaderBinding) :
        BaseCardViewHolder(binding.root as FrameLayout) {
        override fun bind(item: LineupItem) {

        }
    }

    /**
     * Holder for NothingItem. onCreateViewHolder also falls back to it for any view type it does
     * not list, and its bind leaves the inflated layout untouched.
     */
    inner class NothingViewHolder(binding: RankingUserBinding) :
        BaseCardViewHolder(binding.root) {
        override fun bind(item: LineupItem) {

        }
    }

    /**
     * Holder for an AddItem without forClosable. The slot is static, and the tap is handled only
     * by the root click listener set in BaseCardViewHolder.
     */
    inner class AddViewHolder(binding: AddBinding) :
        BaseCardViewHolder(binding.root) {
        override fun bind(item: LineupItem) {

        }
    }

    /**
     * Holder for an AddItem with forClosable. The binding is built in onCreateViewHolder from a
     * MaterialCardView root and the img_add view, and its bind does nothing.
     */
    inner class AddClosableViewHolder(binding: FailureHandler) :
        BaseCardViewHolder(binding.handler as FrameLayout) {
        override fun bind(item: LineupItem) {

        }
    }

    /**
     * Holder for [LineupItem.PlayerItem], bound through a [PlayerXsBinder].
     */
    inner class PlayerXsViewHolder(
        binding: PlayerCardBinding
    ) : BaseCardViewHolder(binding.card) {

        /**
         * One binder is created per holder and reused on every bind, so it only ever writes to
         * this holder's own views.
         */
        val binder = PlayerXsBinder(binding, imageLoader)

        override fun bind(item: LineupItem) {
            // Any other LineupItem class is skipped and the card keeps its previous content.
            // getItemViewType routes only a PlayerItem whose closable flag is false to this
            // holder.
            if (item is LineupItem.PlayerItem) binder.bind(item.player)
        }
    }

    inner class ClosablePlayerViewHolder(
        binding: CmacAuth
    ) : BaseCardViewHolder(binding.key as FrameLayout) {

        /**
         * Kotlin runs initialisers in declaration order, so this block runs before binder below is
         * created. The close button is wired once per holder, not on each bind.
         */
        init {
            // The close image is the player_card_image_close view that onCreateViewHolder wraps
            // and stores in the binding for ITEM_PLAYER_CLOSABLE. Both casts depend on that
            // construction.
            val closeButton = (binding.subkey2 as w0_2).B as ImageView
            // The dimension is read in whole pixels and converted to Float, the unit
            // View.elevation takes.
            closeButton.elevation = closeButton.context.resources.getDimensionPixelSize(R.dimen.app_card_elevation_medium).toFloat()

            // Close taps get their own ItemClickListener, separate from the AdapterClickHandler
            // set on the root card. Because the button has its own click listener, Android
            // delivers a tap on it to this listener rather than the root's.
            closeButton.setOnClickListener(ItemClickListener(this, 1, this@LineupAdapter2))
        }

        /**
         * Runs bindPlayerCard again on the card view of the inner PlayerCardBinding made in
         * onCreateViewHolder, so the binder writes to the same views as that inner card.
         */
        val binder = PlayerXsBinder(PlayerCardBinding.bindPlayerCard((binding.subkey1 as PlayerCardBinding).card), imageLoader)

        override fun bind(item: LineupItem) {
            // Only a PlayerItem is bound. getItemViewType sends a PlayerItem here only when its
            // closable flag is true.
            if (item is LineupItem.PlayerItem) binder.bind(item.player)
        }
    }

    /**
     * Holder for [LineupItem.PlayerStadiumItem], using [ItemPlayerCardLiveBinding].
     */
    inner class StadiumPlayerViewHolder(
        val binding: ItemPlayerCardLiveBinding
    ) : BaseCardViewHolder(binding.root) {

        /**
         * Performs the full bind of a live stadium card: background, font, photo, club logo and
         * name, then bindStats. bindWithPayloads runs this first too, before acting on any
         * payload.
         */
        override fun bind(item: LineupItem) {
            if (item is LineupItem.PlayerStadiumItem) {
                val player = item.player
                val boost = player.scoreBoost

                // A boost supplies its own background image. The two checks below are exclusive,
                // so each bind sets the background exactly once, either from the boost URL or from
                // the local gradient.
                if (boost != null) {
                    imageLoader.loadImage(
                        binding.imgPlayerBg,
                        boost.backgroundUrl,
                        null
                    )
                }

                if (boost == null) {
                    binding.imgPlayerBg.setImageResource(R.drawable.bg_player_card_gradient)
                }

                // The font is looked up on every bind and applied to both stat tickers. Both stats
                // therefore keep the same typeface even after the views are recycled.
                val font = ResourcesCompat.getFont(binding.root.context, R.font.neuebit_bold)

                binding.textPlayerStat1.typeface = font
                binding.textPlayerStat2.typeface = font

                // Photo and club logo load through the shared imageLoader with the same null third
                // argument used throughout this adapter.
                imageLoader.loadImage(binding.imgPlayer, player.imagecard, null)
                imageLoader.loadImage(binding.imgPlayerClub, player.teamLogo, null)

                binding.textPlayerName.text = PlayerCardUtils.displayName(player)

                // bindStats sets score, XP, the live icon and the status icons from the player
                // alone. It is a separate method so the payload path can call it directly.
                bindStats(player)
            }
        }

        /**
         * Runs a full bind, then handles each payload in list order for a PlayerStadiumItem. The
         * payloads are the strings returned by diffCallback.getChangePayload. RecyclerView may
         * merge several into one list, and each impact payload restarts the pulse. With an empty
         * list only the full bind happens. Any value other than the three strings matches no
         * branch and is ignored.
         */
        override fun bindWithPayloads(item: LineupItem, payloads: List<Any>) {
            bind(item)

            if (item is LineupItem.PlayerStadiumItem) {
                payloads.forEach { payload ->
                    when (payload) {
                        STADIUM_DATA_UPDATE -> {
                            // This payload is sent when neither XP nor score moved but the player
                            // still changed. Only the stats are refreshed, with no animation.
                            bindStats(item.player)
                        }

                        STADIUM_NEGATIVE_IMPACT_UPDATE,
                        STADIUM_POSITIVE_IMPACT_UPDATE -> {
                            // Stats are refreshed before the pulse, so the card scales up already
                            // showing the new numbers.
                            bindStats(item.player)

                            // Only the positive string sets this flag. The negative string shares
                            // this branch and yields false, which selects the negative color
                            // below.
                            val positive = payload == STADIUM_POSITIVE_IMPACT_UPDATE

                            // Both views are cleared before the new animators are created on them.
                            binding.root.clearAnimation()
                            binding.viewImpact.clearAnimation()

                            // Worked example: the card scales from 1 to 1.2 over 300 ms, then back
                            // to 1 over another 300 ms because repeatCount is 1 and repeatMode is
                            // REVERSE, for 600 ms in total. The overlay alpha follows the same
                            // shape, from 0 to 0.55 and back to 0.
                            val scaleX = ObjectAnimator.ofFloat(binding.root, View.SCALE_X, 1f, 1.2f)
                            val scaleY = ObjectAnimator.ofFloat(binding.root, View.SCALE_Y, 1f, 1.2f)
                            val alpha = ObjectAnimator.ofFloat(binding.viewImpact, View.ALPHA, 0f, 0.55f)

                            // The overlay tint is set before the fade starts: sg_positive for a
                            // rise, sg_negative for a fall.
                            binding.viewImpact.setBackgroundColor(ContextCompat.getColor(binding.viewImpact.context, if (positive) R.color.sg_positive else R.color.sg_negative))

                            scaleY.apply {
                                duration = 300
                                repeatCount = 1
                                repeatMode = ValueAnimator.REVERSE
                                interpolator = AccelerateDecelerateInterpolator()
                            }

                            scaleX.apply {
                                duration = 300
                                repeatCount = 1
                                repeatMode = ValueAnimator.REVERSE
                                interpolator = AccelerateDecelerateInterpolator()
                            }

                            alpha.apply {
                                duration = 300
                                repeatCount = 1
                                repeatMode = ValueAnimator.REVERSE
                                interpolator = AccelerateDecelerateInterpolator()
                            }

                            // The three animators are not grouped in an AnimatorSet. They stay in
                            // step only because each gets the same duration, repeat and
                            // interpolator, so a timing change must be made to all three.
                            scaleX.start()
                            scaleY.start()
                            alpha.start()
                        }
                    }
                }
            }
        }

        /**
         * Writes every live stat view of a stadium card from the given player. Each view is set on
         * every path, except imgStatusInjury when the status is none of the three checked kinds.
         */
        fun bindStats(player: SquadPlayer) {
            with(binding) {
                // A score of zero or below shows "-" in ggs_0. The test uses the unboosted
                // playerScore even when a boost exists. With a boost, both the number and its
                // color come from PlayerCardUtils.boostedScore.
                if (player.playerScore > 0) {
                    if (player.scoreBoost != null) {
                        textPlayerStat1.text =
                            NumberFormatter.formatScore(PlayerCardUtils.boostedScore(player))

                        // The color comes from the integer value of the score. For a fractional
                        // score Kotlin's toInt truncates, so 7.8 would be colored as 7.
                        textPlayerStat1.setTextColor(
                            getScoreColor(textPlayerStat1.context, 
                                PlayerCardUtils.boostedScore(
                                    player
                                ).toInt()
                            )
                        )
                    } else {
                        textPlayerStat1.text = NumberFormatter.formatScore(player.playerScore)

                        textPlayerStat1.setTextColor(
                            getScoreColor(textPlayerStat1.context, 
                                player.playerScore.toInt()
                            )
                        )
                    }
                } else {
                    textPlayerStat1.text = "-"
                    textPlayerStat1.setTextColor(
                        ContextCompat.getColor(
                            textPlayerStat1.context,
                            R.color.ggs_0
                        )
                    )
                }

                // The XP number appears only while PlayerCardUtils.isMatchLive is true. Otherwise
                // "-" is shown, even when xp holds a value.
                val xp = player.playerXp

                if (PlayerCardUtils.isMatchLive(player)) {
                    textPlayerStat2.text = NumberFormatter.formatNumber(xp)
                } else {
                    textPlayerStat2.text = "-"
                }

                // The live view is shown only for isCurrentMatchLive. Within that, it gets ic_live
                // only when isMatchLive holds. The finished branch and the fallback branch both
                // clear the image, leaving the view visible but empty.
                if (player.isCurrentMatchLive) {
                    textLive.visibility = View.VISIBLE

                    if (PlayerCardUtils.isMatchLive(player)) {
                        textLive.setImageResource(R.drawable.ic_live)
                    } else if (PlayerCardUtils.isMatchFinished(player)) {
                        textLive.setImageDrawable(null)
                    } else {
                        textLive.setImageDrawable(null)
                    }
                } else {
                    textLive.visibility = View.GONE
                }

                // The view is made visible first, and only the final branch below hides it again,
                // when no card applies.
                imgStatusCard.visibility = View.VISIBLE

                // Worked cases: 2 yellows and 0 reds gives yellow-red, as do 1 yellow and 1 red. 0
                // yellows and 1 red gives red. 1 yellow gives yellow, and so does 3 yellows with
                // no red, since only exactly 2 reaches the first branch.
                if ((player.redCardCount > 0 && player.yellowCardCount > 0) || player.yellowCardCount == 2) {
                    imgStatusCard.setImageResource(R.drawable.ic_yellow_red)
                } else if (player.redCardCount > 0) {
                    imgStatusCard.setImageResource(R.drawable.ic_red_card)
                } else if (player.yellowCardCount > 0) {
                    imgStatusCard.setImageResource(R.drawable.ic_yellow_card)
                } else {
                    imgStatusCard.visibility = View.GONE
                    imgStatusCard.setImageDrawable(null)
                }

                // Goal and assist icons use INVISIBLE, so they keep their place in the layout,
                // while the card icon above uses GONE and frees its space.
                if (player.goals > 0) {
                    imgStatusGoal.visibility = View.VISIBLE
                } else {
                    imgStatusGoal.visibility = View.INVISIBLE
                }

                if (player.assists > 0) {
                    imgStatusShoe.visibility = View.VISIBLE
                } else {
                    imgStatusShoe.visibility = View.INVISIBLE
                }

                // READY is matched ignoring case. A status that is neither mild nor serious
                // matches no branch and leaves imgStatusInjury as the previous bind left it.
                if (player.activeStatus.equals("READY", true)) {
                    imgStatusInjury.visibility = View.GONE
                } else if (PlayerCardUtils.isMildStatus(player)) {
                    imgStatusInjury.visibility = View.VISIBLE

                    imgStatusInjury.setImageResource(R.drawable.ic_player_status_mild)
                } else if (PlayerCardUtils.isSeriousStatus(player)) {
                    imgStatusInjury.visibility = View.VISIBLE

                    imgStatusInjury.setImageResource(R.drawable.ic_player_status_serious)
                }
            }
        }
    }

    /**
     * Holder for [LineupItem.TopPlayerStadiumItem], using [ItemPlayerCardTopBinding].
     */
    inner class TopPlayerViewHolder(
        val binding: ItemPlayerCardTopBinding
    ) : BaseCardViewHolder(binding.root) {

        /**
         * Uses the same background rule as the live stadium card but sets no font, live icon or
         * status icons. The score is shown even when zero or below, and XP is shown with no live
         * check.
         */
        override fun bind(item: LineupItem) {
            if (item is LineupItem.TopPlayerStadiumItem) binding.apply {
                val player = item.player
                val boost = player.scoreBoost

                if (boost != null)
                    imageLoader.loadImage(imgPlayerBg, boost.backgroundUrl, null)
                else {
                    imgPlayerBg.setImageResource(R.drawable.bg_player_card_gradient)
                }

                imageLoader.loadImage(imgPlayer, player.imagecard, null)
                imageLoader.loadImage(imgPlayerClub, player.teamLogo, null)

                textPlayerName.text = PlayerCardUtils.displayName(player)
                textPlayerStat1.text =
                    NumberFormatter.formatScore(if (player.scoreBoost != null) PlayerCardUtils.boostedScore(player) else player.playerScore)
                textPlayerStat2.text = NumberFormatter.formatNumber(player.playerXp)
            }
        }
    }

    /**
     * Binds a [SquadPlayer] into a [PlayerCardBinding].
     */
    class PlayerXsBinder(val binding: PlayerCardBinding, val imageLoader: ImageLoader) {

        /**
         * Fills a small player card: images first, then boost-dependent colors, then the name,
         * position and tfcScore texts, then the status and lineup indicators. Every text color and
         * the background are set in both boost branches, so a reused card always gets colors for
         * its current player.
         */
        fun bind(player: SquadPlayer) {
            imageLoader.loadImage(binding.imageView, player.imagecard, null)
            imageLoader.loadImage((binding.countdownTwo as ImageView), player.teamLogo, null)

            val boost = player.scoreBoost
            // With a boost, the card takes its background image from the URL, its fill from
            // hexCode, and ggs_0 for all three texts. Without one, it gets the local gradient, a
            // ggs_0 fill and ggs_110 texts.
            if (boost != null) {
                imageLoader.loadImage(binding.soldOutImage, boost.backgroundUrl, null)
                try {
                    binding.layout.setBackgroundColor(parseColorString(boost.hexCode))
                } catch (e: Exception) {
                    // A color that cannot be parsed keeps the current background.
                }
                binding.liveText.setTextColor(binding.liveText.context.getColor(R.color.ggs_0))
                (binding.playerView as TextView).setTextColor((binding.playerView as TextView).context.getColor(R.color.ggs_0))
                (binding.overlay as TextView).setTextColor((binding.overlay as TextView).context.getColor(R.color.ggs_0))
            } else {
                binding.soldOutImage.setImageResource(R.drawable.bg_player_card_gradient)
                binding.layout.setBackgroundColor(binding.layout.context.getColor(R.color.ggs_0))
                binding.liveText.setTextColor(binding.liveText.context.getColor(R.color.ggs_110))
                (binding.playerView as TextView).setTextColor((binding.playerView as TextView).context.getColor(R.color.ggs_110))
                (binding.overlay as TextView).setTextColor((binding.overlay as TextView).context.getColor(R.color.ggs_110))
            }

            // A null position yields a null label, which leaves that TextView empty. The number
            // shown is tfcScore, not the playerScore used on the stadium cards.
            binding.liveText.text = PlayerCardUtils.displayName(player)
            (binding.playerView as TextView).text = player.position?.let { formatLabel(it) }
            (binding.overlay as TextView).text = NumberFormatter.formatScore(player.tfcScore)

            // READY is matched ignoring case and hides the icon. Any other status shows it, but
            // only a mild or serious status changes its image.
            if (player.activeStatus.equals("READY", true)) {
                (binding.titledCountdown as ImageView).visibility = View.GONE
            } else {
                (binding.titledCountdown as ImageView).visibility = View.VISIBLE
                // A status that is neither mild nor serious keeps whatever image the view already
                // had while still being visible.
                if (PlayerCardUtils.isMildStatus(player)) {
                    (binding.titledCountdown as ImageView).setImageResource(R.drawable.ic_player_status_mild)
                } else if (PlayerCardUtils.isSeriousStatus(player)) {
                    (binding.titledCountdown as ImageView).setImageResource(R.drawable.ic_player_status_serious)
                }
            }

            // starting11 is a nullable Boolean: null and false both hide the indicator, and only
            // true shows it.
            if (player.starting11 != null && player.starting11 == true) {
                (binding.countdownOne as ImageView).visibility = View.VISIBLE
            } else {
                (binding.countdownOne as ImageView).visibility = View.GONE
            }
        }
    }

    /**
     * getItemViewType returns these constants and onCreateViewHolder switches on them, so each
     * value must stay unique. The payload strings are matched by equality in bindWithPayloads'
     * when branches.
     */
    companion object {

        private const val ITEM_PLAYER = 1
        private const val ITEM_EMPTY = 2
        private const val ITEM_ADD = 3
        private const val ITEM_PLAYER_CLOSABLE = 4
        private const val ITEM_PLAYER_STADIUM = 5
        private const val ITEM_NOTHING = 6
        private const val ITEM_ADD_FOR_CLOSABLE = 7
        private const val ITEM_EMPTY_FOR_CLOSABLE = 8
        private const val ITEM_EMPTY_STADIUM = 9
        private const val ITEM_TOP_PLAYER_STADIUM = 16

        /**
         * A payload only triggers its branch in bindWithPayloads when it equals one of these exact
         * strings.
         */
        private const val STADIUM_DATA_UPDATE =
            "com.rensafen.tfc.components.home.challenges.lineup.STADIUM_DATA_UPDATE"
        private const val STADIUM_POSITIVE_IMPACT_UPDATE =
            "com.rensafen.tfc.components.home.challenges.lineup.STADIUM_POSITIVE_IMPACT_UPDATE"
        private const val STADIUM_NEGATIVE_IMPACT_UPDATE =
            "com.rensafen.tfc.components.home.challenges.lineup.STADIUM_NEGATIVE_IMPACT_UPDATE"

        /**
         * Kept in the companion object, so all adapter instances share it; it keeps no state
         * between calls.
         */
        val diffCallback = object : DiffUtil.ItemCallback<LineupItem>() {
            // The three player-bearing kinds match by player.id, and only against the same kind.
            // Every other pair, including mixed kinds, matches by slotId. Example: slot 3 changing
            // from EmptyItem(3, false) to a PlayerItem with slotId 3 counts as the same item, and
            // the differing contents then produce a change instead of a removal and insertion.
            override fun areItemsTheSame(oldItem: LineupItem, newItem: LineupItem): Boolean {
                return if (oldItem is LineupItem.PlayerItem && newItem is LineupItem.PlayerItem) {
                    oldItem.player.id == newItem.player.id
                } else if (oldItem is LineupItem.PlayerStadiumItem && newItem is LineupItem.PlayerStadiumItem) {
                    oldItem.player.id == newItem.player.id
                } else if (oldItem is LineupItem.TopPlayerStadiumItem && newItem is LineupItem.TopPlayerStadiumItem) {
                    oldItem.player.id == newItem.player.id
                } else oldItem.slotId == newItem.slotId
            }

            // For player items the players and the closable flag are compared, so a change to
            // slotId alone does not trigger a rebind, while a closable change takes its view type.
            override fun areContentsTheSame(oldItem: LineupItem, newItem: LineupItem): Boolean {
                // A PlayerStadiumItem and a TopPlayerStadiumItem holding equal players still
                // differ here, because each kind is only compared with its own kind and a mixed
                // pair falls to data-class equality.
                return if (oldItem is LineupItem.PlayerItem && newItem is LineupItem.PlayerItem) {
                    oldItem.player == newItem.player && oldItem.closable == newItem.closable
                } else if (oldItem is LineupItem.PlayerStadiumItem && newItem is LineupItem.PlayerStadiumItem) {
                    oldItem.player == newItem.player
                } else if (oldItem is LineupItem.TopPlayerStadiumItem && newItem is LineupItem.TopPlayerStadiumItem) {
                    oldItem.player == newItem.player
                } else oldItem == newItem
            }

            // DiffUtil calls this only for pairs judged the same item with different contents.
            // Only PlayerStadiumItem pairs get a payload, and every other kind returns null, which
            // means a full rebind.
            override fun getChangePayload(oldItem: LineupItem, newItem: LineupItem): Any? {
                if (oldItem is LineupItem.PlayerStadiumItem && newItem is LineupItem.PlayerStadiumItem) {
                    // The first test passes when neither XP nor score fell. Any fall, including a
                    // mixed case where one rose and the other fell, returns the negative payload.
                    // Example: XP 10 to 12 with score 5 to 4 is negative.
                    if (oldItem.player.playerXp <= newItem.player.playerXp && !(oldItem.player.playerScore > newItem.player.playerScore)) {
                        // The inner test passes when neither value rose. Combined with the outer
                        // test, that means both are unchanged, which gives the data update.
                        // Otherwise something rose and nothing fell, which is positive; for
                        // example, XP 10 to 12 with score 5 to 5.
                        if (!(newItem.player.playerXp <= oldItem.player.playerXp && !(newItem.player.playerScore > oldItem.player.playerScore))) {
                            return STADIUM_POSITIVE_IMPACT_UPDATE
                        } else {
                            return STADIUM_DATA_UPDATE
                        }
                    } else {
                        return STADIUM_NEGATIVE_IMPACT_UPDATE
                    }
                } else return null
            }
        }
    }

    /**
     * The when expression covers every subclass of the sealed LineupItem without an else branch.
     * Adding a variant therefore fails to compile until it gets a view type here.
     */
    public override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is LineupItem.AddItem -> if (item.forClosable) ITEM_ADD_FOR_CLOSABLE else ITEM_ADD
        is LineupItem.EmptyItem -> if (item.forClosable) ITEM_EMPTY_FOR_CLOSABLE else ITEM_EMPTY
        is LineupItem.EmptyStadiumItem -> ITEM_EMPTY_STADIUM
        is LineupItem.NothingItem -> ITEM_NOTHING
        is LineupItem.PlayerItem -> if (item.closable) ITEM_PLAYER_CLOSABLE else ITEM_PLAYER
        is LineupItem.PlayerStadiumItem -> ITEM_PLAYER_STADIUM
        is LineupItem.TopPlayerStadiumItem -> ITEM_TOP_PLAYER_STADIUM
    }

    /**
     * Each layout is inflated with the parent for its layout parameters but not attached, since
     * attaching is left to RecyclerView. Every required child is looked up by id, and a missing
     * one throws a NullPointerException naming the resource. A layout mismatch therefore fails
     * when the holder is created rather than later in bind.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseCardViewHolder = when (viewType) {
        ITEM_PLAYER -> PlayerXsViewHolder(
            PlayerCardBinding.bindPlayerCard(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_player_card_xs, parent, false)
            )
        )

        // The empty card's root must be a MaterialCardView, because it is cast to one when passed
        // to HeaderBinding2.
        ITEM_EMPTY -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_empty, parent, false)
            val imgPlayer = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player))
            val imgPlayerClub = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_club)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_club))
            val imgPlayerName = ViewBindings.findChildViewById<View>(root, R.id.img_player_name)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_name))
            val imgPlayerPosition = ViewBindings.findChildViewById<View>(root, R.id.img_player_position)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_position))
            val imgPlayerScore = ViewBindings.findChildViewById<View>(root, R.id.img_player_score)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_score))
            EmptyPlayerViewHolder(
                HeaderBinding2(
                    root as MaterialCardView,
                    imgPlayer,
                    imgPlayerClub,
                    imgPlayerName,
                    imgPlayerPosition,
                    imgPlayerScore,
                    3
                )
            )
        }

        // The add layout needs only img_add besides its MaterialCardView root.
        ITEM_ADD -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_add, parent, false)
            val imgAdd = ViewBindings.findChildViewById<ImageView>(root, R.id.img_add)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_add))
            AddViewHolder(AddBinding(root as MaterialCardView, 3, imgAdd))
        }

        // The closable layout holds an inner player card and a separate close image. Both are
        // found here and handed to ClosablePlayerViewHolder inside a CmacAuth.
        ITEM_PLAYER_CLOSABLE -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_closeable, parent, false)
            val playerCardView = ViewBindings.findChildViewById<View>(root, R.id.layout_player_card_s)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_player_card_s))
            // The inner card is bound here once, and ClosablePlayerViewHolder binds it again on
            // its card view for its own PlayerXsBinder.
            val playerCard = PlayerCardBinding.bindPlayerCard(playerCardView)
            val closeView = ViewBindings.findChildViewById<View>(root, R.id.player_card_image_close)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.player_card_image_close))
            // The close ImageView is wrapped here, and ClosablePlayerViewHolder's init reads it
            // back out to set its elevation and click listener.
            val closeBinding = w0_2(2, closeView as ImageView)
            ClosablePlayerViewHolder(CmacAuth(root as FrameLayout, playerCard, closeBinding, 2))
        }

        // Every view found here becomes a field of ItemPlayerCardLiveBinding that bind, bindStats
        // or the impact animation writes. The two stat views must be TickerViews to match that
        // binding.
        ITEM_PLAYER_STADIUM -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_live_xs, parent, false)
            val imgPlayer = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player))
            val imgPlayerBg = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_bg)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_bg))
            val imgPlayerClub = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_club)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_club))
            val imgStatusCard = ViewBindings.findChildViewById<ImageView>(root, R.id.img_status_card)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_status_card))
            val imgStatusGoal = ViewBindings.findChildViewById<ImageView>(root, R.id.img_status_goal)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_status_goal))
            val imgStatusInjury = ViewBindings.findChildViewById<ImageView>(root, R.id.img_status_injury)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_status_injury))
            val imgStatusShoe = ViewBindings.findChildViewById<ImageView>(root, R.id.img_status_shoe)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_status_shoe))
            val textLive = ViewBindings.findChildViewById<ImageView>(root, R.id.text_live)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_live))
            val textPlayerName = ViewBindings.findChildViewById<TextView>(root, R.id.text_player_name)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_name))
            val textPlayerStat1 = ViewBindings.findChildViewById<TickerView>(root, R.id.text_player_stat_1)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_stat_1))
            val textPlayerStat2 = ViewBindings.findChildViewById<TickerView>(root, R.id.text_player_stat_2)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_stat_2))
            val viewImpact = ViewBindings.findChildViewById<View>(root, R.id.view_impact)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_impact))
            StadiumPlayerViewHolder(
                ItemPlayerCardLiveBinding(
                    root as MaterialCardView,
                    imgPlayer,
                    imgPlayerBg,
                    imgPlayerClub,
                    imgStatusCard,
                    imgStatusGoal,
                    imgStatusInjury,
                    imgStatusShoe,
                    textLive,
                    textPlayerName,
                    textPlayerStat1,
                    textPlayerStat2,
                    viewImpact
                )
            )
        }

        // The add-for-closable layout uses the same img_add id as the plain add layout but a
        // different layout file.
        ITEM_ADD_FOR_CLOSABLE -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_add_for_closable, parent, false)
            val imgAdd = ViewBindings.findChildViewById<ImageView>(root, R.id.img_add)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_add))
            AddClosableViewHolder(FailureHandler(root as MaterialCardView, imgAdd))
        }

        // Same lookups as ITEM_EMPTY but on the for-closable layout, wrapped in
        // ItemPlayerCardEmptyClosableBinding.
        ITEM_EMPTY_FOR_CLOSABLE -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_empty_for_closable, parent, false)
            val imgPlayer = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player))
            val imgPlayerClub = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_club)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_club))
            val imgPlayerName = ViewBindings.findChildViewById<View>(root, R.id.img_player_name)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_name))
            val imgPlayerPosition = ViewBindings.findChildViewById<View>(root, R.id.img_player_position)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_position))
            val imgPlayerScore = ViewBindings.findChildViewById<View>(root, R.id.img_player_score)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_score))
            EmptyClosableViewHolder(
                ItemPlayerCardEmptyClosableBinding(
                    root as MaterialCardView,
                    imgPlayer,
                    imgPlayerClub,
                    imgPlayerName,
                    imgPlayerPosition,
                    imgPlayerScore
                )
            )
        }

        ITEM_EMPTY_STADIUM -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_empty_stadium, parent, false)
            val imgPlayer = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player))
            // The result is discarded. The lookup only checks that img_player_club exists, so a
            // layout without it still fails here like the other views.
            ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_club)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_club))
            val imgPlayerName = ViewBindings.findChildViewById<TextView>(root, R.id.img_player_name)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_name))
            val imgPlayerPosition = ViewBindings.findChildViewById<TextView>(root, R.id.img_player_position)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_position))
            val imgPlayerScore = ViewBindings.findChildViewById<TextView>(root, R.id.img_player_score)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_score))
            EmptyStadiumViewHolder(
                CoinsHeaderBinding(
                    root as MaterialCardView,
                    imgPlayer,
                    imgPlayerName,
                    imgPlayerPosition,
                    imgPlayerScore
                )
            )
        }

        // The top player card looks up its stat views as TextViews, whereas the live stadium card
        // uses TickerViews. TopPlayerViewHolder only sets their text.
        ITEM_TOP_PLAYER_STADIUM -> {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_top_player, parent, false)
            val imgPlayer = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player))
            val imgPlayerBg = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_bg)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_bg))
            val imgPlayerClub = ViewBindings.findChildViewById<ImageView>(root, R.id.img_player_club)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.img_player_club))
            val textPlayerName = ViewBindings.findChildViewById<TextView>(root, R.id.text_player_name)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_name))
            val textPlayerStat1 = ViewBindings.findChildViewById<TextView>(root, R.id.text_player_stat_1)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_stat_1))
            val textPlayerStat2 = ViewBindings.findChildViewById<TextView>(root, R.id.text_player_stat_2)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_player_stat_2))
            TopPlayerViewHolder(
                ItemPlayerCardTopBinding(
                    root as MaterialCardView,
                    imgPlayer,
                    imgPlayerBg,
                    imgPlayerClub,
                    textPlayerName,
                    textPlayerStat1,
                    textPlayerStat2,
                    3
                )
            )
        }

        // ITEM_NOTHING and any other view type
        else -> {
            // The inflated root is cast to FrameLayout, which the NothingViewHolder base
            // constructor requires.
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_player_card_xs_nothing, parent, false)
                ?: throw NullPointerException("rootView")
            NothingViewHolder(RankingUserBinding(3, root as FrameLayout))
        }
    }

    /**
     * [LineupItem.PlayerItem] with [SquadPlayer] inside.
     * [LineupItem.EmptyItem] as a placeholder.
     * [LineupItem.AddItem] for adding a player.
     */
    sealed class LineupItem(open val slotId: Long) {

        /**
         * closable picks between the plain and the closable card in getItemViewType. It is also
         * compared in areContentsTheSame, so flipping it rebinds the slot.
         */
        data class PlayerItem(override val slotId: Long, val player: SquadPlayer, val closable: Boolean) : LineupItem(slotId) {
            override fun toString() = "Player(slotId=$slotId, value=$player, closable=$closable)"
        }

        /**
         * A live stadium slot. Only this kind gets change payloads and the pulse animation.
         */
        data class PlayerStadiumItem(override val slotId: Long, val player: SquadPlayer) : LineupItem(slotId) {
            override fun toString() = "PlayerStadium(slotId=$slotId, value=$player)"
        }

        /**
         * Same fields as PlayerStadiumItem, but its class alone routes it to the top player card,
         * which has no payload handling of its own.
         */
        data class TopPlayerStadiumItem(override val slotId: Long, val player: SquadPlayer) : LineupItem(slotId) {
            override fun toString() = "TopPlayerStadium(slotId=$slotId, value=$player)"
        }

        /**
         * A stadium slot without a player. Like the other player-less kinds, its identity in
         * diffCallback comes from slotId alone.
         */
        data class EmptyStadiumItem(override val slotId: Long) : LineupItem(slotId) {
            override fun toString() = "EmptyStadium(slotId=$slotId)"
        }

        /**
         * forClosable chooses between the two empty layouts in getItemViewType.
         */
        data class EmptyItem(override val slotId: Long, val forClosable: Boolean) : LineupItem(slotId) {
            override fun toString() = "Empty(slotId=$slotId, forClosable=$forClosable)"
        }

        /**
         * The custom toString gives a short label, while equality and hashCode still come from the
         * data class.
         */
        data class NothingItem(override val slotId: Long) : LineupItem(slotId) {
            override fun toString() = "Nothing(slotId=$slotId)"
        }

        /**
         * forClosable chooses between the two add layouts. Because it is part of data-class
         * equality, changing it counts as a content change in diffCallback.
         */
        data class AddItem(override val slotId: Long, val forClosable: Boolean) : LineupItem(slotId) {
            override fun toString() = "Add(slotId=$slotId, forClosable=$forClosable)"
        }
    }
}
