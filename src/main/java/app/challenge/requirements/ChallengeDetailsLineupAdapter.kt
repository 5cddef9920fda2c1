/*
 * Builds every row of the challenge screens from one sealed item list. getItemViewType maps each
 * item to a view type, and onCreateViewHolder builds that type's views in code; only the
 * information row inflates a binding. Each holder's bind casts the item back to the class its type
 * stands for. Several rows host a nested adapter (prizes, lineup slots, requirements, matches,
 * avatars, superpowers) and pass that adapter's taps on to this adapter's mediaSession, so one
 * listener hears clicks from every level. DIFF_CALLBACK tells rows apart by class, and superpower
 * rows by superpower id.
 */
package app.challenge.requirements

import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.v_2
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import com.rensafen.tfc.components.customView.FormationView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.error.MultiTypeAdapter
import app.format.NumberFormatter
import app.lineup.LineupAdapter2
import app.match.Match
import app.model.item.Superpower
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.platform.Logger
import app.prize.Challenge
import app.prize.PrizePoolGroup
import app.ui.binding.ChallengeInfoBinding
import app.user3.User
import app.util.isBurn
import app.util.isBuy
import app.userprofile.FollowerAvatarAdapter
import challenges.UserMini
import com.rensafen.tfc.R
import shop.ShopItemDelegate
import shop.ShopItemViewHolder
import shop.ShopListItem

/**
 * One adapter for the rows of the challenge details, lineup and join screens and for superpower
 * lists. Clicks go to the adapter's mediaSession: h1 for a row, i1 for a view inside a row; the
 * "view all" of the queue row goes to mediaController.
 */
