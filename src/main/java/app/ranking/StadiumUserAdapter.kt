/*
 * Feeds a RecyclerView that shows one user's stadium profile as a list of typed cards: summary,
 * team stats, formation, trivia stats, trivia questions and activated superpowers. getItemViewType
 * maps each sealed StadiumUserItem subclass to a view-type constant. onCreateViewHolder then
 * builds the matching binding, either by looking up child views one by one or by an inflate call.
 * Each holder's bind checks the item's subclass again and fills its views. DIFF_CALLBACK decides
 * which rows are kept and which are redrawn when a new list is submitted, and the constructor's
 * loader, formatter and logger are passed on to a nested adapter for superpowers.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.*
import app.error.BaseRecyclerViewAdapter
import app.error.ListDividerDecoration
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.platform.Logger
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.model.item.Superpower
import app.trivia4.ActivityQuestion
import app.trivia4.TriviaActivity
import app.ranking.StadiumUserAdapter.StadiumUserItem.*
import app.ui.appendVerifiedIcon
import app.ui.setFormattedText
import app.ui.setTextColorRes
import app.ui.setTextRes
import app.ui.stats.WinnerStatsBinding
import app.superpowers.SuperpowersBinding
import app.widget.FormationBinding
import androidx.viewbinding.ViewBindings.findChildViewById
import android.support.v4.media.d_2
import app.util.dimensionPixelSize
import androidx.compose.ui.platform.v_2
import app.ui.makeTextWhite
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.FormationView
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import app.players.countPlayers
import app.playerprofile.toPlayerXsItem
import app.format.NumberFormatter
import app.outfit.imageUrl
import app.limits.PositionLimits
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.layout.QuestionLabelBinding
import app.challenge.requirements.RowClickListener

/**
 * networkImageLoader draws the avatar in the summary card. The date formatter and logger are only
 * passed on to the nested superpower adapter that each SuperpowersViewHolder creates.
 */
