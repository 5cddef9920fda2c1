/*
 * Turns a list of DiscoveryItem values into RecyclerView rows. getItemViewType maps each item
 * class to one VIEW_TYPE constant, buildViewHolder maps that constant to a holder, and each
 * holder's bind casts the item back to the class it expects. So the three must stay in step, or
 * bind throws ClassCastException. Clicks on the card holders all pass through onHolderClicked. The
 * competitions row nests a second instance of this adapter, whose CompetitionCardHolders bind the
 * row's cards. DIFF_CALLBACK lets submitList keep cards with the same id in place and rebind only
 * those whose data changed.
 */
package app.challenges.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import error.BaseListAdapter
import app.error.BaseViewHolder
import app.platform.CountdownTimerController
import app.platform.DateFormatter
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.platform.Logger
import app.format.NumberFormatter
import app.prize.Challenge
import app.prize.Challenge2
import app.ui.binding.MediaCardBinding
import app.ui.binding.GlobalBarBinding
import app.user3.User
import com.google.android.material.tabs.TabLayout
import data.challenge.ChallengeV2Pager.ChallengeCategory
import com.rensafen.tfc.R

/**
 * The discovery lists: competition cards in the competitions row and challenge cards in each
 * category page, plus the header rows of a discovery shown as one list. A tap on a card goes to
 * the adapter's item-click listener.
 */