class ChallengeDetailsLineupAdapter(
    private val networkImageLoader: ImageLoader,
    private val extendedDateFormatter: DateFormatter,
    private val logger: Logger
) : BaseRecyclerViewAdapter<ChallengeDetailsLineupAdapter.ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>(DIFF_CALLBACK) {

    /** Superpower rows fill the list's width when set, else they wrap their content. */
    var matchParentWidth: Boolean = true

    /**
     * Each subclass maps to exactly one view type, except LineupItem, which maps to two by
     * editable; the data classes let DIFF_CALLBACK compare contents with equals.
     */
    sealed class ChallengeListItem {
        /** Room above the list for the challenge media drawn behind it. */
        object SpacerItem : ChallengeListItem()
        data class MainHeaderItem(val challenge: Challenge) : ChallengeListItem()
        data class MainHeaderMiniItem(val challenge: Challenge) : ChallengeListItem()
        data class ChallengeDescriptionItem(val challenge: Challenge) : ChallengeListItem()
        /**
         * With expanded false, RewardsViewHolder cuts the list to COLLAPSED_REWARDS rows plus a
         * show-more row.
         */
        data class RewardsItem(val prizePoolGroups: List<PrizePoolGroup>, val expanded: Boolean) : ChallengeListItem()
        data class InformationItem(val challenge: Challenge) : ChallengeListItem()
        data class LineupHeaderItem(
            val challenge: Challenge,
            val userChallenge: UserChallenge,
            val showScore: Boolean,
            val showFormation: Boolean
        ) : ChallengeListItem()
        /** editable: slots can be tapped (lineup screen), else the lineup is shown with its scores. */
        data class LineupItem(val challenge: Challenge, val userChallenge: UserChallenge, val editable: Boolean) : ChallengeListItem()
        data class RequirementsItem(val challenge: Challenge, val user: User?) : ChallengeListItem()
        data class MatchesItem(val challenge: Challenge, val matches: List<Match>) : ChallengeListItem()
        data class QueueItem(val challenge: Challenge, val users: List<UserMini>) : ChallengeListItem()
        data class JoinChallengeYourTeamItem(val challenge: Challenge, val players: List<LineupAdapter2.LineupItem.PlayerItem>) : ChallengeListItem()
        data class JoinChallengeInfoItem(val challenge: Challenge, val userChallenge: UserChallenge) : ChallengeListItem()
        data class ActivatedSuperpowersItem(val superpowers: List<Superpower>, val editable: Boolean) : ChallengeListItem()
        object AddSuperpowerItem : ChallengeListItem()
        data class SuperpowerSelectionItemSmall(val superpowerItem: Superpower, val removable: Boolean) : ChallengeListItem()
        /**
         * The count chooses the plural form of the header text.
         */
        data class SuperpowerSelectHeaderItem(val superpowerSize: Int) : ChallengeListItem()
        object EmptySuperpowerItem : ChallengeListItem()
        data class SuperpowerSelectItem(val superpower: Superpower, val selectable: Boolean) : ChallengeListItem()
    }

    /**
     * A when used as an expression must cover every subclass of the sealed class, so a new item
     * class does not compile until it gets a view type here; e.g. a LineupItem with editable false
     * gives VIEW_TYPE_FORMATION_STATS (9).
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        // Object items are matched by equality, since each has a single instance.
        ChallengeListItem.SpacerItem -> VIEW_TYPE_SPACER
        is ChallengeListItem.MainHeaderItem -> VIEW_TYPE_HEADER
        is ChallengeListItem.MainHeaderMiniItem -> VIEW_TYPE_HEADER_MINI
        is ChallengeListItem.ChallengeDescriptionItem -> VIEW_TYPE_DESCRIPTION
        is ChallengeListItem.RewardsItem -> VIEW_TYPE_REWARDS
        is ChallengeListItem.InformationItem -> VIEW_TYPE_INFORMATION
        is ChallengeListItem.LineupHeaderItem -> VIEW_TYPE_LINEUP_HEADER
        is ChallengeListItem.LineupItem -> if (item.editable) VIEW_TYPE_FORMATION else VIEW_TYPE_FORMATION_STATS
        is ChallengeListItem.RequirementsItem -> VIEW_TYPE_REQUIREMENTS
        is ChallengeListItem.MatchesItem -> VIEW_TYPE_MATCHES
        is ChallengeListItem.QueueItem -> VIEW_TYPE_QUEUE
        is ChallengeListItem.JoinChallengeYourTeamItem -> VIEW_TYPE_YOUR_TEAM
        is ChallengeListItem.JoinChallengeInfoItem -> VIEW_TYPE_JOIN_INFO
        is ChallengeListItem.ActivatedSuperpowersItem -> VIEW_TYPE_ACTIVATED_SUPERPOWERS
        ChallengeListItem.AddSuperpowerItem -> VIEW_TYPE_ADD_SUPERPOWER
        is ChallengeListItem.SuperpowerSelectionItemSmall -> VIEW_TYPE_SUPERPOWER_SMALL
        is ChallengeListItem.SuperpowerSelectHeaderItem -> VIEW_TYPE_SUPERPOWER_HEADER
        ChallengeListItem.EmptySuperpowerItem -> VIEW_TYPE_EMPTY_SUPERPOWER
        is ChallengeListItem.SuperpowerSelectItem -> VIEW_TYPE_SUPERPOWER
    }

    /**
     * The else branch serves VIEW_TYPE_SUPERPOWER (20); a new view type given no branch of its own
     * would land there too, and that holder's bind casts to SuperpowerSelectItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val context = parent.context
        return when (viewType) {
            // A bare Space; ImageSpacerViewHolder sets its height.
            VIEW_TYPE_SPACER -> ImageSpacerViewHolder(Space(context))
            VIEW_TYPE_HEADER -> HeaderViewHolder(TextRowViews(parent))
            VIEW_TYPE_HEADER_MINI -> HeaderMiniViewHolder(TextRowViews(parent))
            VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder(TextView(context))
            VIEW_TYPE_REWARDS -> RewardsViewHolder(ListRowViews(parent))
            // Here parent is the RecyclerView that hosts this adapter, which the cast requires.
            VIEW_TYPE_INFORMATION ->
                InformationViewHolder(ChallengeInfoBinding.inflate(LayoutInflater.from(context), parent as RecyclerView))
            VIEW_TYPE_LINEUP_HEADER -> LineupHeaderViewHolder(TextRowViews(parent))
            VIEW_TYPE_FORMATION -> FormationViewHolder(ListRowViews(parent))
            VIEW_TYPE_FORMATION_STATS -> FormationStatsViewHolder(ListRowViews(parent))
            VIEW_TYPE_REQUIREMENTS -> RequirementsViewHolder(ListRowViews(parent))
            VIEW_TYPE_MATCHES -> MatchesViewHolder(ListRowViews(parent))
            VIEW_TYPE_QUEUE -> AvatarsViewHolder(ListRowViews(parent))
            VIEW_TYPE_YOUR_TEAM -> LineupItemViewHolder(ListRowViews(parent))
            VIEW_TYPE_JOIN_INFO -> JoinInfoViewHolder(TextRowViews(parent))
            VIEW_TYPE_ACTIVATED_SUPERPOWERS -> ActivatedSuperpowersViewHolder(ListRowViews(parent))
            VIEW_TYPE_ADD_SUPERPOWER -> AddSuperpowerViewHolder(TextRowViews(parent))
            VIEW_TYPE_SUPERPOWER_SMALL -> SuperpowerSmallViewHolder(TextRowViews(parent))
            VIEW_TYPE_SUPERPOWER_HEADER -> SuperpowerHeaderViewHolder(TextView(context))
            VIEW_TYPE_EMPTY_SUPERPOWER -> EmptySuperpowerViewHolder(TextRowViews(parent))
            else -> SuperpowerItemViewHolder(TextRowViews(parent))
        }
    }

    /** Row views: an image followed by a title and a subtitle. */
    class TextRowViews(parent: ViewGroup) {
        /**
         * Gets RecyclerView layout params so it can be a list row directly; the superpower holders
         * later change its width on bind.
         */
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ImageView(parent.context)
        val title = TextView(parent.context)
        val subtitle = TextView(parent.context)

        init {
            // Converts 48 dp to pixels for a square image; e.g. at density 2.0 the image is 96 by
            // 96 px.
            val size = (48 * parent.resources.displayMetrics.density).toInt()
            root.addView(image, LinearLayout.LayoutParams(size, size))
            val texts = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(title)
            texts.addView(subtitle)
            // Width 0 with weight 1 gives the text column all the space the image leaves.
            root.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Row views: a title line with share and formation buttons above a nested list. */
    class ListRowViews(parent: ViewGroup) {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(parent.context)
        /**
         * The ids travel with these views when FormationViewHolder reports them through i1.
         */
        val buttonFormation = TextView(parent.context).apply { id = R.id.button_formation }
        val imgShare = ImageView(parent.context).apply {
            id = R.id.img_share
            setImageResource(android.R.drawable.ic_menu_share)
        }
        val list = RecyclerView(parent.context)

        init {
            val top = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            // The title takes the spare width, which pushes the button and the share icon to the
            // row's end.
            top.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            top.addView(buttonFormation)
            top.addView(imgShare)
            root.addView(top)
            root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Both start hidden; only FormationViewHolder shows them.
            buttonFormation.visibility = View.GONE
            imgShare.visibility = View.GONE
        }
    }

    abstract class BaseItemViewHolder(view: View) : BaseViewHolder<ChallengeListItem>(view)

    /** Reports a click on a view inside the row as i1, with the row's position. */
    private fun onChildClicked(holder: BaseItemViewHolder, view: View) {
        /**
         * The position is -1 (RecyclerView.NO_POSITION) while the holder is not bound to an
         * adapter position, and such taps are dropped.
         */
        val position = holder.bindingAdapterPosition
        if (position > -1) {
            // Nothing is reported while mediaSession is null.
            mediaSession?.i1(this, holder, view, position)
        }
    }

    class ImageSpacerViewHolder(view: Space) : BaseItemViewHolder(view) {
        init {
            // The challenge media above the list is 16:9 of the screen width.
            val width = view.resources.displayMetrics.widthPixels
            // The height is the screen width times 9, divided by 16 in integer arithmetic; e.g.
            // 1080 px wide gives 9720 / 16 = 607 px, the fraction dropped.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16)
        }

        /**
         * There is no data to show; the spacer only reserves height.
         */
        override fun bind(t: ChallengeListItem) = Unit
    }

    inner class HeaderViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        /**
         * Remembers the text from the last bind for updateStartTime; null before the first bind.
         */
        private var startText: String? = null

        override fun bind(t: ChallengeListItem) {
            val challenge = (t as ChallengeListItem.MainHeaderItem).challenge
            views.title.text = challenge.name
            networkImageLoader.loadImage(views.image, challenge.logo, null)
            // Formats the start with DATE_PATTERN; with no start time the status string is shown
            // instead.
            startText = challenge.start?.let { extendedDateFormatter.formatDate(it, DATE_PATTERN) } ?: challenge.status
            views.subtitle.text = startText
        }

        /** Shows the time left until the start; 0 shows the start date again. */
        fun updateStartTime(millis: Long) {
            // millis becomes whole seconds for formatElapsedTime, e.g. 3,725,000 ms shows 1:02:05;
            // a negative value also brings the start text back.
            views.subtitle.text = if (millis > 0) DateUtils.formatElapsedTime(millis / 1000) else startText
        }
    }

    inner class HeaderMiniViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        override fun bind(t: ChallengeListItem) {
            val challenge = (t as ChallengeListItem.MainHeaderMiniItem).challenge
            views.title.text = challenge.name
            views.subtitle.text = challenge.status
            networkImageLoader.loadImage(views.image, challenge.logo, null)
        }
    }

    inner class DescriptionViewHolder(private val text: TextView) : BaseItemViewHolder(text) {
        init {
            // The whole description is reported as a child click, with the TextView as the view.
            text.setOnClickListener { onChildClicked(this, it) }
        }

        override fun bind(t: ChallengeListItem) {
            text.text = (t as ChallengeListItem.ChallengeDescriptionItem).challenge.description
        }
    }

    inner class RewardsViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        /**
         * One prize adapter per holder, kept and reused across binds.
         */
        private val prizes = ChallengePrizesAdapter()

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context)
            prizes.attachRecyclerView(views.list)
            // Taps in the prize list (show more) go to this adapter's listener.
            prizes.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    // Passes on the nested adapter and its holder, so the listener sees the prize
                    // adapter, not this one, as the source of the tap.
                    mediaSession?.h1(adapter, viewHolder, position)
                }

                override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                    mediaSession?.i1(adapter, viewHolder, view, position)
                }
            }
        }

        override fun bind(t: ChallengeListItem) {
            // e.g. 5 rewards while collapsed show 3 rows and ShowMore; 3 or fewer rewards show in
            // full whatever expanded is.
            val item = t as ChallengeListItem.RewardsItem
            views.title.setText(R.string.text_challenge_details_rewards)
            // Flattens the pools of all groups in order; a pool with topRankPercentage becomes a
            // percentage row, and the rest become rank ranges with missing bounds taken as 0, e.g.
            // bounds 4 and 10 give RewardRange(4, 10, ...).
            val rewards = item.prizePoolGroups.flatMap { it.prizePools }.map { pool ->
                val percentage = pool.topRankPercentage
                if (percentage != null) {
                    RewardItem.RewardPercentage(percentage, listOf(pool))
                } else {
                    RewardItem.RewardRange(pool.lowerRankBound ?: 0, pool.upperRankBound ?: 0, listOf(pool))
                }
            }
            // Collapsed, the list shows its first rows and a "show more" row.
            prizes.submitList(
                if (item.expanded || rewards.size <= COLLAPSED_REWARDS) rewards
                else rewards.take(COLLAPSED_REWARDS) + RewardItem.ShowMore
            )
        }
    }

    /**
     * Not inner, since it reads no adapter state.
     */
    class InformationViewHolder(private val binding: ChallengeInfoBinding) : BaseItemViewHolder(binding.root) {
        override fun bind(t: ChallengeListItem) {
            val challenge = (t as ChallengeListItem.InformationItem).challenge
            // Shows joined users over the limit, both formatted by NumberFormatter, e.g. 12/50.
            binding.joinedValue.text = "${NumberFormatter.formatNumber(challenge.currentUserCount)}/${NumberFormatter.formatNumber(challenge.userLimit)}"
            // Counts the matches across all of the challenge's competitions.
            binding.matchesValue.text = challenge.challengeCompetitions.sumOf { it.matches.size }.toString()
            // A null player limit shows a dash.
            binding.playerLimitValue.text = challenge.playerLimit?.toString() ?: "-"
            binding.teamSizeValue.text = challenge.teamCap.toString()
        }
    }

    inner class LineupHeaderViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.LineupHeaderItem
            // The image is hidden on every bind; the score text is always set, and showScore only
            // decides whether it is visible.
            views.image.visibility = View.GONE
            views.title.setText(R.string.text_challenge_details_your_lineup)
            views.subtitle.visibility = if (item.showScore) View.VISIBLE else View.GONE
            views.subtitle.text = NumberFormatter.formatScore(item.userChallenge.totalScore)
        }
    }

    /**
     * The user's lineup on the formation pitch (empty slots show as add cards); a tapped slot is
     * reported as i1 with the slot name ("D2") as the view tag.
     */
    inner class FormationViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        /**
         * Inflated against views.root without attaching; init adds it after the nested list, which
         * this holder hides.
         */
        private val formationView = LayoutInflater.from(views.root.context)
            .inflate(R.layout.item_lineup_formation, views.root, false) as FormationView

        init {
            // The editable pitch shows the lineup itself, so the nested list stays unused.
            views.list.visibility = View.GONE
            views.root.addView(formationView)
            views.buttonFormation.setOnClickListener { onChildClicked(this, it) }
            views.imgShare.setOnClickListener { onChildClicked(this, it) }
            formationView.onFormationSlotClick = object : FormationView.SlotClickListener {
                // The view passed to i1 is the whole formation view, so the listener reads the
                // slot from the tag; e.g. row 2 and slot 0 give "D1".
                override fun onSlotClick(row: Int, slot: Int, player: SquadPlayer?) {
                    // Rows run from the attack down to the goal, as v_2.t reads a slot.
                    formationView.tag = "AMDG"[row] + (slot + 1).toString()
                    // this@FormationViewHolder is needed because this inside the object is the
                    // SlotClickListener.
                    onChildClicked(this@FormationViewHolder, formationView)
                }
            }
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.LineupItem
            views.title.text = item.challenge.lineup
            views.buttonFormation.visibility = View.VISIBLE
            views.buttonFormation.text = item.userChallenge.formation?.name
            views.imgShare.visibility = View.VISIBLE
            // Without a formation, bind returns here: the slots keep their earlier players and the
            // layout pass below is skipped.
            formationView.formation = item.userChallenge.formation?.name ?: return
            item.userChallenge.challengeLineups.forEach { lineup ->
                val player = lineup.player ?: return@forEach
                // v_2.t gives a (row, slot) pair for the lineup entry; when it gives null, that
                // player is not placed on the pitch.
                v_2.t(lineup)?.let { (row, slot) ->
                    formationView.updateSlot(row, slot, LineupAdapter2.LineupItem.PlayerItem(lineup.id, player, false))
                }
            }
            // The pitch's rows arrive in a posted update to a fixed-size list, which does not
            // measure itself again by itself; this measures it once they are in.
            formationView.post { formationView.getChildAt(0)?.requestLayout() }
        }
    }

    /** The lineup as it stands, with each player's score; not editable. */
    inner class FormationStatsViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        /**
         * Shows the slots in lineup order as a horizontal list.
         */
        private val slots = LineupAdapter2(networkImageLoader)

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context, RecyclerView.HORIZONTAL, false)
            slots.attachRecyclerView(views.list)
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.LineupItem
            // The row's title line carries the total score here, not a heading.
            views.title.text = NumberFormatter.formatScore(item.userChallenge.totalScore)
            slots.submitList(item.userChallenge.challengeLineups.map {
                val player = it.player
                // An entry without a player keeps its place as an empty slot, keyed by the lineup
                // id.
                if (player != null) LineupAdapter2.LineupItem.PlayerStadiumItem(it.id, player)
                else LineupAdapter2.LineupItem.EmptyStadiumItem(it.id)
            })
        }
    }

    inner class RequirementsViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        private val requirements = RequirementsAdapter()
        /**
         * The map holds a single delegate keyed by its modelClass; the cast only widens its
         * generic types to the ones MultiTypeAdapter takes.
         */
        private val itemDelegate: ItemViewDelegate<out ShopListItem, *> =
            ShopItemDelegate(networkImageLoader, false, extendedDateFormatter)
        /** The challenge's required items, as shop cards. */
        @Suppress("UNCHECKED_CAST")
        private val requiredItems = MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
            mapOf<Class<out ShopListItem>, ItemViewDelegate<out ShopListItem, *>>(itemDelegate.modelClass to itemDelegate)
                as Map<Class<out ShopListItem>, ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
        )

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context)
            requirements.attachRecyclerView(views.list)
            // The burn note row of the nested list is reported to this adapter's listener.
            requirements.mediaSession = object : android.support.v4.media.b_2() {
                // i1 is not overridden, so child-view taps in the requirements list are not
                // forwarded.
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    mediaSession?.h1(adapter, viewHolder, position)
                }
            }
            // A tapped required item is reported the same way, with its adapter and holder.
            val itemsList = RecyclerView(views.root.context)
            itemsList.layoutManager = LinearLayoutManager(views.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The items list goes below the rows ListRowViews already built.
            views.root.addView(itemsList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            requiredItems.attachRecyclerView(itemsList)
            // Copies the listener object set a few lines above, so it must stay after that
            // assignment; both nested lists then report through the same object.
            requiredItems.mediaSession = requirements.mediaSession
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.RequirementsItem
            val challenge = item.challenge
            views.title.setText(R.string.text_challenge_details_requirements)
            val rows = mutableListOf<RequirementItem>()
            // A missing or zero XP threshold adds no level rows.
            val levelXp = challenge.difficultyLevelXp ?: 0
            if (levelXp > 0) {
                // The level counts as met when the user's XP reaches the threshold; with no user
                // XP counts as 0, e.g. threshold 500 and XP 420 gives not met.
                rows += RequirementItem.MinimumLevel(challenge.difficultyLevelName ?: "", (item.user?.xp ?: 0) >= levelXp)
                rows += RequirementItem.MinimumLevelSeparator
            }
            val itemRequirements = challenge.requirements.orEmpty()
            if (itemRequirements.isNotEmpty()) {
                val hasBurnItems = itemRequirements.any { it.isBurn }
                // The description row says whether any requirement is a buy and whether any is a
                // burn.
                rows += RequirementItem.RequirementsDescription(itemRequirements.any { it.isBuy }, hasBurnItems)
                // Requirements are alternatives: an "or" separator goes between two rows, worded
                // "or burn" before a burn requirement.
                itemRequirements.forEachIndexed { index, requirement ->
                    if (index > 0) rows += RequirementItem.RequirementSeparator(requirement.isBurn)
                    rows += RequirementItem.Requirement(requirement)
                }
                // e.g. [buy, burn] gives Description(true, true), Requirement(buy),
                // Separator(true), Requirement(burn) and then this note.
                if (hasBurnItems) rows += RequirementItem.BurnToJoinNote
            }
            // Rows are submitted in the order built, so the level rows always come first.
            requirements.submitList(rows)
            // Required items fill the second list separately; a null list submits an empty one,
            // which clears the cards from the last bind.
            requiredItems.submitList(challenge.requiredItems.orEmpty().map { ShopListItem.ShopSubItem(NFTDto = it) })
        }
    }

    inner class MatchesViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        private val matches = ChallengeDetailsMatchesAdapter(extendedDateFormatter, networkImageLoader)

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context)
            matches.attachRecyclerView(views.list)
        }

        override fun bind(t: ChallengeListItem) {
            views.title.setText(R.string.text_challenge_details_matches)
            // A date divider goes before each run of matches with the same start time.
            val rows = mutableListOf<ChallengeDetailsItem>()
            // A divider is added only when the start changes, so the matches must come sorted by
            // start to get one divider per time; e.g. starts A, A, B, A give dividers A, B, A.
            var lastStart: String? = null
            (t as ChallengeListItem.MatchesItem).matches.forEach { match ->
                val start = match.startTime
                if (start != null && start != lastStart) {
                    rows += ChallengeDetailsItem.MatchDateDivider(start)
                }
                // lastStart also takes null, so starts A, null, A put a second A divider before
                // the third match.
                lastStart = start
                rows += ChallengeDetailsItem.MatchUiItem(match)
            }
            matches.submitList(rows)
        }
    }

    /** The users waiting in the queue; "view all" goes to the adapter's mediaController. */
    inner class AvatarsViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        private val avatars = FollowerAvatarAdapter(networkImageLoader, false)

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context, RecyclerView.HORIZONTAL, false)
            avatars.attachRecyclerView(views.list)
            // Copies mediaSession once, when the holder is created; a listener set on this adapter
            // after that never reaches the avatars.
            avatars.mediaSession = mediaSession
            val notify = NotifyLambda(this@ChallengeDetailsLineupAdapter, this)
            views.title.setOnClickListener { notify() }
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.QueueItem
            val count = item.users.size
            // count chooses the plural form and, as a string, fills its placeholder; e.g. 1 user
            // picks the singular form.
            views.title.text = views.root.resources.getQuantityString(R.plurals.text_challenge_queue_placeholder, count, count.toString())
            avatars.submitList(item.users)
        }
    }

    /** The team the user is joining with; a tap on the row is reported as i1. */
    inner class LineupItemViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        private val players = LineupAdapter2(networkImageLoader)

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context, RecyclerView.HORIZONTAL, false)
            players.attachRecyclerView(views.list)
            views.root.setOnClickListener(AdapterClickListener(this, 0, this@ChallengeDetailsLineupAdapter))
        }

        override fun bind(t: ChallengeListItem) {
            views.title.setText(R.string.text_challenge_details_your_team)
            players.submitList((t as ChallengeListItem.JoinChallengeYourTeamItem).players)
        }
    }

    inner class JoinInfoViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.JoinChallengeInfoItem
            networkImageLoader.loadImage(views.image, item.challenge.logo, null)
            views.title.text = item.challenge.name
            // With no fee the subtitle gets null text and shows empty.
            views.subtitle.text = item.challenge.fee?.let(NumberFormatter::formatNumber)
        }
    }

    /** The superpowers activated for the lineup, as a horizontal list of small rows. */
    inner class ActivatedSuperpowersViewHolder(private val views: ListRowViews) : BaseItemViewHolder(views.root) {
        /**
         * A nested instance of this same adapter draws the superpowers as
         * SuperpowerSelectionItemSmall rows.
         */
        private val superpowers = ChallengeDetailsLineupAdapter(networkImageLoader, extendedDateFormatter, logger)

        init {
            views.list.layoutManager = LinearLayoutManager(views.root.context, RecyclerView.HORIZONTAL, false)
            superpowers.attachRecyclerView(views.list)
            // Like StadiumUserAdapter's superpower rows, the nested list takes this adapter's
            // listener once, at creation.
            superpowers.mediaSession = mediaSession
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.ActivatedSuperpowersItem
            views.title.text = views.root.resources.getQuantityString(R.plurals.text_lineup_activated_superpowers, item.superpowers.size)
            // A single superpower fills the row's width, and two or more each wrap their content;
            // the nested holders read the flag on bind.
            superpowers.matchParentWidth = item.superpowers.size == 1
            // The item's editable flag becomes each row's removable flag.
            superpowers.submitList(item.superpowers.map { ChallengeListItem.SuperpowerSelectionItemSmall(it, item.editable) })
        }
    }

    inner class AddSuperpowerViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        init {
            views.root.setOnClickListener(ClickDispatcher(this, 0, this@ChallengeDetailsLineupAdapter))
        }

        override fun bind(t: ChallengeListItem) {
            views.image.setImageResource(android.R.drawable.ic_input_add)
            views.title.setText(R.string.text_challenge_details_add_superpower)
        }
    }

    inner class SuperpowerSmallViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        init {
            views.root.setOnClickListener(AdapterItemClickListener(this, 0, this@ChallengeDetailsLineupAdapter))
        }

        override fun bind(t: ChallengeListItem) {
            val superpower = (t as ChallengeListItem.SuperpowerSelectionItemSmall).superpowerItem
            // The width is set again on every bind, since a recycled row keeps the width it had
            // before.
            views.root.layoutParams.width = if (matchParentWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            networkImageLoader.loadImage(views.image, superpower.imageUrl, null)
            views.title.text = superpower.name
            views.subtitle.text = superpower.description
        }
    }

    class SuperpowerHeaderViewHolder(private val text: TextView) : BaseItemViewHolder(text) {
        override fun bind(t: ChallengeListItem) {
            val size = (t as ChallengeListItem.SuperpowerSelectHeaderItem).superpowerSize
            // The plural form is chosen by size only; no format arguments are passed.
            text.text = text.resources.getQuantityString(R.plurals.text_lineup_activated_superpowers, size)
        }
    }

    inner class EmptySuperpowerViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        init {
            // The row stands for the empty state's go-to-shop button.
            views.root.id = R.id.button_go_to_nft_shop
            views.root.setOnClickListener(ItemViewClickListener(this, 0, this@ChallengeDetailsLineupAdapter))
        }

        override fun bind(t: ChallengeListItem) {
            views.title.setText(R.string.text_challenge_details_no_superpowers)
        }
    }

    /** A superpower to pick: a tap on the row is h1, a tap on its image is i1. */
    inner class SuperpowerItemViewHolder(private val views: TextRowViews) : BaseItemViewHolder(views.root) {
        init {
            views.root.setOnClickListener(FocusClearClickListener(this, 0, this@ChallengeDetailsLineupAdapter))
            views.image.setOnClickListener(AdapterViewClickListener(this, this@ChallengeDetailsLineupAdapter, 0))
        }

        override fun bind(t: ChallengeListItem) {
            val item = t as ChallengeListItem.SuperpowerSelectItem
            // As with the small rows, the width is reset on each bind because recycled rows keep
            // the old one.
            views.root.layoutParams.width = if (matchParentWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            networkImageLoader.loadImage(views.image, item.superpower.imageUrl, null)
            views.title.text = item.superpower.name
            views.subtitle.text = item.superpower.brandName
            // An unselectable superpower disables the whole row.
            views.root.isEnabled = item.selectable
        }
    }

    companion object {
        /**
         * The values need only be distinct, and getItemViewType and onCreateViewHolder must agree
         * on them.
         */
        const val VIEW_TYPE_SPACER = 1
        const val VIEW_TYPE_HEADER = 2
        const val VIEW_TYPE_HEADER_MINI = 3
        const val VIEW_TYPE_DESCRIPTION = 4
        const val VIEW_TYPE_REWARDS = 5
        const val VIEW_TYPE_INFORMATION = 6
        const val VIEW_TYPE_LINEUP_HEADER = 7
        const val VIEW_TYPE_FORMATION = 8
        const val VIEW_TYPE_FORMATION_STATS = 9
        const val VIEW_TYPE_REQUIREMENTS = 10
        const val VIEW_TYPE_MATCHES = 11
        const val VIEW_TYPE_QUEUE = 12
        const val VIEW_TYPE_YOUR_TEAM = 13
        const val VIEW_TYPE_JOIN_INFO = 14
        const val VIEW_TYPE_ACTIVATED_SUPERPOWERS = 15
        const val VIEW_TYPE_ADD_SUPERPOWER = 16
        const val VIEW_TYPE_SUPERPOWER_SMALL = 17
        const val VIEW_TYPE_SUPERPOWER_HEADER = 18
        const val VIEW_TYPE_EMPTY_SUPERPOWER = 19
        const val VIEW_TYPE_SUPERPOWER = 20

        /**
         * The number of rewards shown while collapsed, before the show-more row.
         */
        private const val COLLAPSED_REWARDS = 3
        private const val DATE_PATTERN = "dd MMM yyyy, HH:mm"

        /**
         * Superpower rows match by superpower id, so a changed selectable or removable flag
         * updates the same row and does not replace it.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChallengeListItem>() {
            override fun areItemsTheSame(oldItem: ChallengeListItem, newItem: ChallengeListItem): Boolean = when {
                oldItem is ChallengeListItem.SuperpowerSelectItem && newItem is ChallengeListItem.SuperpowerSelectItem ->
                    oldItem.superpower.id == newItem.superpower.id
                oldItem is ChallengeListItem.SuperpowerSelectionItemSmall && newItem is ChallengeListItem.SuperpowerSelectionItemSmall ->
                    oldItem.superpowerItem.id == newItem.superpowerItem.id
                // The other rows appear at most once per list, so the row type identifies them.
                else -> oldItem::class == newItem::class
            }

            // Data-class equality compares every field, and each object item equals only itself.
            override fun areContentsTheSame(oldItem: ChallengeListItem, newItem: ChallengeListItem): Boolean = oldItem == newItem
        }
    }
}