class StadiumUserAdapter(
    private val networkImageLoader: ImageLoader,
    private val extendedDateFormatter: DateFormatter,
    private val logger: Logger
) : BaseRecyclerViewAdapter<StadiumUserAdapter.StadiumUserItem, StadiumUserAdapter.BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * The view-type values must stay distinct, because onCreateViewHolder picks a layout by
     * comparing against them.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_USER_SUMMARY = 2
        private const val VIEW_TYPE_USER_TEAM_STATS = 3
        private const val VIEW_TYPE_USER_FORMATION = 4
        private const val VIEW_TYPE_TRIVIA_STATS = 5
        private const val VIEW_TYPE_TRIVIA_QUESTION = 6
        private const val VIEW_TYPE_SUPERPOWERS = 7

        /**
         * DiffUtil calls areItemsTheSame first and calls areContentsTheSame only for pairs it has
         * already matched, so the rules below decide both row identity and when a matched row is
         * rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StadiumUserItem>() {
            // Summary and formation rows compare only userChallenge, by its equals. Team stats
            // compares the whole data class, which also comes down to userChallenge. Pairs of
            // different subclasses fall to false.
            override fun areContentsTheSame(oldItem: StadiumUserItem, newItem: StadiumUserItem): Boolean {
                return when {
                    oldItem is UserSummary && newItem is UserSummary ->
                        (oldItem.userChallenge == newItem.userChallenge)
                    oldItem is UserTeamStats && newItem is UserTeamStats ->
                        (oldItem == newItem)
                    oldItem is UserFormation && newItem is UserFormation ->
                        (oldItem.userChallenge == newItem.userChallenge)
                    oldItem is UserTriviaStats && newItem is UserTriviaStats ->
                        (oldItem.triviaActivity == newItem.triviaActivity)
                    oldItem is UserTriviaQuestion && newItem is UserTriviaQuestion ->
                        (oldItem.activityQuestion == newItem.activityQuestion)
                    // Checking containment both ways ignores order and repeats. For example, [A,
                    // B] against [B, A] counts as the same, and so does [A, A, B] against [A, B].
                    oldItem is ActivatedSuperpowers && newItem is ActivatedSuperpowers ->
                        (oldItem.superpowers.containsAll(newItem.superpowers) && newItem.superpowers.containsAll(oldItem.superpowers))
                    else -> false
                }
            }

            // Summary, formation and question rows are matched by id, so a row whose content
            // changed is rebound in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: StadiumUserItem, newItem: StadiumUserItem): Boolean {
                return when {
                    oldItem is UserSummary && newItem is UserSummary ->
                        (oldItem.userChallenge.id == newItem.userChallenge.id)
                    // Any two UserTeamStats count as the same row whatever they hold. The same
                    // applies to trivia stats and superpowers below, so each of these kinds is
                    // handled as a single slot in the list.
                    oldItem is UserTeamStats && newItem is UserTeamStats ->
                        true
                    oldItem is UserFormation && newItem is UserFormation ->
                        (oldItem.userChallenge.id == newItem.userChallenge.id)
                    oldItem is UserTriviaStats && newItem is UserTriviaStats ->
                        true
                    oldItem is UserTriviaQuestion && newItem is UserTriviaQuestion ->
                        (oldItem.activityQuestion.id == newItem.activityQuestion.id)
                    oldItem is ActivatedSuperpowers && newItem is ActivatedSuperpowers ->
                        true
                    else -> oldItem == newItem
                }
            }
        }
    }

    /**
     * The when is exhaustive over the sealed StadiumUserItem. Adding a subclass without a branch
     * here stops compilation instead of failing at run time.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UserSummary -> VIEW_TYPE_USER_SUMMARY
            is UserTeamStats -> VIEW_TYPE_USER_TEAM_STATS
            is UserFormation -> VIEW_TYPE_USER_FORMATION
            is UserTriviaStats -> VIEW_TYPE_TRIVIA_STATS
            is UserTriviaQuestion -> VIEW_TYPE_TRIVIA_QUESTION
            is ActivatedSuperpowers -> VIEW_TYPE_SUPERPOWERS
        }
    }

    /**
     * Each branch must return a holder whose bind accepts the item type that getItemViewType
     * paired with viewType. Otherwise bind falls into its empty else branch and the row stays
     * blank.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // Every lookup below ends in missingView, so a layout lacking any expected child
                // fails here, when the holder is created, rather than later during bind.
                val view = d_2.b(parent, R.layout.item_list_stadium_user_header, parent, false)
                val imageInstagram = findChildViewById(view, R.id.image_instagram) as ImageView?
                    ?: missingView(view, R.id.image_instagram)
                val imageTwitter = findChildViewById(view, R.id.image_twitter) as ImageView?
                    ?: missingView(view, R.id.image_twitter)
                val imgLed = findChildViewById(view, R.id.img_led) as RoundedImageView?
                    ?: missingView(view, R.id.img_led)
                // the last argument selects the layout variant of the shared binding class
                HeaderViewHolder(FollowersListBinding(view as ConstraintLayout, imageInstagram, imageTwitter, imgLed, 2))
            }

            // The summary card nests a winner-stats block whose coins, win-rate and XP cells are
            // each looked up inside their own parent, not inside the root view.
            VIEW_TYPE_USER_SUMMARY -> {
                val view = d_2.b(parent, R.layout.item_list_stadium_user_profile_avatar, parent, false)
                val buttonViewProfile = findChildViewById(view, R.id.button_view_profile) as MaterialButton?
                    ?: missingView(view, R.id.button_view_profile)
                val cellBalance = StatCellBinding.bind(
                    findChildViewById(view, R.id.cell_balance) ?: missingView(view, R.id.cell_balance))
                val cellLevel = StatCellBinding.bind(
                    findChildViewById(view, R.id.cell_level) ?: missingView(view, R.id.cell_level))
                val cellScore = StatCellBinding.bind(
                    findChildViewById(view, R.id.cell_score) ?: missingView(view, R.id.cell_score))

                // The three cells below are searched from winnerStatsView, so ids shared with
                // other layouts only have to be unique within this block.
                val winnerStatsView = findChildViewById<View>(view, R.id.cell_winner_stats)
                    ?: missingView(view, R.id.cell_winner_stats)
                val coinsView = findChildViewById<View>(winnerStatsView, R.id.cell_coins)
                    ?: missingView(winnerStatsView, R.id.cell_coins)
                val textCoins = findChildViewById(coinsView, R.id.text_coins) as TextView?
                    ?: missingView(coinsView, R.id.text_coins)
                val textCoinsValue = findChildViewById(coinsView, R.id.text_coins_value) as TextView?
                    ?: missingView(coinsView, R.id.text_coins_value)
                val cellCoins = ValueCellBinding(coinsView as ConstraintLayout, textCoins, textCoinsValue, 1)
                val winrateView = findChildViewById<View>(winnerStatsView, R.id.cell_winrate)
                    ?: missingView(winnerStatsView, R.id.cell_winrate)
                val textTrivia = findChildViewById(winrateView, R.id.text_trivia) as TextView?
                    ?: missingView(winrateView, R.id.text_trivia)
                val textTriviaValue = findChildViewById(winrateView, R.id.text_trivia_value) as TextView?
                    ?: missingView(winrateView, R.id.text_trivia_value)
                val cellWinrate = RateCellBinding(winrateView as ConstraintLayout, textTrivia, textTriviaValue, 1)
                val xpView = findChildViewById<View>(winnerStatsView, R.id.cell_xp)
                    ?: missingView(winnerStatsView, R.id.cell_xp)
                // The result is discarded, but the lookup still throws through missingView if the
                // view is absent. This makes the view a required part of the layout.
                findChildViewById(xpView, R.id.text_total_xp) as TextView?
                    ?: missingView(xpView, R.id.text_total_xp)
                val textXpValue = findChildViewById(xpView, R.id.text_xp_value) as TextView?
                    ?: missingView(xpView, R.id.text_xp_value)
                val cellXp = XpCellBinding(textXpValue)
                val textWinnerScore = findChildViewById(winnerStatsView, R.id.text_winner_score) as TextView?
                    ?: missingView(winnerStatsView, R.id.text_winner_score)
                val cellWinnerStats = WinnerStatsBinding(
                    winnerStatsView as ConstraintLayout, cellCoins, cellWinrate, cellXp, textWinnerScore)

                // The same applies to both winner icons: neither is kept, yet each must exist or
                // creation throws.
                findChildViewById(view, R.id.image_icon_winner_club) as ImageView?
                    ?: missingView(view, R.id.image_icon_winner_club)
                findChildViewById(view, R.id.image_icon_winner_country) as ImageView?
                    ?: missingView(view, R.id.image_icon_winner_country)
                val imageView = findChildViewById<View>(view, R.id.image_view) as ImageView?
                    ?: missingView(view, R.id.image_view)
                val imageViewAvatar = findChildViewById(view, R.id.image_view_avatar) as ImageView?
                    ?: missingView(view, R.id.image_view_avatar)
                val textWinnerName = findChildViewById(view, R.id.text_winner_name) as TextView?
                    ?: missingView(view, R.id.text_winner_name)
                // The root of the inflated layout must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                UserSummaryViewHolder(ProfileAvatarBinding(view as ConstraintLayout, buttonViewProfile,
                    cellBalance, cellLevel, cellScore, cellWinnerStats, imageView, imageViewAvatar, textWinnerName))
            }

            // The team-stats card pairs a label cell with a stats block of four cells: players,
            // coins, score and XP. Each is built from its own child view.
            VIEW_TYPE_USER_TEAM_STATS -> {
                val view = d_2.b(parent, R.layout.item_list_stadium_user_team_stats, parent, false)
                val cellLabel = LabelCellBinding.bind(
                    findChildViewById(view, R.id.cell_label) ?: missingView(view, R.id.cell_label))
                val statsView = findChildViewById<View>(view, R.id.cell_stadium_user_team_stats)
                    ?: missingView(view, R.id.cell_stadium_user_team_stats)

                val playersView = findChildViewById<View>(statsView, R.id.cell_user_players)
                    ?: missingView(statsView, R.id.cell_user_players)
                val textPlayers = findChildViewById(playersView, R.id.text_players) as TextView?
                    ?: missingView(playersView, R.id.text_players)
                val textPlayersMaxValue = findChildViewById(playersView, R.id.text_players_max_value) as TextView?
                    ?: missingView(playersView, R.id.text_players_max_value)
                val textPlayersValue = findChildViewById(playersView, R.id.text_players_value) as TextView?
                    ?: missingView(playersView, R.id.text_players_value)
                val cellUserPlayers = PlayersCellBinding(
                    playersView as ConstraintLayout, textPlayers, textPlayersMaxValue, textPlayersValue)

                val teamCoinsView = findChildViewById<View>(statsView, R.id.cell_user_team_coins)
                    ?: missingView(statsView, R.id.cell_user_team_coins)
                val textTeamCoins = findChildViewById(teamCoinsView, R.id.text_team_coins) as TextView?
                    ?: missingView(teamCoinsView, R.id.text_team_coins)
                val textTeamCoinsValue = findChildViewById(teamCoinsView, R.id.text_team_coins_value) as TextView?
                    ?: missingView(teamCoinsView, R.id.text_team_coins_value)
                val cellUserTeamCoins = TeamCoinsCellBinding(
                    teamCoinsView as ConstraintLayout, textTeamCoins, textTeamCoinsValue)

                val teamScoreView = findChildViewById<View>(statsView, R.id.cell_user_team_score)
                    ?: missingView(statsView, R.id.cell_user_team_score)
                val textTeamScore = findChildViewById(teamScoreView, R.id.text_team_score) as TextView?
                    ?: missingView(teamScoreView, R.id.text_team_score)
                val textTeamScoreValue = findChildViewById(teamScoreView, R.id.text_team_score_value) as TextView?
                    ?: missingView(teamScoreView, R.id.text_team_score_value)
                val cellUserTeamScore = TeamScoreCellBinding(
                    teamScoreView as ConstraintLayout, textTeamScore, textTeamScoreValue)

                val teamXpView = findChildViewById<View>(statsView, R.id.cell_user_team_xp)
                    ?: missingView(statsView, R.id.cell_user_team_xp)
                // As in the summary card, the XP title view is checked for presence but not kept.
                // Only the value text is passed into TeamXpCellBinding.
                findChildViewById(teamXpView, R.id.text_team_xp) as TextView?
                    ?: missingView(teamXpView, R.id.text_team_xp)
                val textTeamXpValue = findChildViewById(teamXpView, R.id.text_team_xp_value) as TextView?
                    ?: missingView(teamXpView, R.id.text_team_xp_value)
                val cellUserTeamXp = TeamXpCellBinding(teamXpView as ConstraintLayout, textTeamXpValue)

                val stats = TeamStatsBinding(statsView as ConstraintLayout,
                    cellUserPlayers, cellUserTeamCoins, cellUserTeamScore, cellUserTeamXp)
                TeamStatsViewHolder(ItemAddCellBinding(view as ConstraintLayout, cellLabel, stats))
            }

            // The formation and trivia-stats cards use generated inflate calls, so their children
            // are not checked one by one here.
            VIEW_TYPE_USER_FORMATION ->
                FormationViewHolder(FormationBinding.inflate(LayoutInflater.from(parent.context), parent))

            VIEW_TYPE_TRIVIA_STATS -> TriviaStatsViewHolder(CoinBalanceBinding.inflate(
                LayoutInflater.from(parent.context), parent))

            // The superpower card holds a label and an inner RecyclerView, which
            // SuperpowersViewHolder sets up as a horizontal list.
            VIEW_TYPE_SUPERPOWERS -> {
                val view = d_2.b(parent,
                    R.layout.item_list_stadium_user_profile_activated_superpower, parent, false)
                val cellLabel = LabelCellBinding.bind(
                    findChildViewById(view, R.id.cell_label) ?: missingView(view, R.id.cell_label))
                val recyclerView = findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
                    ?: missingView(view, R.id.recycler_view)
                // the first argument selects the layout variant of the shared binding class
                SuperpowersViewHolder(SuperpowersBinding(6, recyclerView, view as ConstraintLayout, cellLabel))
            }

            else -> TriviaQuestionViewHolder(
                StadiumQuestionBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))
        }
    }

    /**
     * The return type is Nothing, so the call can stand on the right of an elvis and the
     * surrounding expression stays non-null. The message names the missing id through its resource
     * name.
     */
    private fun missingView(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * bind does nothing, so a header row shows only its layout's static content.
     */
    inner class HeaderViewHolder(binding: FollowersListBinding)
        : BaseViewHolder(binding.root as ViewGroup) {
        override fun bind(item: StadiumUserItem) {
        }
    }

    /**
     * The click listener is attached once when the holder is created, not on every bind, so
     * recycling the holder does not stack listeners.
     */
    inner class UserSummaryViewHolder(private val binding: ProfileAvatarBinding) :
        BaseViewHolder(binding.root) {

        init {
            // the last argument selects the action of the shared click listener
            binding.buttonViewProfile.setOnClickListener(RowClickListener(this, this@StadiumUserAdapter, 4))
        }

        /**
         * Only a UserSummary item fills the card. Any other item leaves the previous content in
         * place.
         */
        override fun bind(item: StadiumUserItem) {
            when (item) {
                is UserSummary -> {
                    val userChallenge = item.userChallenge
                    val player = userChallenge.user

                    // Null when the user or the outfit is null. In that case loadImage is still
                    // called with a null url, for the avatar view.
                    val urlOutfit =
                        userChallenge.user?.outfit?.let { outfit ->
                            outfit.imageUrl(334, "body")
                        }
                    // Both images are made visible on every bind, so a recycled holder shows them
                    // whatever state it was left in.
                    binding.imageViewAvatar.visibility = View.VISIBLE
                    binding.imageView.visibility = View.VISIBLE
                    networkImageLoader.loadImage(binding.imageViewAvatar, urlOutfit, null)

                    // The name is only written when a user is present. With a null user the text
                    // keeps its earlier value, and the verified icon is appended after the nick
                    // only when isVerified is exactly true.
                    player?.let {
                        binding.textWinnerName.text = it.nick
                        if (player.isVerified == true) {
                            appendVerifiedIcon(binding.textWinnerName)
                        }
                    }

                    with(binding.cellScore) {
                        second.setImageResource(R.drawable.ic_tfc_logo_small_white)
                        // With a null user the text is set to null, so the score cell shows empty
                        // rather than a stale number.
                        third.text = userChallenge.user?.let { NumberFormatter.formatNumber(it.score) }
                        fourth.text = fourth.context.getString(R.string.text_score)
                    }

                    with(binding.cellBalance) {
                        third.text = userChallenge.user?.let { NumberFormatter.formatNumber(it.networth) }
                        fourth.text = fourth.context.getString(R.string.text_networth)
                    }

                    with(binding.cellLevel) {
                        // Keeps the part after the last dot. For example, "league.gold" becomes
                        // "gold" and "gold" stays "gold". A null user or category shows "-".
                        fourth.text = userChallenge.user?.levelCategory?.split(".")?.lastOrNull() ?: "-"
                        userChallenge.user?.let { user ->
                            when (user.levelDots) {
                                1 -> second.setImageResource(R.drawable.ic_level_1_inversed)
                                2 -> second.setImageResource(R.drawable.ic_level_2_inversed)
                                3 -> second.setImageResource(R.drawable.ic_level_3_inversed)
                                4 -> second.setImageResource(R.drawable.ic_level_4_inversed)
                                5 -> second.setImageResource(R.drawable.ic_level_5_inversed)
                                6 -> second.setImageResource(R.drawable.ic_level_6_inversed)
                                7 -> second.setImageResource(R.drawable.ic_level_7_inversed)
                                8 -> second.setImageResource(R.drawable.ic_level_8_inversed)
                                9 -> second.setImageResource(R.drawable.ic_level_9_inversed)
                            }
                        }
                        third.text = userChallenge.user?.levelName
                    }

                    with(binding.cellWinnerStats) {
                        textWinnerScore.text = NumberFormatter.formatDecimal(userChallenge.totalScore)
                        // XP and coins are shown as sums of two fields. For example, triviaXp 40
                        // plus xp 60 shows "100".
                        cellXp.title.text = (userChallenge.triviaXp + userChallenge.xp).toString()
                        cellCoins.secondText.text = (userChallenge.rankCoins + userChallenge.coins).toString()
                        // With a null triviaScore the placeholder receives null as its argument,
                        // so what appears depends on how the string resource formats a null.
                        cellWinrate.secondText.text = cellWinrate.secondText.context.getString(R.string.stadium_placeholder_percentage,
                            userChallenge.triviaScore?.let { NumberFormatter.formatPercentage(it) })
                    }
                }
                else -> {}
            }
        }
    }

    inner class TeamStatsViewHolder(private val binding: ItemAddCellBinding) :
        BaseViewHolder(binding.root as ViewGroup) {

        /**
         * Only a UserTeamStats item fills the card. Other items are ignored.
         */
        override fun bind(item: StadiumUserItem) {
            when (item) {
                is UserTeamStats -> {
                    val userChallenge = item.userChallenge

                    setTextRes(binding.cellLabel.textLabel, R.string.text_team_stats)
                    with(binding.stats) {
                        // The label reads as team score when totalScore equals score, and as total
                        // score when they differ, for example when totalScore 120 differs from
                        // score 100.
                        setTextRes(fourth.firstText, 
                                if (userChallenge.totalScore == userChallenge.score)
                                    R.string.text_team_score
                                else
                                    R.string.text_total_score
                            )
                        fourth.secondText.text = NumberFormatter.formatDecimal(userChallenge.totalScore)
                        fifth.value.text = userChallenge.xp.toString()
                        third.secondText.text = userChallenge.coins.toString()
                        // The footer shows the player count that countPlayers derives from the
                        // whole challenge.
                        second.footer.text = countPlayers(userChallenge).toString()
                        // The maximum squad size is looked up by formation type. If the formation
                        // is null or its type is not in maxSizes, the fallback is 0, so the text
                        // is formatted with "0".
                        setFormattedText(second.content, R.string.placeholder_data_with_max_size, (PositionLimits.maxSizes[userChallenge.formation?.type] ?: 0).toString())
                    }
                }
                else -> {}
            }
        }
    }

    inner class FormationViewHolder(private val binding: FormationBinding) :
        BaseViewHolder(binding._root) {

        init {
            // The slot listener is set once per holder. It reads bindingAdapterPosition at click
            // time, so it reports the row's current position, not the one it had when first bound.
            binding._formation.onFormationSlotClick = object : FormationView.SlotClickListener {
                override fun onSlotClick(row: Int, position: Int, player: SquadPlayer?) {
                    val adapterPosition = bindingAdapterPosition
                    // Clicks on empty slots are ignored, as are clicks while the holder is
                    // detached from the adapter, where the position is -1.
                    if (player == null || adapterPosition <= -1) {
                        return
                    }
                    mediaSession?.let {
                        val formationView = binding._formation as FormationView
                        // The tapped player travels on the view's tag, so whatever handles the
                        // call can read it from the view it receives.
                        formationView.tag = player
                        it.i1(this@StadiumUserAdapter, this@FormationViewHolder, formationView, adapterPosition)
                    }
                }
            }
        }

        /**
         * A full bind sets the formation name, which changes the pitch layout, before placing the
         * players.
         */
        override fun bind(item: StadiumUserItem) {
            when (item) {
                is UserFormation -> {
                    bindFormation(item.userChallenge, true)
                }
                else -> {}
            }
        }

        /**
         * A payload bind only refreshes the slots and keeps the current formation, whatever the
         * payloads contain.
         */
        override fun bindWithPayloads(
            item: StadiumUserItem,
            payloads: List<Any>
        ) {
            when (item) {
                is UserFormation -> {
                    bindFormation(item.userChallenge, false)
                }
                else -> {}
            }
        }

        /**
         * Returns before touching any slot if the challenge has no formation or the formation has
         * no name, so the pitch keeps its previous players.
         */
        fun bindFormation(
            userChallenge: UserChallenge,
            changeFormation: Boolean
        ) {
            val formation = userChallenge.formation
            val formationName = formation?.name ?: return
            if (changeFormation) {
                binding._formation.formation = formationName
            }

            // Lineups for which v_2.t returns null are skipped. The others fill the slot at the
            // row and column of the returned pair, converted to Int.
            userChallenge.challengeLineups.forEach { lineup ->
                v_2.t(lineup)?.let { position ->
                    binding._formation.updateSlot(
                        position.first.toInt(),
                        position.second.toInt(),
                        lineup.player!!.toPlayerXsItem()
                    )
                }
            }
            // The pitch's list of rows keeps a fixed size through adapter changes, so it is
            // measured again once the posted slot update has filled it.
            binding._formation.post { binding._formation.getChildAt(0)?.requestLayout() }
        }
    }

    /**
     * Only a UserTriviaStats item fills the card. The label is always the trivia string.
     */
    inner class TriviaStatsViewHolder(private val binding: CoinBalanceBinding) :
        BaseViewHolder(binding.root) {

        override fun bind(item: StadiumUserItem) {
            when (item) {
                is UserTriviaStats -> {
                    val triviaActivity = item.triviaActivity

                    binding.cellLabel.textLabel.text = binding.cellLabel.textLabel.context.getString(R.string.text_trivia)
                    with(binding.stats) {
                        this.xpTitle.title.text = triviaActivity.xp.toString()
                        this.coinsRow.secondText.text = triviaActivity.coins.toString()
                        this.correctRow.value.text = triviaActivity.correct.toString()
                        this.incorrectRow.second.text = triviaActivity.incorrect.toString()
                        // The quote is passed through toString into the percentage placeholder
                        // without NumberFormatter, unlike the win rate in the summary card.
                        this.quoteRow.secondText.text = this.quoteRow.secondText.context.getString(R.string.stadium_placeholder_percentage,
                            triviaActivity.quote.toString())
                    }
                }
                else -> {}
            }
        }
    }

    inner class TriviaQuestionViewHolder(private val binding: StadiumQuestionBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Only a UserTriviaQuestion item fills the card. The question text and the majority
         * answers are written for every status.
         */
        override fun bind(item: StadiumUserItem) {
            when (item) {
                is UserTriviaQuestion -> {
                    val activityQuestion = item.activityQuestion

                    with(binding) {
                        (content as TextView).text = activityQuestion.question
                        (majorityValue as TextView).text = activityQuestion.majority.joinToString(",\n")
                        // A status other than the four strings below matches no branch. The icon,
                        // answers and labels then keep the values from the holder's previous bind.
                        when (activityQuestion.status) {
                            "WAITING" -> {
                                // While waiting, the correct answer shows a pending text, and both
                                // the reward target and the second label are hidden.
                                statusIcon.setImageResource(R.drawable.ic_pending)
                                (yourAnswerValue as TextView).setTextColorRes(R.color.ggs_40)
                                (yourAnswerValue as TextView).text = activityQuestion.yourAnswer?.joinToString(",\n")
                                setTextRes(correctAnswerValue as TextView, R.string.text_pending)
                                ((label as QuestionLabelBinding).owner as TextView).apply {
                                    setTextRes(this, R.string.text_waiting)
                                    // Clearing the shader makes the plain text colour show. The
                                    // CORRECT branch calls makeTextWhite instead.
                                    paint.shader = null
                                }
                                (label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_40_radius_4)
                                ((label as QuestionLabelBinding).target as View).visibility = View.GONE
                                (label2 as QuestionLabelBinding).root.visibility = View.GONE
                            }

                            "CORRECT" -> {
                                // Only a correct answer shows rewards: coins in the first label
                                // with its target visible, and XP in the second label, which is
                                // made visible.
                                statusIcon.setImageResource(R.drawable.ic_success)
                                (yourAnswerValue as TextView).setTextColorRes(R.color.sg_positive)
                                (yourAnswerValue as TextView).text = activityQuestion.yourAnswer?.joinToString(",\n")
                                (correctAnswerValue as TextView).text = activityQuestion.correctAnswer?.joinToString(",\n")
                                ((label as QuestionLabelBinding).owner as TextView).apply {
                                    text = activityQuestion.winCoins.toString()
                                    makeTextWhite()
                                }
                                (label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_ggs_80_radius_4)
                                ((label as QuestionLabelBinding).target as View).visibility = View.VISIBLE
                                setFormattedText((label2 as QuestionLabelBinding).owner as TextView, R.string.text_placeholder_xp_front, activityQuestion.winXp.toString())
                                (label2 as QuestionLabelBinding).root.visibility = View.VISIBLE
                                (label2 as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_positive_radius_4)
                            }

                            "WRONG" -> {
                                // A wrong answer shows both the user's answer and the correct one,
                                // and hides both reward labels as in the waiting state.
                                statusIcon.setImageResource(R.drawable.ic_error)
                                (yourAnswerValue as TextView).setTextColorRes(R.color.sg_negative)
                                (yourAnswerValue as TextView).text = activityQuestion.yourAnswer?.joinToString(",\n")
                                (correctAnswerValue as TextView).text = activityQuestion.correctAnswer?.joinToString(",\n")
                                ((label as QuestionLabelBinding).owner as TextView).apply {
                                    setTextRes(this, R.string.text_wrong)
                                    paint.shader = null
                                }
                                (label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_sg_negative_radius_4)
                                ((label as QuestionLabelBinding).target as View).visibility = View.GONE
                                (label2 as QuestionLabelBinding).root.visibility = View.GONE
                            }

                            "MISSED" -> {
                                // A missed question replaces the user's answer with a fixed text,
                                // since there is no answer to show.
                                statusIcon.setImageResource(R.drawable.ic_missed)
                                setTextRes(yourAnswerValue as TextView, R.string.text_missed_answer)
                                (yourAnswerValue as TextView).setTextColorRes(R.color.RT_low)
                                (correctAnswerValue as TextView).text = activityQuestion.correctAnswer?.joinToString(",\n")
                                ((label as QuestionLabelBinding).owner as TextView).apply {
                                    setTextRes(this, R.string.text_missed)
                                    paint.shader = null
                                }
                                (label as QuestionLabelBinding).root.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_low_radius_4)
                                ((label as QuestionLabelBinding).target as View).visibility = View.GONE
                                (label2 as QuestionLabelBinding).root.visibility = View.GONE
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    inner class SuperpowersViewHolder(private val binding: SuperpowersBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Each holder owns its own nested adapter, created with the outer adapter's loader,
         * formatter and logger. Its full-width flag starts false.
         */
        val adapter = ChallengeDetailsLineupAdapter(networkImageLoader, extendedDateFormatter, logger).apply { matchParentWidth = false }

        init {
            with(binding.recyclerView) {
                this.adapter = this@SuperpowersViewHolder.adapter
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                // Items are spaced only horizontally. The 0 passed here is the second spacing
                // value.
                addItemDecoration(ListDividerDecoration(this.dimensionPixelSize(R.dimen.app_item_list_divider_x_x_small), 0, false))
            }
            // mediaSession is copied once, when the holder is created. A value assigned later does
            // not reach this nested adapter.
            this.adapter.mediaSession = mediaSession
        }

        override fun bind(item: StadiumUserItem) {
            when (item) {
                is ActivatedSuperpowers -> {
                    // The label uses the plural form that matches the number of superpowers, for
                    // example one form for 1 and another for 3.
                    binding.cellLabel.textLabel.text = binding.cellLabel.textLabel.context.resources.getQuantityString(R.plurals.text_lineup_activated_superpowers, item.superpowers.size)

                    // With exactly one superpower the nested items stretch to full width. The flag
                    // is only ever set to true here.
                    if (item.superpowers.size == 1) {
                        adapter.matchParentWidth = true
                    }

                    // Each superpower is wrapped as a select item with false as its second
                    // argument, and submitList lets the nested adapter diff against the list it
                    // showed before.
                    adapter.submitList(item.superpowers.map { ChallengeDetailsLineupAdapter.ChallengeListItem.SuperpowerSelectItem(it, false) })
                }
                else -> {}
            }
        }
    }

    /**
     * All holders here share this base, typed to StadiumUserItem, so bind and bindWithPayloads
     * receive the sealed item type.
     */
    abstract class BaseViewHolder(parent: ViewGroup) : app.error.BaseViewHolder<StadiumUserItem>(parent)

    /**
     * Each subclass is one kind of card. Three of them wrap the same UserChallenge and show
     * different parts of it.
     */
    sealed class StadiumUserItem {
        data class UserSummary(val userChallenge: UserChallenge) : StadiumUserItem()
        data class UserTeamStats(val userChallenge: UserChallenge) : StadiumUserItem()
        data class UserFormation(val userChallenge: UserChallenge) : StadiumUserItem()
        data class UserTriviaStats(val triviaActivity: TriviaActivity) : StadiumUserItem()
        data class UserTriviaQuestion(val activityQuestion: ActivityQuestion) : StadiumUserItem()
        data class ActivatedSuperpowers(val superpowers: List<Superpower>) : StadiumUserItem()
    }
}
