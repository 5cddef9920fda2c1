/*
 * Drives a vertical user-profile list in which each ProfileItem subclass becomes one row type: a
 * stats header, an avatar card, horizontal lists of items, packs, superpower and score-boost
 * items, a challenges summary, a follower strip and a buttons row. getItemViewType maps each item
 * to an integer, and onCreateViewHolder turns that integer into a holder, building the inner
 * adapter for holders that own a nested list and copying this adapter's mediaSession into it.
 * DIFF_CALLBACK decides which rows changed, and getChangePayload names a payload so that each
 * holder's bindWithPayloads redraws only the affected part of its row. The avatar holder keeps
 * renderer, choreographer and job fields for a scene hosted in its frame. stopHolderAnimation
 * tears that scene down when the row is detached, recycled or hidden, then posts a rebind of
 * position 1.
 */
package app.userprofile

import android.animation.ValueAnimator
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.ArSceneRenderer
import app.avatar.SceneLoader
import app.challenges.discovery.ChallengeListAdapter
import app.challenges.discovery.DiscoveryChallengeAdapter
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ItemViewDelegate
import app.error.ListDividerDecoration
import app.error.MultiTypeAdapter
import app.format.NumberFormatter
import app.hilt.bottomsheet.AvatarOverlapDecoration
import app.model.item.NftDto
import app.platform.DateFormatter
import app.platform.ExoMediaSourceFactory
import app.platform.ImageLoader
import app.platform.Logger
import app.platform.RecyclerViewVisibilityHelper
import app.ui.appendIconSpan
import app.ui.binding.ItemListUserProfileItemsBinding
import app.ui.binding.ItemListUserProfileFollowersBinding
import app.ui.binding.ItemListUserProfileAvatarBinding
import app.ui.binding.ItemListUserProfileChallengesBinding
import app.ui.binding.ItemListUserProfileCollectiblesBinding
import app.ui.binding.ItemListUserProfileHeaderBinding
import app.ui.binding.UserProfileBinding
import app.ui.setFormattedText
import app.ui.setLevelIcon
import app.ui.setTextRes
import app.user3.User
import app.userprofile.UserProfileAdapter.ProfileItem
import app.outfit.firstScreenshotUrl
import challenges.ChallengesOverview
import challenges.UserMini
import com.rensafen.tfc.R
import com.google.common.collect.ImmutableMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import shop.ShopBagDelegate
import shop.ShopItemDelegate
import shop.ShopItemViewHolder
import shop.ShopListItem

/**
 * The formatter and image loader feed the nested shop and challenge adapters. gltfHelper,
 * coroutineScope and coroutineContext go only to AvatarViewHolder, and the logger goes to the
 * impression trackers and the challenge adapter.
 */