open class DiscoveryChallengeAdapter(
    private val dateFormatter: DateFormatter,
    private val imageLoader: ImageLoader,
    private val logger: Logger,
    private val exoPlayerCache: ExoMediaSourceFactory
) : BaseListAdapter<DiscoveryChallengeAdapter.DiscoveryItem, BaseViewHolder<DiscoveryChallengeAdapter.DiscoveryItem>>(DIFF_CALLBACK) {

    /**
     * Each subclass holds exactly what its holder's bind reads. The data classes give the
     * structural equality that DIFF_CALLBACK.areContentsTheSame relies on.
     */
    sealed class DiscoveryItem {
        /**
         * A single card inside the competitions row; only the nested adapter built by
         * CompetitionsHolder receives these.
         */
        data class CompetitionItem(val value: app.prize.ChallengeItem) : DiscoveryItem()

        /**
         * A card on a category page, matched across list updates by Challenge2.id.
         */
        data class ChallengeItem(val value: Challenge2) : DiscoveryItem()

        /** Shown in place of the challenges when a category has none. */
        object SpacerItem : DiscoveryItem()

        /** The user's score, coins and level above a single-list discovery. */
        data class GlobalBarItem(val user: User?) : DiscoveryItem()

        /** The competitions row of a single-list discovery. */
        data class CompetitionsItem(val competitions: List<app.prize.ChallengeItem>) : DiscoveryItem()

        /** The category tabs of a single-list discovery. */
        data class TabsItem(val categories: List<ChallengeCategory>) : DiscoveryItem()

        /**
         * A plain heading row; TitleHolder shows the string as given.
         */
        data class TitleItem(val title: String) : DiscoveryItem()

        /** A challenge in the older card layout, as the profile's challenge list shows it. */
        data class OldChallengeItem(val challenge: Challenge) : DiscoveryItem()

        /** The count of the user's challenges above the profile's challenge list. */
        data class TotalChallengesItem(val totalCount: Int) : DiscoveryItem()
    }

    /**
     * The when is exhaustive over the sealed class, so adding a DiscoveryItem subclass without a
     * view type here fails to compile.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DiscoveryItem.CompetitionItem -> VIEW_TYPE_COMPETITION
        is DiscoveryItem.ChallengeItem -> VIEW_TYPE_CHALLENGE
        // SpacerItem is an object, so it is matched by equality rather than by an is check.
        DiscoveryItem.SpacerItem -> VIEW_TYPE_SPACER
        is DiscoveryItem.GlobalBarItem -> VIEW_TYPE_GLOBAL_BAR
        is DiscoveryItem.CompetitionsItem -> VIEW_TYPE_COMPETITIONS
        is DiscoveryItem.TabsItem -> VIEW_TYPE_TABS
        is DiscoveryItem.TitleItem -> VIEW_TYPE_TITLE
        is DiscoveryItem.OldChallengeItem -> VIEW_TYPE_OLD_CHALLENGE
        is DiscoveryItem.TotalChallengesItem -> VIEW_TYPE_TOTAL_CHALLENGES
    }

    /**
     * The cast is unchecked because of erasure. It holds as long as buildViewHolder, including any
     * override, returns holders whose bind accepts DiscoveryItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DiscoveryItem> =
        buildViewHolder(parent, viewType) as BaseViewHolder<DiscoveryItem>

    /**
     * The holder for a view type; subclasses with one card layout replace it.
     */
    open fun buildViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The inflated layouts get parent for their layout params but attachToRoot false, since
        // RecyclerView attaches the row itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_COMPETITION ->
                CompetitionCardHolder(inflater.inflate(R.layout.item_list_discovery_competition, parent, false))
            // ChallengeViews looks its child views up once here, so rebinding a recycled card does
            // no further findViewById calls.
            VIEW_TYPE_CHALLENGE ->
                ChallengeHolder(ChallengeViews(inflater.inflate(R.layout.item_list_discovery_challenge, parent, false)))
            VIEW_TYPE_GLOBAL_BAR ->
                GlobalBarHolder(GlobalBarBinding.bind(inflater.inflate(R.layout.item_list_discovery_global_bar, parent, false)))
            // The row, tabs, title and count holders use views built in code, so they need no
            // layout file.
            VIEW_TYPE_COMPETITIONS -> CompetitionsHolder(RecyclerView(parent.context))
            VIEW_TYPE_TABS -> TabsHolder(TabLayout(parent.context))
            VIEW_TYPE_TITLE -> TitleHolder(TextView(parent.context))
            VIEW_TYPE_TOTAL_CHALLENGES -> TotalChallengesHolder(TextView(parent.context))
            // Each old-layout card gets its own text and picture helpers. The image helper shares
            // this adapter's imageLoader.
            VIEW_TYPE_OLD_CHALLENGE -> OldChallengeHolder(
                OldChallengeViews(MediaCardBinding.bind(inflater.inflate(R.layout.item_list_challenge_l, parent, false))),
                ChallengeAdapter(),
                ChallengeCompetitionAdapter(imageLoader)
            )
            else -> SpacerHolder(Space(parent.context))
        }
    }

    /**
     * Shared by every clickable holder so they all report the same way.
     */
    private fun onHolderClicked(holder: BaseViewHolder<DiscoveryItem>) {
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is being
        // removed or its position is pending. A click in that window is dropped, not forwarded
        // with a stale index.
        if (position > -1) {
            mediaSession?.h1(this, holder, position)
        }
    }

    inner class CompetitionCardHolder(view: View) : BaseViewHolder<DiscoveryItem>(view) {
        private val logo: ImageView = view.findViewById(R.id.image_logo)
        private val name: TextView = view.findViewById(R.id.text_name)

        init {
            view.setOnClickListener { onHolderClicked(this) }
        }

        /**
         * A full bind loads the logo, sets the name and then applies the selection look.
         */
        override fun bind(t: DiscoveryItem) {
            val competition = (t as DiscoveryItem.CompetitionItem).value
            imageLoader.loadImage(logo, competition.logo, null)
            name.text = competition.name
            bindSelection()
        }

        /**
         * When the update carries only the selection payload, the logo is not reloaded and only
         * the selected state and alpha change. Any other payload falls back to a full bind.
         */
        override fun bindWithPayloads(t: DiscoveryItem, payloads: List<Any>) {
            if (payloads.contains(BaseRecyclerViewAdapter.PAY_LOAD_SELECTION)) bindSelection() else bind(t)
        }

        private fun bindSelection() {
            // The selection state comes from the base adapter's isSelected for this holder's
            // current position. Unselected cards are dimmed to 60% opacity.
            itemView.isSelected = isSelected(bindingAdapterPosition)
            itemView.alpha = if (itemView.isSelected) 1f else 0.6f
        }
    }

    /** The views of a challenge card. */
    class ChallengeViews(val root: View) {
        /**
         * The banner image is loaded into this view by ChallengeHolder.bind.
         */
        val challengeBackground: ImageView = root.findViewById(R.id.image_challenge_background)
        val title: TextView = root.findViewById(R.id.text_challenge_title)
        val status: TextView = root.findViewById(R.id.text_challenge_status)
        /** The countdown to the challenge's start (ChallengeTimeBinder / ChallengeTimeReset). */
        val time: TextView = root.findViewById(R.id.text_challenge_time)
    }

    inner class ChallengeHolder(val binder: ChallengeViews) : BaseViewHolder<DiscoveryItem>(binder.root) {
        private var countdown: CountdownTimerController? = null

        init {
            binder.root.setOnClickListener { onHolderClicked(this) }
        }

        /**
         * Text fields take the challenge's nullable title and status directly, so a null clears
         * the view's text.
         */
        override fun bind(t: DiscoveryItem) {
            val challenge = (t as DiscoveryItem.ChallengeItem).value
            imageLoader.loadImage(binder.challengeBackground, challenge.bannerImage, null)
            binder.title.text = challenge.title
            binder.status.text = challenge.status
            // Holders are reused, so the timer created for the previously shown challenge is
            // cancelled before a new one replaces it.
            countdown?.cancelTimer()
            // A challenge with no start date leaves countdown null, so a recycled card has no
            // timer from its earlier item.
            countdown = challenge.start?.let {
                CountdownTimerController(it, dateFormatter, ChallengeTimeBinder(this), ChallengeTimeReset(this))
            }
        }
    }

    /** A card's countdown text. */
    class TimeViews(val time: TextView)

    /** The views of a challenge card in the older layout. */
    class OldChallengeViews(val binder: MediaCardBinding)

    /** Fills a challenge card's text: the challenge's name and its state. */
    class ChallengeAdapter {
        /**
         * The badge is hidden with GONE rather than INVISIBLE, so a card without highlight takes
         * no space for it.
         */
        fun bind(views: OldChallengeViews, challenge: Challenge) {
            views.binder.label.text = challenge.name
            views.binder.badge.visibility = if (challenge.highlight) View.VISIBLE else View.GONE
        }
    }

    /** Loads a challenge card's pictures: the challenge logo and its first competition's logo. */
    class ChallengeCompetitionAdapter(private val imageLoader: ImageLoader) {
        fun bind(views: OldChallengeViews, challenge: Challenge) {
            imageLoader.loadImage(views.binder.poster, challenge.logo, null)
            // A challenge with no competitions passes a null URL for the icon.
            imageLoader.loadImage(views.binder.icon, challenge.challengeCompetitions.firstOrNull()?.logoUrl, null)
        }
    }

    inner class OldChallengeHolder(
        val views: OldChallengeViews,
        val presenter: ChallengeAdapter,
        val competitionPresenter: ChallengeCompetitionAdapter
    ) : BaseViewHolder<DiscoveryItem>(views.binder.card) {

        /** The card's countdown (CompetitionTimeBinder / CompetitionTimeReset). */
        val binder = TimeViews(views.binder.card.findViewById(R.id.text_challenge_time))
        private var countdown: CountdownTimerController? = null

        init {
            views.binder.card.setOnClickListener { onHolderClicked(this) }
        }

        /**
         * Text and pictures are filled by the two helpers. The countdown is then replaced just as
         * in ChallengeHolder.bind.
         */
        override fun bind(t: DiscoveryItem) {
            val challenge = (t as DiscoveryItem.OldChallengeItem).challenge
            presenter.bind(views, challenge)
            competitionPresenter.bind(views, challenge)
            countdown?.cancelTimer()
            countdown = challenge.start?.let {
                CountdownTimerController(it, dateFormatter, CompetitionTimeBinder(this), CompetitionTimeReset(this))
            }
        }
    }

    class GlobalBarHolder(val binding: GlobalBarBinding) : BaseViewHolder<DiscoveryItem>(binding.root) {
        override fun bind(t: DiscoveryItem) {
            val user = (t as DiscoveryItem.GlobalBarItem).user
            // A null user or a null field shows "-" instead of a formatted number. The same rule
            // applies to coins and the level name below.
            binding.score.value.text = user?.score?.let(NumberFormatter::formatNumber) ?: "-"
            binding.balance.value.text = user?.coins?.let(NumberFormatter::formatNumber) ?: "-"
            binding.level.value.text = user?.levelName ?: "-"
        }
    }

    /** The competitions row, a horizontal list of competition cards. */
    inner class CompetitionsHolder(private val list: RecyclerView) : BaseViewHolder<DiscoveryItem>(list) {
        /**
         * Each row holder owns its own nested adapter built from the same dependencies. Clicks on
         * the row's cards therefore go through the nested adapter's onHolderClicked, not this
         * one's.
         */
        private val cards = DiscoveryChallengeAdapter(dateFormatter, imageLoader, logger, exoPlayerCache)

        init {
            // The row scrolls sideways; its false argument keeps the first card at the start edge.
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            cards.attachRecyclerView(list)
        }

        override fun bind(t: DiscoveryItem) {
            // Each competition is wrapped as a CompetitionItem. submitList then diffs the new
            // cards against the previous ones by competition id.
            cards.submitList((t as DiscoveryItem.CompetitionsItem).competitions.map { DiscoveryItem.CompetitionItem(it) })
        }
    }

    class TabsHolder(private val tabs: TabLayout) : BaseViewHolder<DiscoveryItem>(tabs) {
        override fun bind(t: DiscoveryItem) {
            // Existing tabs are cleared first, so rebinding a recycled holder does not append a
            // second set of tabs.
            tabs.removeAllTabs()
            (t as DiscoveryItem.TabsItem).categories.forEach { tabs.addTab(tabs.newTab().setText(it.name)) }
        }
    }

    class TitleHolder(private val title: TextView) : BaseViewHolder<DiscoveryItem>(title) {
        override fun bind(t: DiscoveryItem) {
            title.text = (t as DiscoveryItem.TitleItem).title
        }
    }

    class TotalChallengesHolder(private val count: TextView) : BaseViewHolder<DiscoveryItem>(count) {
        override fun bind(t: DiscoveryItem) {
            val total = (t as DiscoveryItem.TotalChallengesItem).totalCount
            // total picks the plural form and is also the text argument. For example, 1 uses the
            // resource's one form and 3 its other form, each with the number filled in.
            count.text = count.resources.getQuantityString(R.plurals.text_placeholder_x_challenges, total, total.toString())
        }
    }

    class SpacerHolder(view: View) : BaseViewHolder<DiscoveryItem>(view) {
        /**
         * The spacer only takes up its row; there is nothing to bind.
         */
        override fun bind(t: DiscoveryItem) = Unit
    }

    companion object {
        /**
         * Values run 1 to 9 and must stay distinct, as getItemViewType and buildViewHolder match
         * on them.
         */
        const val VIEW_TYPE_COMPETITION = 1
        const val VIEW_TYPE_CHALLENGE = 2
        const val VIEW_TYPE_SPACER = 3
        const val VIEW_TYPE_GLOBAL_BAR = 4
        const val VIEW_TYPE_COMPETITIONS = 5
        const val VIEW_TYPE_TABS = 6
        const val VIEW_TYPE_TITLE = 7
        const val VIEW_TYPE_OLD_CHALLENGE = 8
        const val VIEW_TYPE_TOTAL_CHALLENGES = 9

        /**
         * Competition, challenge and old-challenge cards count as the same row when their ids
         * match. All other items count as the same only if they are the same instance, so a newly
         * built header item is replaced rather than rebound. SpacerItem, being an object, always
         * matches itself.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscoveryItem>() {
            override fun areItemsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean = when {
                oldItem is DiscoveryItem.CompetitionItem && newItem is DiscoveryItem.CompetitionItem -> oldItem.value.id == newItem.value.id
                oldItem is DiscoveryItem.ChallengeItem && newItem is DiscoveryItem.ChallengeItem -> oldItem.value.id == newItem.value.id
                oldItem is DiscoveryItem.OldChallengeItem && newItem is DiscoveryItem.OldChallengeItem -> oldItem.challenge.id == newItem.challenge.id
                else -> oldItem === newItem
            }

            // Data-class equality compares every field. For example, a ChallengeItem with the same
            // id but a new status is kept in place and rebound.
            override fun areContentsTheSame(oldItem: DiscoveryItem, newItem: DiscoveryItem): Boolean = oldItem == newItem
        }
    }
}
