/*
 * Shows leaderboard users in a RecyclerView, with each LeaderboardUiItem becoming one row of the
 * shared rank cell layout. DIFF_CALLBACK matches rows by user id, and for user rows it sends a
 * payload so the holder rebinds in place. getItemViewType and onCreateViewHolder pick a holder for
 * each variant, and each holder sets its click listeners once, when it is created. bindUser fills
 * a row from the user and reads cache for the follow button.
 */
package app.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.ImageLoader
import app.platform.KeyValueStore
import app.ui.appendVerifiedIcon
import app.ui.setFormattedText
import app.ui.setTextRes
import app.format.NumberFormatter
import android.graphics.Color
import android.view.ViewGroup
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.CellLeaderboardUserRankBinding
import leaderboard.LeaderboardUser

class LeaderboardUserAdapter(
    val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<LeaderboardUiItem, LeaderboardUserAdapter.BaseUserViewHolder>(DIFF_CALLBACK) {

    /**
     * Must be assigned before a row is bound with a period and a non-null follow flag, because
     * bindUser reads the token then; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var cache: KeyValueStore

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LeaderboardUiItem>() {

            // Rows of the same variant match by user id, so a user whose rank or value changed
            // keeps its row; mixed variants match only if they are the same instance.
            override fun areItemsTheSame(
                oldItem: LeaderboardUiItem,
                newItem: LeaderboardUiItem
            ): Boolean =
                if (oldItem is LeaderboardUiItem.TopTenUiItem && newItem is LeaderboardUiItem.TopTenUiItem) {
                    oldItem.user.id == newItem.user.id
                } else if (oldItem is LeaderboardUiItem.UserUiItem && newItem is LeaderboardUiItem.UserUiItem) {
                    oldItem.user.id == newItem.user.id
                } else {
                    oldItem === newItem
                }

            // Only user is compared, so two user rows that differ just in type or period count as
            // unchanged.
            override fun areContentsTheSame(
                oldItem: LeaderboardUiItem,
                newItem: LeaderboardUiItem
            ): Boolean =
                if (oldItem is LeaderboardUiItem.TopTenUiItem && newItem is LeaderboardUiItem.TopTenUiItem) {
                    oldItem.user == newItem.user
                } else if (oldItem is LeaderboardUiItem.UserUiItem && newItem is LeaderboardUiItem.UserUiItem) {
                    oldItem.user == newItem.user
                } else {
                    oldItem == newItem
                }

            // User rows get a fixed string that UserViewHolder.bindWithPayloads recognises;
            // top-ten rows get null and are rebound in full.
            override fun getChangePayload(
                oldItem: LeaderboardUiItem,
                newItem: LeaderboardUiItem
            ): Any? =
                if (oldItem is LeaderboardUiItem.UserUiItem && newItem is LeaderboardUiItem.UserUiItem) {
                    "com.rensafen.tfc.components.home.leaderboard.LeaderboardUserAdapter.USER_UPDATE_PAYLOAD"
                } else {
                    null
                }
        }
    }

    /**
     * onCreateViewHolder relies on these two values.
     */
    override fun getItemViewType(position: Int) =
        if (getItem(position) is LeaderboardUiItem.TopTenUiItem) 1 else 2

    /**
     * Any viewType other than 1 gets a UserViewHolder; both inflate the same layout unattached,
     * since RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserViewHolder =
        if (viewType == 1) {
            TopTenViewHolder(CellLeaderboardUserRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            UserViewHolder(CellLeaderboardUserRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    abstract inner class BaseUserViewHolder(
        layout: ConstraintLayout
    ) :
        BaseViewHolder<LeaderboardUiItem>(layout) {
        init {
            // The position is read when the click happens, so a row that moved after binding
            // reports its current position (the listener's h1).
            layout.setOnClickListener(app.challenge.requirements.ItemViewClickListener(this@LeaderboardUserAdapter, 2, this))
        }
    }

    inner class TopTenViewHolder(binding: CellLeaderboardUserRankBinding) :
        BaseUserViewHolder(binding.root) {
        override fun bind(item: LeaderboardUiItem) {
            if (item is LeaderboardUiItem.TopTenUiItem) {
                throw NotImplementedError()
            }
        }
    }

    inner class UserViewHolder(private val binding: CellLeaderboardUserRankBinding) :
        BaseUserViewHolder(binding.root) {

        init {
            // The follow button reports its position through the listener's i1, the row click
            // through h1.
            binding.buttonFollow.setOnClickListener(app.challenges.discovery.AdapterClickHandler(this, this@LeaderboardUserAdapter, 4))
        }

        override fun bind(item: LeaderboardUiItem) {
            if (item is LeaderboardUiItem.UserUiItem) {
                bindUser(binding, item.user, item.type, item.period)
            }
        }

        /**
         * Each matching entry triggers a full bindUser; DiffUtil may merge several updates, so the
         * same payload can appear more than once and rebind the row again.
         */
        override fun bindWithPayloads(item: LeaderboardUiItem, payloads: List<Any>) {
            super.bindWithPayloads(item, payloads)
            payloads.forEach { payload ->
                if (payload == "com.rensafen.tfc.components.home.leaderboard.LeaderboardUserAdapter.USER_UPDATE_PAYLOAD" && item is LeaderboardUiItem.UserUiItem) {
                    bindUser(binding, item.user, item.type, item.period)
                }
            }
        }
    }

    /**
     * Callers in this adapter pass UserUiItem.period, which is non-null; a null period leaves the
     * follow button's visibility as it was on a recycled row.
     */
    fun bindUser(binding: CellLeaderboardUserRankBinding, user: LeaderboardUser, type: Int, period: Int?) {
        binding.root.tag = user.id
        binding.textRank.text = user.rank.toString()
        binding.textUsername.text = user.username
        // The icon is appended after the name is set, so that assignment can't wipe it; a null
        // verified counts as not verified.
        if (user.verified == true) {
            appendVerifiedIcon(binding.textUsername)
        }

        networkImageLoader.loadImage(
            binding.imageUserAvatar, user.outfit?.url, null
        )
        // Color.parseColor throws IllegalArgumentException on a string it can't parse; a null
        // hexCode keeps the row's previous background.
        user.hexCode?.let { hexCode ->
            binding.imageUserAvatar.setBackgroundColor(Color.parseColor(hexCode))
        }

        val formattedValue = NumberFormatter.formatNumber(user.value)
        // 0 uses the score label, 1 XP and 2 coins; any other type leaves the text as it was.
        when (type) {
            0 -> setFormattedText(
                binding.textUserValue, R.string.text_placeholder_leaderboard_score, formattedValue
            )
            1 -> setFormattedText(
                binding.textUserValue, R.string.text_placeholder_xp, formattedValue
            )
            2 -> setFormattedText(
                binding.textUserValue, R.string.text_placeholder_coins, formattedValue
            )
        }

        if (period != null) {
            // The token is read only once follow is known to be non-null; the button is hidden
            // when the id, as a string, equals it.
            if (user.follow != null && user.id.toString() != cache.getToken()) {
                binding.buttonFollow.run {
                    visibility = View.VISIBLE
                    val textColor: ColorStateList?
                    if (user.follow == true) {
                        setTextRes(this, R.string.text_following)
                        setTextColor(ContextCompat.getColor(context, R.color.ggs_0))
                        textColor = ContextCompat.getColorStateList(context, R.color.selectable_btn_text_color_main_dark)
                    } else {
                        setTextRes(this, R.string.action_follow)
                        setTextColor(ContextCompat.getColor(context, R.color.ggs_100))
                        textColor = ContextCompat.getColorStateList(context, R.color.selectable_btn_text_color_main)
                    }
                    backgroundTintList = textColor
                }
            } else {
                binding.buttonFollow.visibility = View.GONE
            }
        }

        // Negative values and periods 2 and 3 show the bare number without the score label.
        when {
            // && binds tighter than ||. For example, 1500 with period 1 or null gets the score
            // label, while 1500 with period 3, or -5 with any period, shows only the number.
            user.value >= 0 && (period == null || period != 2 && period != 3) -> setFormattedText(
                binding.textUserValue, R.string.text_placeholder_leaderboard_score, NumberFormatter.formatNumber(user.value)
            )
            else -> binding.textUserValue.text = NumberFormatter.formatNumber(user.value)
        }
    }

}