class UserProfileAdapter(
        private val extendedDateFormatter: DateFormatter,
        private val networkImageLoader: ImageLoader,
        private val gltfHelper: SceneLoader,
        private val coroutineScope: CoroutineScope,
        private val coroutineContext: CoroutineContext,
        private val logger: Logger,
        private val exoPlayerCache: ExoMediaSourceFactory
) : BaseRecyclerViewAdapter<ProfileItem, BaseViewHolder<ProfileItem>>(
        DIFF_CALLBACK) {

    /**
     * Acts only when the list becomes hidden. Adapter position 1 is where the avatar row is
     * expected; a null lookup (no RecyclerView, or position not laid out) or a holder of another
     * type leaves everything as it is.
     */
    override fun notifyVisibilityChanged(visible: Boolean) {
        if(!visible) {
            recyclerView?.findViewHolderForAdapterPosition(1)?.let { stopHolderAnimation(it) }
        }
    }

    /**
     * Is a no-op for any holder but AvatarViewHolder, and for an avatar holder whose frame is
     * already empty, so calling it again for the same holder does nothing.
     */
    fun stopHolderAnimation(holder: RecyclerView.ViewHolder) {
        if (holder is AvatarViewHolder) {
            // Release the 3D avatar scene when its row is no longer shown
            if (holder.binding.frame.childCount > 0) {
                holder.stopAvatarAnimation()
                // The rebind is posted rather than issued at once because this runs inside
                // RecyclerView callbacks such as onViewRecycled, during which RecyclerView rejects
                // notify calls. The later rebind runs bind on position 1, which shows the static
                // avatar again.
                holder.binding.root.post { notifyItemChanged(1) }
            }
        }
    }

    /**
     * Each subclass is one profile section. The four list sections carry a list, an owner flag and
     * an itemCount that is supplied separately from the list and only feeds the count label.
     */
    sealed class ProfileItem {
        data class Header(val user: User) : ProfileItem()
        data class UserAvatar(val user: User, val isThisUser: Boolean) : ProfileItem()
        data class Items(val NFTDtos: List<NftDto>, val isThisUser: Boolean, val itemCount: Int) :
                ProfileItem()

        data class Packs(val NFTDtos: List<NftDto>, val isThisUser: Boolean, val itemCount: Int) :
                ProfileItem()

        data class SuperpowerItems(
                val superpowerItems: List<NftDto>,
                val isThisUser: Boolean,
                val itemCount: Int
        ) :
                ProfileItem()

        data class Challenges(val challengesOverview: ChallengesOverview) : ProfileItem()
        data class Followers(val userMinis: List<UserMini>, val totalFollowersCount: Int) :
                ProfileItem()

        data class ScoreBoost(
                val scoreBoostItems: List<NftDto>,
                val isThisUser: Boolean,
                val itemCount: Int
        ) :
                ProfileItem()

        /**
         * Singleton with no data; getItemViewType maps it to type 16, which inflates the buttons
         * row.
         */
        object EmptyItem : ProfileItem()
    }

    /**
     * Implemented by the holders that attach a nested adapter or tracker in their init.
     * onDetachedFromRecyclerView calls release to undo that attachment.
     */
    interface Releasable {
        fun release()
    }

    /**
     * These numbers must stay in step with the branches of onCreateViewHolder and with
     * AvatarViewHolder.VIEW_TYPE. Of the sealed subclasses, only Followers is left to reach the
     * else branch, which yields 7 and the FollowersViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ProfileItem.Header -> 1
        is ProfileItem.UserAvatar -> 2
        is ProfileItem.EmptyItem -> 16
        is ProfileItem.Items -> 4
        is ProfileItem.SuperpowerItems -> 5
        is ProfileItem.Packs -> 8
        is ProfileItem.Challenges -> 6
        is ProfileItem.ScoreBoost -> 9
        else -> 7
    }

    /**
     * Each holder gets its own freshly built inner adapter. Types 4, 5 and 9 share one holder
     * shape, and bindItems later picks the label and list from the bound item's type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProfileItem> =
            when (viewType) {
                8 -> {
                    // The bag delegate renders ShopListItem.BagItem, which is what bindItems maps
                    // Packs into.
                    val delegate: ItemViewDelegate<out ShopListItem, *> = ShopBagDelegate(networkImageLoader)
                    // The map has a single entry keyed by the delegate's modelClass, so the
                    // MultiTypeAdapter has exactly one delegate. Only the Map part of the cast is
                    // checked at runtime, because the type arguments are erased.
                    val itemsAdapter = MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
                            ImmutableMap.Builder<Class<out ShopListItem>, ItemViewDelegate<out ShopListItem, *>>()
                                    .put(delegate.modelClass, delegate)
                                    .build() as Map<Class<out ShopListItem>, ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
                    )
                    // The click listener is copied once, when the holder is created. Reassigning it
                    // later does not reach nested adapters that already exist.
                    itemsAdapter.mediaSession = mediaSession
                    ItemsListViewHolder(
                            ItemListUserProfileItemsBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            ), itemsAdapter
                    )
                }
                4, 5, 9 -> {
                    // The false flag is passed through to ShopItemDelegate as it stands. Items,
                    // SuperpowerItems and ScoreBoost are all mapped to ShopSubItem, which this
                    // delegate renders.
                    val delegate: ItemViewDelegate<out ShopListItem, *> =
                            ShopItemDelegate(networkImageLoader, false, extendedDateFormatter)
                    val itemsAdapter = MultiTypeAdapter<ShopListItem, ShopItemViewHolder>(
                            ImmutableMap.Builder<Class<out ShopListItem>, ItemViewDelegate<out ShopListItem, *>>()
                                    .put(delegate.modelClass, delegate)
                                    .build() as Map<Class<out ShopListItem>, ItemViewDelegate<ShopListItem, ShopItemViewHolder>>
                    )
                    itemsAdapter.mediaSession = mediaSession
                    ItemsListViewHolder(
                            ItemListUserProfileItemsBinding.inflate(
                                    LayoutInflater.from(parent.context),
                                    parent,
                                    false
                            ), itemsAdapter
                    )
                }
                // The cast throws ClassCastException if parent is not a RecyclerView; in practice
                // it is the RecyclerView this adapter is attached to.
                16 -> ButtonsViewHolder(
                        UserProfileBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent as RecyclerView
                        )
                )
                1 -> HeaderViewHolder(
                        ItemListUserProfileHeaderBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
                // AvatarViewHolder is a nested, not inner, class, so this adapter is handed in
                // explicitly. The holder reads mediaSession through that reference when a click
                // happens.
                2 -> AvatarViewHolder(
                        ItemListUserProfileAvatarBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ),
                        this,
                        gltfHelper,
                        networkImageLoader,
                        coroutineScope,
                        coroutineContext
                )
                3 -> CollectiblesViewHolder(
                        ItemListUserProfileCollectiblesBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
                6 -> ChallengesViewHolder(
                        ItemListUserProfileChallengesBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ), ChallengeListAdapter(extendedDateFormatter, networkImageLoader, logger, exoPlayerCache).apply {
                            // Qualified with the outer label because inside apply an unqualified
                            // mediaSession would resolve to the ChallengeListAdapter's own
                            // property.
                            mediaSession = this@UserProfileAdapter.mediaSession
                        }
                )
                else -> FollowersViewHolder(
                        ItemListUserProfileFollowersBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ), FollowerAvatarAdapter(networkImageLoader, false).apply {
                            // Same outer-label qualification as the challenges branch, for the
                            // follower avatar adapter.
                            mediaSession = this@UserProfileAdapter.mediaSession
                        }
                )
            }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Visits only the views currently attached as children. Each one has its avatar scene
        // stopped and, if Releasable, its nested adapter and tracker detached.
        recyclerView.children.forEach { child ->
            val vh = recyclerView.getChildViewHolder(child)
            stopHolderAnimation(vh)
            if (vh is Releasable) vh.release()
        }
    }

    /**
     * A row scrolled off screen loses its scene right away, not only when it is recycled.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<ProfileItem>) {
        stopHolderAnimation(holder)
    }

    /**
     * Runs after onViewDetachedFromWindow for the same holder has usually emptied the frame, in
     * which case this call does nothing.
     */
    override fun onViewRecycled(holder: BaseViewHolder<ProfileItem>) {
        stopHolderAnimation(holder)
    }


    inner class HeaderViewHolder(
            private val binding: ItemListUserProfileHeaderBinding
    ) : BaseViewHolder<ProfileItem>(
            binding.root
    ) {

        /**
         * Binding ignores any item that is not a Header, so a mismatched item leaves the previous
         * values in place.
         */
        override fun bind(item: ProfileItem) {
            if (item is ProfileItem.Header) {
                with(binding) {
                    textUsername.text = item.user.nick
                    textUsername.isSelected = true
                    if (item.user.isVerified) {
                        // Runs after the nick is assigned, so the icon span is added to fresh text
                        // on each bind and never piles up on a reused holder.
                        appendIconSpan(
                                textUsername,
                                R.drawable.ic_verified,
                                textUsername.context.resources.getDimensionPixelSize(R.dimen.app_user_profile_verified_icon_size)
                        )
                    }
                    cellScore.image.setImageResource(R.drawable.ic_tfc_log_small)
                    cellScore.textValue.text = NumberFormatter.formatNumber(item.user.score)
                    setTextRes(cellScore.textTitle, R.string.text_score)

                    cellNetworth.textValue.text = NumberFormatter.formatNumber(item.user.networth)
                    setTextRes(cellNetworth.textTitle, R.string.text_networth)

                    // Shows the part before the first dot, e.g. "Gold.II" gives "Gold"; a null
                    // levelCategory shows "-".
                    cellLevel.textTitle.text =
                            (item.user.levelCategory?.split(".")?.takeUnless { it.isEmpty() }?.first()
                                    ?: "-")
                    setLevelIcon(cellLevel.image, item.user.levelDots)
                    cellLevel.textValue.text = item.user.levelName

                    cellRank.image.setImageResource(R.drawable.ic_cup)
                    cellRank.textValue.text = NumberFormatter.formatNumber(item.user.rank)
                    setTextRes(cellRank.textTitle, R.string.text_rank)

                }
            }
        }

        init {
            with(binding) {
                // These listeners are set once in init, but they read the adapter's mediaSession
                // and bindingAdapterPosition when the click happens, so a later reassignment of
                // mediaSession still reaches them.
                cellScore.root.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@HeaderViewHolder, it, bindingAdapterPosition) }
                cellNetworth.root.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@HeaderViewHolder, it, bindingAdapterPosition) }
                cellLevel.root.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@HeaderViewHolder, it, bindingAdapterPosition) }
                cellRank.root.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@HeaderViewHolder, it, bindingAdapterPosition) }
            }
        }
    }

    inner class ItemsListViewHolder(
            private val binding: ItemListUserProfileItemsBinding,
            private val adapter: BaseRecyclerViewAdapter<ShopListItem, *>
    ) : BaseViewHolder<ProfileItem>(binding.root), Releasable {

        /**
         * One tracker per holder: it is attached to the nested list in init and detached in
         * release.
         */
        private val impressionTracker = RecyclerViewVisibilityHelper(logger)

        override fun bind(item: ProfileItem) = bindItems(item)

        /**
         * Any of the four list payloads leads to the same bindItems, which branches on the item's
         * own type. Any other payload, such as a follower or challenges token, is skipped here.
         */
        override fun bindWithPayloads(item: ProfileItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { payload ->
                if (payload == USER_ITEMS_CHANGE_PAYLOAD
                        || payload == USER_SUPERPOWER_ITEMS_CHANGE_PAYLOAD
                        || payload == USER_SCORE_BOOST_ITEMS_CHANGE_PAYLOAD
                        || payload == USER_PACKS_CHANGE_PAYLOAD
                )
                    bindItems(item)
            }
        }

        /**
         * Example: an Items row with itemCount 3 selects the plural form for 3 and fills its
         * placeholder with 3, whatever the list's size. Its DTOs are then wrapped one for one and
         * submitted to the inner adapter.
         */
        fun bindItems(item: ProfileItem) {
            when (item) {
                is ProfileItem.Items -> {
                    binding.textItemsCount.apply {
                        text = context.resources.getQuantityString(
                                R.plurals.text_placeholder_items_count,
                                item.itemCount,
                                item.itemCount
                        )
                    }
                    adapter.submitList(item.NFTDtos.map {
                        ShopListItem.ShopSubItem(
                                it,
                                true,
                                item.isThisUser
                        )
                    }) {
                        // Runs as the completion argument to submitList, returning the horizontal
                        // list to its first entry after each new list.
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                is ProfileItem.SuperpowerItems -> {
                    binding.textItemsCount.apply {
                        text = context.resources.getQuantityString(
                                R.plurals.text_placeholder_x_superpower_ntf,
                                item.itemCount,
                                item.itemCount
                        )
                    }
                    adapter.submitList(item.superpowerItems.map {
                        ShopListItem.ShopSubItem(
                                it,
                                true,
                                item.isThisUser
                        )
                    }) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                is ProfileItem.Packs -> {
                    binding.textItemsCount.apply {
                        text = context.resources.getQuantityString(
                                R.plurals.text_placeholder_pack_nft,
                                item.itemCount,
                                item.itemCount
                        )
                    }
                    // Packs are wrapped as BagItem, without the true flag, so that the
                    // ShopBagDelegate built for view type 8 can render them.
                    adapter.submitList(item.NFTDtos.map {
                        ShopListItem.BagItem(
                                it,
                                item.isThisUser
                        )
                    }) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                is ProfileItem.ScoreBoost -> {
                    binding.textItemsCount.apply {
                        text = context.resources.getQuantityString(
                                R.plurals.text_placeholder_jersey_items,
                                item.itemCount,
                                item.itemCount
                        )
                    }
                    adapter.submitList(item.scoreBoostItems.map {
                        ShopListItem.ShopSubItem(
                                it,
                                true,
                                item.isThisUser
                        )
                    }) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
                // The other items have no list.
                else -> {}
            }
        }

        /**
         * Holders are created once and then rebound, so the layout manager, the divider and the
         * adapter attachment are set up here rather than in bind, which would stack a new
         * decoration on each bind.
         */
        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val dividerSize =
                        context.resources.getDimensionPixelSize(R.dimen.app_item_list_divider_x_x_small)
                addItemDecoration(ListDividerDecoration(dividerSize, 0, false))
            }
            adapter.attachRecyclerView(binding.recyclerView)
            // The click forwards the tapped view and the current bindingAdapterPosition, which is
            // what tells the four list sections apart because they share this holder class.
            binding.textViewAll.setOnClickListener {
                mediaSession?.i1(this@UserProfileAdapter, this@ItemsListViewHolder, it, bindingAdapterPosition)
            }
            impressionTracker.attach(binding.recyclerView)
        }


        /**
         * Called only from onDetachedFromRecyclerView; it undoes the attachRecyclerView and
         * tracker attach done in init.
         */
        override fun release() {
            adapter.detachRecyclerView()
            impressionTracker.detach()
        }
    }


    inner class ChallengesViewHolder(
            private val binding: ItemListUserProfileChallengesBinding,
            private val adapter: ChallengeListAdapter
    ) : BaseViewHolder<ProfileItem>(binding.root), Releasable {
        override fun bind(item: ProfileItem) = bindChallenges(item)

        /**
         * Only CHALLENGES_CHANGE_PAYLOAD, the one getChangePayload returns for this row, triggers
         * a rebind.
         */
        override fun bindWithPayloads(item: ProfileItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { payload ->
                if (payload == CHALLENGES_CHANGE_PAYLOAD) bindChallenges(item)
            }
        }

        fun bindChallenges(item: ProfileItem) {
            with(binding) {
                if (item is ProfileItem.Challenges) {
                    // Each challenge is wrapped as
                    // DiscoveryChallengeAdapter.DiscoveryItem.OldChallengeItem for
                    // ChallengeListAdapter. Unlike the item lists, there is no completion
                    // callback, so the scroll position is kept.
                    adapter.submitList(
                    item.challengesOverview.challenges.map { DiscoveryChallengeAdapter.DiscoveryItem.OldChallengeItem(it) }.toList()
                    )

                    val challengesOverview = item.challengesOverview
                    // totalChallenges picks the plural form and its string form fills the
                    // placeholder, e.g. 1 selects the singular text with "1".
                    textTitleChallengesCount.text = textTitleChallengesCount.context.resources.getQuantityString(R.plurals.text_placeholder_x_challenges, challengesOverview.totalChallenges, challengesOverview.totalChallenges.toString())

                    textChallengesCount.text = challengesOverview.totalChallenges.toString()
                    textWonCount.text = challengesOverview.won.toString()
                    setFormattedText(
                            textTop10Count,
                            R.string.text_placeholder_times_x,
                            challengesOverview.top10.toString()
                    )
                    setFormattedText(
                            textTop25Count,
                            R.string.text_placeholder_times_x,
                            challengesOverview.top25.toString()
                    )
                    textHighscoreValue.text = NumberFormatter.formatDecimal(challengesOverview.highscore)
                    // The ranking cell always shows this fixed literal rather than a value from
                    // challengesOverview.
                    textRankingValue.text = "TBD"
                }
            }
        }

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val dividerSize =
                        context.resources.getDimensionPixelSize(R.dimen.app_item_list_divider_small)
                addItemDecoration(ListDividerDecoration(dividerSize, 0, false))
            }
            adapter.attachRecyclerView(binding.recyclerView)
            binding.textViewAll.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@ChallengesViewHolder, it, bindingAdapterPosition) }
        }

        override fun release() {
            adapter.detachRecyclerView()
        }
    }

    /**
     * Not Releasable: its nested adapter is set straight on the RecyclerView instead of through
     * attachRecyclerView, so there is nothing to detach.
     */
    internal inner class FollowersViewHolder(
            private val binding: ItemListUserProfileFollowersBinding,
            private val adapter: FollowerAvatarAdapter
    ) : BaseViewHolder<ProfileItem>(binding.root) {
        override fun bind(item: ProfileItem) = bindFollowers(item)

        override fun bindWithPayloads(item: ProfileItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { payload ->
                if (payload == FOLLOWER_CHANGE_PAYLOAD) bindFollowers(item)
            }
        }

        fun bindFollowers(item: ProfileItem) {
            with(binding) {
                if (item is ProfileItem.Followers) {
                    followersCount.text = followersCount.context.resources.getQuantityString(
                            R.plurals.text_placeholder_x_followers,
                            item.totalFollowersCount,
                            item.totalFollowersCount.toString()
                    )
                    // The label counts totalFollowersCount, while the strip shows only the
                    // userMinis supplied, so the two can differ.
                    adapter.submitList(item.userMinis)
                }
            }
        }

        init {
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Inside with(recyclerView), the unqualified adapter is RecyclerView.adapter; the
                // holder's own field needs the label on the right-hand side.
                adapter = this@FollowersViewHolder.adapter
                addItemDecoration(AvatarOverlapDecoration())
            }
            binding.viewAll.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@FollowersViewHolder, it, bindingAdapterPosition) }
        }
    }

    /**
     * binding is a plain constructor parameter, not a property, so it can be used only in init.
     */
    inner class ButtonsViewHolder(binding: UserProfileBinding) : BaseViewHolder<ProfileItem>(
            binding.root
    ) {
        // Static layout; nothing to bind
        override fun bind(item: ProfileItem) {
        }

        init {
            with(binding) {
                // The three listeners forward the tapped view, so whatever handles the click must
                // tell the views apart by the view it receives.
                secondView.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@ButtonsViewHolder, it, bindingAdapterPosition) }
                thirdView.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@ButtonsViewHolder, it, bindingAdapterPosition) }
                secondText.setOnClickListener { mediaSession?.i1(this@UserProfileAdapter, this@ButtonsViewHolder, it, bindingAdapterPosition) }
            }
        }
    }

    inner class CollectiblesViewHolder(
            binding: ItemListUserProfileCollectiblesBinding,
    ) : BaseViewHolder<ProfileItem>(
            binding.root
                                   ) {

        // Static layout; nothing to bind
        override fun bind(item: ProfileItem) {
        }
    }

    companion object {

        /**
         * Used by DiffUtil as the list changes. A pair counts as the same row, compares contents,
         * and only then asks getChangePayload for a partial-update token.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileItem>() {
            override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean =
                    when {
                        // Header and UserAvatar rows stay the same item only while they show the
                        // same user id. A different user causes a remove and insert, not a change.
                        oldItem is ProfileItem.Header && newItem is ProfileItem.Header -> oldItem.user.id == newItem.user.id
                        oldItem is ProfileItem.UserAvatar && newItem is ProfileItem.UserAvatar -> oldItem.user.id == newItem.user.id
                        oldItem is ProfileItem.EmptyItem && newItem is ProfileItem.EmptyItem -> true
                        // The list sections appear at most once per type, so any two rows of the
                        // same type count as the same item, and only their contents decide whether
                        // they rebind.
                        oldItem is ProfileItem.Items && newItem is ProfileItem.Items -> true
                        oldItem is ProfileItem.Packs && newItem is ProfileItem.Packs -> true
                        oldItem is ProfileItem.Challenges && newItem is ProfileItem.Challenges -> true
                        oldItem is ProfileItem.Followers && newItem is ProfileItem.Followers -> true
                        oldItem is ProfileItem.SuperpowerItems && newItem is ProfileItem.SuperpowerItems -> true
                        oldItem is ProfileItem.ScoreBoost && newItem is ProfileItem.ScoreBoost -> true
                        else -> false
                    }

            // Pairs of different types fall to false, though areItemsTheSame has already returned
            // false for them.
            override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem) = when {
                oldItem is ProfileItem.Header && newItem is ProfileItem.Header -> oldItem.user == newItem.user
                oldItem is ProfileItem.UserAvatar && newItem is ProfileItem.UserAvatar -> oldItem.user == newItem.user
                oldItem is ProfileItem.EmptyItem && newItem is ProfileItem.EmptyItem -> true
                // Compares the two lists as sets in both directions, so order and repeats are
                // ignored: [a, b] equals [b, a], and [a, a, b] equals [a, b]. itemCount and
                // isThisUser are not compared.
                oldItem is ProfileItem.Items && newItem is ProfileItem.Items ->
                    oldItem.NFTDtos.containsAll(newItem.NFTDtos)
                            && newItem.NFTDtos.containsAll(
                            oldItem.NFTDtos
                                                          )

                oldItem is ProfileItem.Packs && newItem is ProfileItem.Packs ->
                    oldItem.NFTDtos.containsAll(newItem.NFTDtos)
                            && newItem.NFTDtos.containsAll(
                            oldItem.NFTDtos
                                                          )

                // Needs both data-class equality of the overview and set equality of its
                // challenges list.
                oldItem is ProfileItem.Challenges && newItem is ProfileItem.Challenges ->
                    oldItem.challengesOverview == newItem.challengesOverview &&
                            oldItem.challengesOverview.challenges.containsAll(newItem.challengesOverview.challenges)
                            && newItem.challengesOverview.challenges.containsAll(oldItem.challengesOverview.challenges)

                oldItem is ProfileItem.Followers && newItem is ProfileItem.Followers ->
                    oldItem.userMinis.containsAll(newItem.userMinis)
                            && newItem.userMinis.containsAll(
                            oldItem.userMinis
                                                          )

                oldItem is ProfileItem.SuperpowerItems && newItem is ProfileItem.SuperpowerItems ->
                    oldItem.superpowerItems.containsAll(
                            newItem.superpowerItems
                                                       )
                            && newItem.superpowerItems.containsAll(
                            oldItem.superpowerItems
                                                                  )

                oldItem is ProfileItem.ScoreBoost && newItem is ProfileItem.ScoreBoost ->
                    oldItem.scoreBoostItems.containsAll(
                            newItem.scoreBoostItems
                                                       )
                            && newItem.scoreBoostItems.containsAll(
                            oldItem.scoreBoostItems
                                                                  )

                else -> false
            }

            // DiffUtil asks for a payload only for pairs it has judged the same item with changed
            // contents. A null result means RecyclerView rebinds the row in full through bind.
            override fun getChangePayload(oldItem: ProfileItem, newItem: ProfileItem) = when {
                // If follow state and counts are unchanged, or a social link or outfit changed,
                // the inner branch picks one payload, or null for a full rebind when more than one
                // of links, outfit and follow state or counts changed. Otherwise follow state or counts changed
                // with links and outfit the same, and FOLLOW is used.
                oldItem is ProfileItem.UserAvatar && newItem is ProfileItem.UserAvatar ->
                    when {
                        (oldItem.user.isFollow == newItem.user.isFollow
                                && oldItem.user.followers == newItem.user.followers &&
                                oldItem.user.following == newItem.user.following) ||

                                (oldItem.user.twitter != newItem.user.twitter
                                        || oldItem.user.instagram != newItem.user.instagram
                                        || oldItem.user.outfit != newItem.user.outfit) ->
                            when {
                                // Each Boolean flags one group of changes: links, outfit, follow
                                // state or counts. Example: twitter and outfit both changed gives
                                // a count of 2, so null and a full bind. Only instagram changed
                                // gives a count of 1 and falls to SOCIAL_CHANGE_PAYLOAD. When only
                                // fields outside these groups differ, such as score, the
                                // empty-string result matches none of the constants that
                                // AvatarViewHolder.bindWithPayloads checks.
                                listOf(
                                        oldItem.user.twitter != newItem.user.twitter || oldItem.user.instagram != newItem.user.instagram,
                                        oldItem.user.outfit != newItem.user.outfit,
                                        oldItem.user.isFollow != newItem.user.isFollow
                                                || oldItem.user.followers != newItem.user.followers
                                                || oldItem.user.following != newItem.user.following
                                ).count { it } > 1
                                -> null
                                (oldItem.user.twitter != newItem.user.twitter || oldItem.user.instagram != newItem.user.instagram)
                                        && oldItem.user.isFollow == newItem.user.isFollow
                                        && (oldItem.user.outfit == newItem.user.outfit || newItem.user.outfit == null)
                                -> SOCIAL_CHANGE_PAYLOAD
                                // With a count of at most 1 and the outfit changed, links and
                                // follow state are already unchanged, so this yields
                                // OUTFIT_CHANGE_PAYLOAD and only the avatar image reloads.
                                oldItem.user.outfit != newItem.user.outfit
                                        && oldItem.user.twitter == newItem.user.twitter && oldItem.user.instagram == newItem.user.instagram
                                        && oldItem.user.isFollow == newItem.user.isFollow
                                -> OUTFIT_CHANGE_PAYLOAD

                                oldItem.user.followers != newItem.user.followers
                                        || oldItem.user.following != newItem.user.following ->
                                    FOLLOW_CHANGE_PAYLOAD

                                // No visible change
                                else ->
                                    ""
                            }

                        else ->
                            FOLLOW_CHANGE_PAYLOAD
                    }

                // Every list-style section returns its own token no matter what changed inside it,
                // and its holder then rebinds that whole section's list and label.
                oldItem is ProfileItem.Followers && newItem is ProfileItem.Followers ->
                    FOLLOWER_CHANGE_PAYLOAD

                oldItem is ProfileItem.Challenges && newItem is ProfileItem.Challenges ->
                    CHALLENGES_CHANGE_PAYLOAD

                oldItem is ProfileItem.Items && newItem is ProfileItem.Items ->
                    USER_ITEMS_CHANGE_PAYLOAD

                oldItem is ProfileItem.Packs && newItem is ProfileItem.Packs ->
                    USER_PACKS_CHANGE_PAYLOAD

                oldItem is ProfileItem.SuperpowerItems && newItem is ProfileItem.SuperpowerItems ->
                    USER_SUPERPOWER_ITEMS_CHANGE_PAYLOAD

                oldItem is ProfileItem.ScoreBoost && newItem is ProfileItem.ScoreBoost ->
                    USER_SCORE_BOOST_ITEMS_CHANGE_PAYLOAD

                else -> null
            }
        }

        /**
         * Holders match these tokens by string equality, so only the exact text matters. Header
         * rows and any pair not listed above get null from getChangePayload and therefore a full
         * bind.
         */
        private const val SOCIAL_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.SOCIAL_CHANGE_PAYLOAD"
        private const val FOLLOW_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.FOLLOW_CHANGE_PAYLOAD"
        private const val OUTFIT_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.OUTFIT_CHANGE_PAYLOAD"
        private const val FOLLOWER_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.FOLLOWER_CHANGE_PAYLOAD"
        private const val CHALLENGES_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.CHALLENGES_CHANGE_PAYLOAD"
        private const val USER_ITEMS_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.USER_ITEMS_CHANGE_PAYLOAD"
        private const val USER_PACKS_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.USER_PACKS_CHANGE_PAYLOAD"
        private const val USER_SUPERPOWER_ITEMS_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.USER_SUPERPOWER_ITEMS_CHANGE_PAYLOAD"
        private const val USER_SCORE_BOOST_ITEMS_CHANGE_PAYLOAD =
                "com.rensafen.tfc.components.home.profile.userprofile.USER_SCORE_BOOST_ITEMS_CHANGE_PAYLOAD"
    }

    /**
     * Nested rather than inner, so it reaches the adapter only through the adapter parameter, and
     * reads adapter.mediaSession afresh on each click.
     */
    class AvatarViewHolder(
            val binding: ItemListUserProfileAvatarBinding,
            val adapter: BaseRecyclerViewAdapter<ProfileItem, BaseViewHolder<ProfileItem>>,
            val gltfHelper: SceneLoader,
            private val networkImageLoader: ImageLoader,
            val coroutineScope: CoroutineScope,
            val coroutineContext: CoroutineContext
    ) : BaseViewHolder<ProfileItem>(
            binding.root
                                   ) {

        companion object {
            /**
             * Matches the value getItemViewType returns for ProfileItem.UserAvatar.
             */
            const val VIEW_TYPE = 2
        }

        /**
         * Listeners are reassigned on every bind. For the profile owner, the follow button is
         * hidden and the edit, settings and AR buttons are shown; for other users, only the follow
         * button gets a listener.
         */
        override fun bind(item: ProfileItem) {
            with(binding) {
                if (item is ProfileItem.UserAvatar) {
                    buttonView3d.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                    if (item.isThisUser) {
                            buttonFollow.isVisible = false
                            buttonEditAvatar.apply {
                                isVisible = true
                                setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                            }
                        buttonSettings.apply {
                            isVisible = true
                            setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                        }
                        buttonViewAr.apply {
                            isVisible = true
                            setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                        }
                        buttonView3d.apply {
                            // Builds a new shape from the current one with both right corners set
                            // to 0. Repeating it on each bind leaves them at 0.
                            shapeAppearanceModel = shapeAppearanceModel
                                    .toBuilder()
                                    .setTopRightCornerSize(0f)
                                    .setBottomRightCornerSize(0f)
                                    .build()
                        }
                    } else {
                        buttonFollow.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                    }
                    imageViewTwitter.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                    imageViewInstagram.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                    cellFollowers.root.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }
                    cellFollowing.root.setOnClickListener { adapter.mediaSession?.i1(adapter, this@AvatarViewHolder, it, bindingAdapterPosition) }

                    // A scene left from the holder's previous use is torn down first, so the
                    // static image that bindAvatar loads is not hidden behind it.
                    if (binding.frame.childCount > 0)
                        stopAvatarAnimation()

                    bindAvatar(item)
                    bindFollowStats(item)
                    bindSocialLinks(item)
                }
            }
        }

        /**
         * Does not call super. Each token redraws only its own part of the card, and an outfit
         * change also tears down any live scene before reloading the screenshot.
         */
        override fun bindWithPayloads(item: ProfileItem, payloads: List<Any>) {
            payloads.forEach { payload ->
                if (payload == FOLLOW_CHANGE_PAYLOAD)
                    bindFollowStats(item)
                if (payload == SOCIAL_CHANGE_PAYLOAD)
                    bindSocialLinks(item)
                if (payload == OUTFIT_CHANGE_PAYLOAD) {
                    if (binding.frame.childCount > 0)
                        stopAvatarAnimation()
                    bindAvatar(item)
                }
            }
        }

        /**
         * The follow button label is set only for other users, because bind hides that button for
         * the owner. Counts are shown with toString, unformatted, unlike the header's
         * NumberFormatter values.
         */
        fun bindFollowStats(item: ProfileItem) {
            if (item is ProfileItem.UserAvatar) {
                with(binding) {
                    if (!item.isThisUser) {
                        if (item.user.isFollow)
                            setTextRes(buttonFollow, R.string.action_unfollow)
                        else
                            setTextRes(buttonFollow, R.string.action_follow)
                    }
                    with(cellFollowers) {
                        setTextRes(textFollowTitle, R.string.text_followers)
                        valueText.text = item.user.followers.toString()
                    }
                    with(cellFollowing) {
                        setTextRes(textFollowTitle, R.string.text_following)
                        valueText.text = item.user.following.toString()
                    }
                }
            }
        }

        fun bindAvatar(item: ProfileItem) {
            if (item is ProfileItem.UserAvatar) {
                with(binding) {
                    // The URL is null when the user has no outfit; the null is passed to loadImage
                    // as is, along with the null third argument.
                    networkImageLoader.loadImage(
                            imageAvatar,
                            item.user.outfit?.let { it.firstScreenshotUrl() },
                            null
                                                )
                }
            }
        }

        fun bindSocialLinks(item: ProfileItem) {
            if (item is ProfileItem.UserAvatar) {
                with(binding) {
                    // An empty or null link shows the disabled icon. For other users the icon is
                    // also made invisible, which keeps its layout space. Setting isVisible = true
                    // on the filled branch undoes an earlier hide on a reused holder.
                    if (item.user.twitter.isNullOrEmpty()) {
                        imageViewTwitter.setImageResource(R.drawable.ic_twitter_disabled)
                        if (!item.isThisUser)
                            imageViewTwitter.isInvisible = true
                    } else {
                        imageViewTwitter.setImageResource(R.drawable.ic_twitter_dark_bg)
                        imageViewTwitter.isVisible = true
                    }
                    if (item.user.instagram.isNullOrEmpty()) {
                        imageViewInstagram.setImageResource(R.drawable.ic_instagram_disabled)
                        if (!item.isThisUser)
                            imageViewInstagram.isInvisible = true
                    } else {
                        imageViewInstagram.setImageResource(R.drawable.ic_instagram_dark_bg)
                        imageViewInstagram.isVisible = true
                    }
                }
            }
        }

        /**
         * choreographer and sceneRenderer are null whenever no scene is running;
         * stopAvatarAnimation sets both back to null.
         */
        var choreographer: Choreographer? = null
        var sceneRenderer: ArSceneRenderer? = null
        /**
         * Sixteen floats, the size of a 4x4 matrix.
         */
        val transformMatrix = FloatArray(16)

        var avatarJob: Job? = null

        var avatarRotation: Float? = null
        var rotationSpeed = 50f
        /**
         * Spans a single turn, 0 to 360; stopAvatarAnimation removes its listeners and cancels it.
         */
        val rotationAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f * 1)

        val frameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // The callback re-posts itself before rendering, with a 16 ms delay, so the loop
                // keeps going until it is removed. Once choreographer is null, the safe call skips
                // the re-post and the loop ends after this frame.
                choreographer?.postFrameCallbackDelayed(this, 16)
                sceneRenderer?.render(frameTimeNanos, false)
            }
        }

        fun stopAvatarAnimation() {
            // The frame callback is removed first so that no render call reaches the renderer
            // after destroy below. The animator and job are then stopped before the renderer and
            // views are released.
            choreographer?.removeFrameCallback(frameCallback)
            rotationAnimator.removeAllUpdateListeners()
            rotationAnimator.cancel()
            avatarJob?.cancel()
            sceneRenderer?.destroy()
            // Only the first SurfaceView in the frame has its touch listener cleared, before
            // removeAllViews empties the frame. An empty frame is what stopHolderAnimation and
            // bind test to decide whether a scene is live.
            binding.frame.children.filterIsInstance<SurfaceView>().firstOrNull()
                ?.setOnTouchListener(null)
            binding.frame.removeAllViews()
            sceneRenderer = null
            choreographer = null

            // Restores the static avatar, shadow, 3D button and stage background that a running
            // scene replaces.
            binding.buttonView3d.isVisible = true
            binding.imageAvatar.isVisible = true
            binding.imgShadow.isVisible = true
            binding.imageBackground.setImageResource(R.drawable.img_stage)
        }

    }

}
