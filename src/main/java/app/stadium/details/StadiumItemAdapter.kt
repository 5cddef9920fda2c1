/*
 * Turns a list of FeedItem rows for the stadium detail screens into RecyclerView rows, covering
 * team score, match events, live scores, rankings, coins, trivia and player profile rows.
 * getItemViewType maps each FeedItem subtype to an integer. onCreateViewHolder maps that integer
 * to a layout, a binding and a holder class, and passes each holder this adapter plus, where
 * needed, the shared DateFormatter or ImageLoader. ITEM_CALLBACK is the DiffUtil.ItemCallback
 * handed to BaseRecyclerViewAdapter: areItemsTheSame pairs old and new rows, areContentsTheSame
 * decides whether a paired row changed, and getChangePayload tags the change with one string per
 * item type. Each holder is unbound in onViewRecycled before RecyclerView reuses it.
 */
package app.stadium.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.hilt.fragment2.RankAdapter
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.CellEmptyStateBinding
import app.ui.binding.CoinsHeaderBinding
import app.ui.binding.CoinsInfoBinding
import app.ui.binding.CoinsXpInfoBinding
import app.ui.binding.CountdownBinding
import app.ui.binding.DateDividerBinding
import app.ui.binding.EventProcessingBinding
import app.ui.binding.FollowingEmptyBinding
import app.ui.binding.LiveScoreHeaderBinding
import app.ui.binding.LiveScoreMatchItemBinding
import app.ui.binding.MatchEventBinding
import app.ui.binding.MatchOverviewBinding
import app.ui.binding.MatchScoreCellBinding
import app.ui.binding.MatchScoreNotLineupBinding
import app.ui.binding.PlayerProfileHeaderBinding
import app.ui.binding.PlayerProfileMatchDetailsBinding
import app.ui.binding.PlayerProfileScoreStatsBinding
import app.ui.binding.PlayerRowBinding
import app.ui.binding.RankingHeaderBinding
import app.ui.binding.RankingTabBinding
import app.ui.binding.StadiumQuestionBinding
import app.ui.binding.TeamScoreHeaderBinding
import app.ui.binding.TeamScoreStatsBinding
import app.ui.binding.TriviaStatsBinding
import app.widget.FormationBinding
import com.rensafen.tfc.R
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.robinhood.ticker.TickerView
import app.ui.binding.RankDividerBinding
import ranking.RankingUsersBinding
import androidx.viewbinding.ViewBindings
import views.SingleChildBinding

/**
 * Both constructor dependencies live as long as the adapter and are handed to holders.
 * dateFormatter goes only to the match details (34) and countdown (37) holders. networkImageLoader
 * goes to the player event, ranking, match event, player header and match score holders, and to
 * each nested RankAdapter. ITEM_CALLBACK from the companion object is given to
 * BaseRecyclerViewAdapter, so every list update is compared with the rules in that object.
 */
class StadiumItemAdapter(
    private val dateFormatter: DateFormatter,
    private val networkImageLoader: ImageLoader
) : BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>(Companion.ITEM_CALLBACK) {

    // View type ids shared between getItemViewType and onCreateViewHolder.
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is FeedItem.PlayerProfileHeader -> 33
            is FeedItem.PlayerProfileScoreStats -> 41
            is FeedItem.PlayerProfileMatchDetails -> 34
            is FeedItem.PlayerProfileMatchScore -> 35
            is FeedItem.PlayerProfileMatchScoreOff -> 36
            is FeedItem.DataProcessingIndicator -> 32
            is FeedItem.Formation -> 2
            is FeedItem.TeamScoreStats -> 48
            is FeedItem.PlayerEvent -> 3
            is FeedItem.MatchEvent -> 25
            is FeedItem.EventsTab -> 5
            is FeedItem.LiveScoreHeader -> 6
            is FeedItem.LiveScoreDateDivider -> 7
            is FeedItem.LiveScoreMatch -> 8
            is FeedItem.RankingTab -> 9
            is FeedItem.RankingHeader -> 16
            is FeedItem.RankingWinner -> 17
            is FeedItem.RankingSecondAndThird -> 40
            is FeedItem.RankingUserRank -> 18
            is FeedItem.Spacer -> 19
            is FeedItem.FollowingEmpty -> 39
            is FeedItem.CoinsHeader -> 20
            is FeedItem.CoinsXpInfo -> 21
            is FeedItem.CoinsCoinsInfo -> 22
            is FeedItem.CoinsTriviaStats -> 23
            is FeedItem.CoinsTriviaQuestion -> 24
            is FeedItem.NextMatchCountdown -> 37
            is FeedItem.Placeholder -> 38
            else -> 1
        }

    /**
     * Builds a holder for a view type produced by getItemViewType. For example, a
     * FeedItem.Formation yields 2 there, and the 2 branch here builds a FormationHolder. Most
     * branches inflate a layout with attachToRoot false, so RecyclerView adds the row itself, then
     * find each child with requireView and assemble the binding by hand. A few branches use the
     * binding's own inflate or bind instead. A missing id throws NullPointerException naming that
     * id, and a layout root of another type makes the `root as ...` cast throw, so a layout edit
     * that drops a view fails at creation. Every holder receives this adapter as its first
     * argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            // Team score stats row for FeedItem.TeamScoreStats. Of the views looked up, only the
            // info image and the four value texts go into TeamScoreStatsBinding.
            48 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_stats, parent, false)
                // Views looked up without keeping the result are still required: if the guideline,
                // lightning image or any label id is absent from the layout, creation throws here
                // instead of building a partial row.
                root.requireView<Guideline>(R.id.guideline)
                val imageInfo = root.requireView<ImageView>(R.id.image_info)
                root.requireView<ImageView>(R.id.image_lightning)
                root.requireView<TextView>(R.id.text_score_total)
                val textScoreTotalValue = root.requireView<TextView>(R.id.text_score_total_value)
                root.requireView<TextView>(R.id.text_team_score)
                val textTeamScoreValue = root.requireView<TextView>(R.id.text_team_score_value)
                root.requireView<TextView>(R.id.text_team_xp)
                val textTeamXpValue = root.requireView<TextView>(R.id.text_team_xp_value)
                root.requireView<TextView>(R.id.text_total_score_boost)
                val textTotalScoreBoostValue = root.requireView<TextView>(R.id.text_total_score_boost_value)
                TeamScoreViewHolder(
                    this,
                    TeamScoreStatsBinding(
                        root as ConstraintLayout,
                        imageInfo,
                        textScoreTotalValue,
                        textTeamScoreValue,
                        textTeamXpValue,
                        textTotalScoreBoostValue
                    )
                )
            }
            // Formation row for FeedItem.Formation. FormationBinding.inflate receives the inflater
            // and parent and creates its own views, and this holder is given no image loader.
            // ITEM_CALLBACK compares its content through the challengeLineups list only.
            2 -> FormationHolder(
                this,
                FormationBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            // Player event row for FeedItem.PlayerEvent. PlayerRowBinding is assembled from seven
            // looked-up views here, while the ranking user row (18) gets the same binding type
            // through PlayerRowBinding.bind on a different layout. The holder also receives
            // networkImageLoader.
            3 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_player_event, parent, false)
                val imageClub = root.requireView<ImageView>(R.id.image_club)
                val impactIndicator = root.requireView<LottieAnimationView>(R.id.impact_indicator)
                val textViewEvent = root.requireView<TextView>(R.id.text_view_event)
                val textViewPlayerName = root.requireView<TextView>(R.id.text_view_player_name)
                val textViewTime = root.requireView<TextView>(R.id.text_view_time)
                val textViewXp = root.requireView<TextView>(R.id.text_view_xp)
                val textViewXpValue = root.requireView<TextView>(R.id.text_view_xp_value)
                MatchEventViewHolder2(
                    this,
                    PlayerRowBinding(
                        root as ConstraintLayout,
                        imageClub,
                        impactIndicator,
                        textViewEvent,
                        textViewPlayerName,
                        textViewTime,
                        textViewXp,
                        textViewXpValue,
                        1
                    ),
                    networkImageLoader
                )
            }
            // Match overview row with five match texts and a title, shown by KickOffViewHolder.
            // Every one of the six texts must exist in the layout, and the root must be a
            // ConstraintLayout.
            4 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_match_overview, parent, false)
                val textViewMatch1 = root.requireView<TextView>(R.id.text_view_match_1)
                val textViewMatch2 = root.requireView<TextView>(R.id.text_view_match_2)
                val textViewMatch3 = root.requireView<TextView>(R.id.text_view_match_3)
                val textViewMatch4 = root.requireView<TextView>(R.id.text_view_match_4)
                val textViewMatch5 = root.requireView<TextView>(R.id.text_view_match_5)
                val textViewTitle = root.requireView<TextView>(R.id.text_view_title)
                KickOffViewHolder(
                    this,
                    MatchOverviewBinding(
                        root as ConstraintLayout,
                        textViewMatch1,
                        textViewMatch2,
                        textViewMatch3,
                        textViewMatch4,
                        textViewMatch5,
                        textViewTitle
                    )
                )
            }
            // Events tab row for FeedItem.EventsTab: the layout's single TabLayout is wrapped with
            // the root in SingleChildBinding. areItemsTheSame treats any two EventsTab items as
            // the same row, so a change to isHighlights reaches this holder as the
            // EVENT_TAB_UPDATE payload rather than as a new row.
            5 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_tab, parent, false)
                val tabLayout = root.requireView<TabLayout>(R.id.tab_layout)
                TabsHolder(this, SingleChildBinding(root as ConstraintLayout, 3, tabLayout))
            }
            // Live score header for FeedItem.LiveScoreHeader, binding the LED image with the goals
            // texts and the matches-played value, divider and maximum texts. Any two headers are
            // the same row, and getChangePayload has no entry for the type, so a changed
            // headerData rebinds this holder with no payload.
            6 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_livescore_header, parent, false)
                val imgLed = root.requireView<RoundedImageView>(R.id.img_led)
                val textGoals = root.requireView<TextView>(R.id.text_goals)
                val textGoalsValue = root.requireView<TextView>(R.id.text_goals_value)
                val textMatchesPlayed = root.requireView<TextView>(R.id.text_matches_played)
                val textMatchesPlayedDivider = root.requireView<TextView>(R.id.text_matches_played_divider)
                val textMatchesPlayedMaxValue = root.requireView<TextView>(R.id.text_matches_played_max_value)
                val textMatchesPlayedValue = root.requireView<TextView>(R.id.text_matches_played_value)
                ScoreViewHolder(
                    this,
                    LiveScoreHeaderBinding(
                        root as ConstraintLayout,
                        imgLed,
                        textGoals,
                        textGoalsValue,
                        textMatchesPlayed,
                        textMatchesPlayedDivider,
                        textMatchesPlayedMaxValue,
                        textMatchesPlayedValue
                    )
                )
            }
            // Date divider for FeedItem.LiveScoreDateDivider with date, day and time texts. In
            // ITEM_CALLBACK both identity and content compare dateData. A paired divider is
            // therefore never reported as changed, and a divider whose dateData changes is removed
            // while a new one is inserted.
            7 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_livescore_date_divider, parent, false)
                val textDate = root.requireView<TextView>(R.id.text_date)
                val textDay = root.requireView<TextView>(R.id.text_day)
                val textTime = root.requireView<TextView>(R.id.text_time)
                StadiumHeaderHolder(
                    this,
                    DateDividerBinding(root as ConstraintLayout, textDate, textDay, textTime, 1)
                )
            }
            // Live score match row for FeedItem.LiveScoreMatch: home and away club images, club
            // codes and scores, plus the match score text. Rows pair by match.id and differ by
            // match equality. With no payload entry for the type, a changed match is bound anew.
            8 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_livescore_match, parent, false)
                val imageClubAway = root.requireView<ImageView>(R.id.image_club_away)
                val imageClubHome = root.requireView<ImageView>(R.id.image_club_home)
                val textClubAwayCode = root.requireView<TextView>(R.id.text_club_away_code)
                val textClubHomeCode = root.requireView<TextView>(R.id.text_club_home_code)
                val textMatchScore = root.requireView<TextView>(R.id.text_match_score)
                val textScoreAway = root.requireView<TextView>(R.id.text_score_away)
                val textScoreHome = root.requireView<TextView>(R.id.text_score_home)
                MatchViewHolder(
                    this,
                    LiveScoreMatchItemBinding(
                        root as ConstraintLayout,
                        imageClubAway,
                        imageClubHome,
                        textClubAwayCode,
                        textClubHomeCode,
                        textMatchScore,
                        textScoreAway,
                        textScoreHome
                    )
                )
            }
            // Ranking tab row for FeedItem.RankingTab. Like the events tab, it wraps one
            // TabLayout, but in RankingTabBinding and TabHolder. ITEM_CALLBACK has no RankingTab
            // branch, so two ranking tab items pair only when they are the same object (===);
            // otherwise the old row is removed and the new one inserted.
            9 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_ranking_tab, parent, false)
                val tabLayout = root.requireView<TabLayout>(R.id.tab_layout)
                TabHolder(this, RankingTabBinding(root as ConstraintLayout, 3, tabLayout))
            }
            // Ranking header for FeedItem.RankingHeader with rank and total-user texts. Any two
            // headers pair regardless of data, and content uses whole-object equality, so any
            // difference in the item produces the RANKING_USER_RANK_HEADER_UPDATE payload.
            16 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_ranking_header, parent, false)
                val imgLed = root.requireView<RoundedImageView>(R.id.img_led)
                val textRank = root.requireView<TextView>(R.id.text_rank)
                val textRankValue = root.requireView<TextView>(R.id.text_rank_value)
                val textTotalUsers = root.requireView<TextView>(R.id.text_total_users)
                val textTotalUsersValue = root.requireView<TextView>(R.id.text_total_users_value)
                RankingHeaderHolder(
                    this,
                    RankingHeaderBinding(
                        root as ConstraintLayout,
                        imgLed,
                        textRank,
                        textRankValue,
                        textTotalUsers,
                        textTotalUsersValue
                    )
                )
            }
            // Each winners holder builds its own nested RankAdapter, so nested lists are
            // never shared between rows. The empty onItemClick makes taps on those inner rows do
            // nothing.
            17 -> RankingWinnersHolder(
                this,
                RankingUsersBinding.inflate(LayoutInflater.from(parent.context), parent),
                networkImageLoader,
                RankAdapter(networkImageLoader).apply { mediaSession = null }
            )
            // Ranking user row for FeedItem.RankingUserRank. Unlike the player event row, the
            // inflated layout is handed whole to PlayerRowBinding.bind instead of being assembled
            // from looked-up views. The holder also receives networkImageLoader.
            18 -> RankingUserHolder(
                this,
                PlayerRowBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_list_stadium_ranking_user_rank, parent, false)
                ),
                networkImageLoader
            )
            // Spacer row for FeedItem.Spacer: a FrameLayout root wrapped in RankDividerBinding and
            // shown by PlaceholderHolder. ITEM_CALLBACK reports any two spacers as the same row
            // with the same content, so list updates move a spacer but never rebind it.
            19 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_rank_divider, parent, false)
                    ?: throw NullPointerException("rootView")
                PlaceholderHolder(this, RankDividerBinding(3, root as FrameLayout))
            }
            // Coins header for FeedItem.CoinsHeader. The LED image must exist but is left out of
            // CoinsHeaderBinding. Any two CoinsHeader items are the same row, and whole-object
            // equality decides whether PLAYER_COIN_HEADER_UPDATE is sent.
            20 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_coins_header, parent, false)
                root.requireView<RoundedImageView>(R.id.img_led)
                val textCoins = root.requireView<TextView>(R.id.text_coins)
                val textCoinsValue = root.requireView<TextView>(R.id.text_coins_value)
                val textTotalXp = root.requireView<TextView>(R.id.text_total_xp)
                val textTotalXpValue = root.requireView<TextView>(R.id.text_total_xp_value)
                CoinHeaderViewHolder(
                    this,
                    CoinsHeaderBinding(
                        root as ConstraintLayout,
                        textCoins,
                        textCoinsValue,
                        textTotalXp,
                        textTotalXpValue
                    )
                )
            }
            // XP breakdown row for FeedItem.CoinsXpInfo: a bolt image plus label and value pairs
            // for rank reward, superpower XP, team XP, trivia reward and XP total. Rows pair by
            // userChallenge.id, but content compares both userChallenge and triviaActivity, so a
            // trivia change alone still yields PLAYER_COIN_XP_INFO_UPDATE.
            21 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_coins_xp_info, parent, false)
                val imageBolt = root.requireView<ImageView>(R.id.image_bolt)
                val textRankReward = root.requireView<TextView>(R.id.text_rank_reward)
                val textRankRewardValue = root.requireView<TextView>(R.id.text_rank_reward_value)
                val textSuperpowerXp = root.requireView<TextView>(R.id.text_superpower_xp)
                val textSuperpowerXpValue = root.requireView<TextView>(R.id.text_superpower_xp_value)
                val textTeamXp = root.requireView<TextView>(R.id.text_team_xp)
                val textTeamXpValue = root.requireView<TextView>(R.id.text_team_xp_value)
                val textTriviaReward = root.requireView<TextView>(R.id.text_trivia_reward)
                val textTriviaRewardValue = root.requireView<TextView>(R.id.text_trivia_reward_value)
                val textXpTotal = root.requireView<TextView>(R.id.text_xp_total)
                val textXpTotalValue = root.requireView<TextView>(R.id.text_xp_total_value)
                CoinXpViewHolder(
                    this,
                    CoinsXpInfoBinding(
                        root as ConstraintLayout,
                        imageBolt,
                        textRankReward,
                        textRankRewardValue,
                        textSuperpowerXp,
                        textSuperpowerXpValue,
                        textTeamXp,
                        textTeamXpValue,
                        textTriviaReward,
                        textTriviaRewardValue,
                        textXpTotal,
                        textXpTotalValue
                    )
                )
            }
            // Coins breakdown row for FeedItem.CoinsCoinsInfo, built like the XP row but with coin
            // total, rank reward, superpower coins and trivia reward pairs. Its diff rules mirror
            // CoinsXpInfo, and its payload is PLAYER_COIN_COIN_INFO_UPDATE.
            22 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_coins_coins_info, parent, false)
                val imageBolt = root.requireView<ImageView>(R.id.image_bolt)
                val textCoinTotal = root.requireView<TextView>(R.id.text_coin_total)
                val textCoinTotalValue = root.requireView<TextView>(R.id.text_coin_total_value)
                val textRankReward = root.requireView<TextView>(R.id.text_rank_reward)
                val textRankRewardValue = root.requireView<TextView>(R.id.text_rank_reward_value)
                val textSuperpowerCoins = root.requireView<TextView>(R.id.text_superpower_coins)
                val textSuperpowerCoinsValue = root.requireView<TextView>(R.id.text_superpower_coins_value)
                val textTriviaReward = root.requireView<TextView>(R.id.text_trivia_reward)
                val textTriviaRewardValue = root.requireView<TextView>(R.id.text_trivia_reward_value)
                RewardViewHolder(
                    this,
                    CoinsInfoBinding(
                        root as ConstraintLayout,
                        imageBolt,
                        textCoinTotal,
                        textCoinTotalValue,
                        textRankReward,
                        textRankRewardValue,
                        textSuperpowerCoins,
                        textSuperpowerCoinsValue,
                        textTriviaReward,
                        textTriviaRewardValue
                    )
                )
            }
            // Trivia stats row for FeedItem.CoinsTriviaStats, inflated by TriviaStatsBinding
            // itself. Any two stats items pair, and with no payload entry for the type, a changed
            // triviaActivity rebinds the holder fully.
            23 -> StatsViewHolder(
                this,
                TriviaStatsBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            // Trivia question row for FeedItem.CoinsTriviaQuestion. The parent is cast to
            // RecyclerView for StadiumQuestionBinding.inflate, so this branch throws
            // ClassCastException when asked to create a holder under any other kind of parent.
            // Questions pair by activityQuestion.id and compare by activityQuestion.
            24 -> QuestionViewHolder(
                this,
                StadiumQuestionBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
            )
            // Match event row for FeedItem.MatchEvent: score group, event image, three team logos
            // and four texts, while the barrier only has to be present. PlayerEvent and MatchEvent
            // both pair by matchAction.id, but each branch checks both sides' types. A PlayerEvent
            // and a MatchEvent with equal ids therefore never count as one row.
            25 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_match_event, parent, false)
                root.requireView<Barrier>(R.id.barrier)
                val groupScore = root.requireView<Group>(R.id.group_score)
                val imageEvent = root.requireView<ImageView>(R.id.image_event)
                val imgTeamLogo = root.requireView<ImageView>(R.id.img_team_logo)
                val imgTeamLogoAway = root.requireView<ImageView>(R.id.img_team_logo_away)
                val imgTeamLogoHome = root.requireView<ImageView>(R.id.img_team_logo_home)
                val textEventName = root.requireView<TextView>(R.id.text_event_name)
                val textScore = root.requireView<TextView>(R.id.text_score)
                val textViewArg = root.requireView<TextView>(R.id.text_view_arg)
                val textViewTime = root.requireView<TextView>(R.id.textView_time)
                MatchEventViewHolder(
                    this,
                    MatchEventBinding(
                        root as ConstraintLayout,
                        groupScore,
                        imageEvent,
                        imgTeamLogo,
                        imgTeamLogoAway,
                        imgTeamLogoHome,
                        textEventName,
                        textScore,
                        textViewArg,
                        textViewTime
                    ),
                    networkImageLoader
                )
            }
            // Processing indicator for FeedItem.DataProcessingIndicator, with a Lottie impact
            // indicator and a title. Any two indicators pair, only count is compared for content,
            // and a new count arrives as DATA_PROCESSING_UPDATE.
            32 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_event_processing, parent, false)
                val impactIndicator = root.requireView<LottieAnimationView>(R.id.impact_indicator)
                val textTitle = root.requireView<TextView>(R.id.text_title)
                ScoreAnalysingHolder(
                    this,
                    EventProcessingBinding(root as ConstraintLayout, impactIndicator, textTitle, 3)
                )
            }
            // Player profile header for FeedItem.PlayerProfileHeader. The score and XP values are
            // taken as TickerView, not TextView, so the layout's views with those ids must be of
            // that class. Rows pair by playerXs.id, and a changed playerXs gives
            // PLAYER_PROFILE_HEADER_UPDATE.
            33 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_detail_player_profile_header, parent, false)
                val imagePlayer = root.requireView<ImageView>(R.id.image_player)
                val imageTeamColor = root.requireView<ImageView>(R.id.image_team_color)
                val imageTeamLogoSmall = root.requireView<ImageView>(R.id.image_team_log_small)
                root.requireView<RoundedImageView>(R.id.img_led)
                val textPosNumber = root.requireView<TextView>(R.id.text_pos_number)
                val textScoreValue = root.requireView<TickerView>(R.id.text_score_value)
                val textViewName = root.requireView<TextView>(R.id.text_view_name)
                val textViewXp = root.requireView<TextView>(R.id.text_view_xp)
                val textViewXpValue = root.requireView<TickerView>(R.id.text_view_xp_value)
                PlayerHeaderViewHolder(
                    this,
                    PlayerProfileHeaderBinding(
                        root as ConstraintLayout,
                        imagePlayer,
                        imageTeamColor,
                        imageTeamLogoSmall,
                        textPosNumber,
                        textScoreValue,
                        textViewName,
                        textViewXp,
                        textViewXpValue
                    ),
                    networkImageLoader
                )
            }
            // Match details for FeedItem.PlayerProfileMatchDetails: label and value pairs for game
            // day, match day, opponent and starting eleven, with dateFormatter passed to the
            // holder. Pairing needs both playerXs.id and challenge.id to agree. Content needs both
            // playerXs and challenge to be equal.
            34 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_detail_player_profile_match_details, parent, false)
                val textViewGameDay = root.requireView<TextView>(R.id.text_view_game_day)
                val textViewGameDayValue = root.requireView<TextView>(R.id.text_view_game_day_value)
                val textViewMatchDay = root.requireView<TextView>(R.id.text_view_match_day)
                val textViewMatchDayValue = root.requireView<TextView>(R.id.text_view_match_day_value)
                val textViewOpponent = root.requireView<TextView>(R.id.text_view_opponent)
                val textViewOpponentValue = root.requireView<TextView>(R.id.text_view_opponent_value)
                val textViewStarting11 = root.requireView<TextView>(R.id.text_view_starting_11)
                val textViewStarting11Value = root.requireView<TextView>(R.id.text_view_starting_11_value)
                MatchDetailsViewHolder(
                    this,
                    PlayerProfileMatchDetailsBinding(
                        root as ConstraintLayout,
                        textViewGameDay,
                        textViewGameDayValue,
                        textViewMatchDay,
                        textViewMatchDayValue,
                        textViewOpponent,
                        textViewOpponentValue,
                        textViewStarting11,
                        textViewStarting11Value
                    ),
                    dateFormatter
                )
            }
            // Match score row for FeedItem.PlayerProfileMatchScore. The inner
            // cell_stadium_match_score view is bound through MatchScoreCellBinding.bind and then
            // wrapped with the FrameLayout root in SingleChildBinding. Rows pair by match.id, and
            // a changed match gives PLAYER_PROFILE_MATCH_SCORE_UPDATE.
            35 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_detail_player_profile_match_score_details, parent, false)
                val cell = MatchScoreCellBinding.bind(root.requireView<View>(R.id.cell_stadium_match_score))
                MatchScoreHolder(
                    this,
                    SingleChildBinding(root as FrameLayout, 2, cell),
                    networkImageLoader
                )
            }
            // Variant for FeedItem.PlayerProfileMatchScoreOff: the same inner match score cell
            // plus a text_msg text, under a ConstraintLayout root. Its diff rules combine playerXs
            // and match, comparing both ids for pairing and both objects for content.
            36 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_list_stadium_detail_player_profile_match_score_details_not_lineup,
                        parent,
                        false
                    )
                val cell = MatchScoreCellBinding.bind(root.requireView<View>(R.id.cell_stadium_match_score))
                val textMsg = root.requireView<TextView>(R.id.text_msg)
                PlayerProfileMatchHolder(
                    this,
                    MatchScoreNotLineupBinding(root as ConstraintLayout, cell, textMsg, 2),
                    networkImageLoader
                )
            }
            // Countdown row for FeedItem.NextMatchCountdown with countdown and title texts;
            // dateFormatter goes to the holder. Rows pair by match.id, and a changed match arrives
            // as NEXT_MATCH_COUNTDOWN_UPDATE.
            37 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_next_match_countdown, parent, false)
                val textCountdown = root.requireView<TextView>(R.id.text_countdown)
                val textTitle = root.requireView<TextView>(R.id.text_title)
                CountdownViewHolder(
                    this,
                    CountdownBinding(root as ConstraintLayout, textCountdown, textTitle, 2),
                    dateFormatter
                )
            }
            // Empty-state row for FeedItem.Placeholder with a single title text. As with Spacer,
            // any two placeholders are the same row with the same content, so updates never rebind
            // it.
            38 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_highlights_empty_state, parent, false)
                val textTitle = root.requireView<TextView>(R.id.text_title)
                PlaceholderItemHolder(this, CellEmptyStateBinding(root as ConstraintLayout, textTitle, 2))
            }
            // Empty state for FeedItem.FollowingEmpty, whose root is null-checked like the
            // spacer's before the cast. ITEM_CALLBACK has no FollowingEmpty branch, so two such
            // items pair only when they are the same object.
            39 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_ranking_following_empty_state, parent, false)
                    ?: throw NullPointerException("rootView")
                EmptyHolder(this, FollowingEmptyBinding(0, root as ConstraintLayout))
            }
            // Second-and-third row for FeedItem.RankingSecondAndThird. Like the winners row (17),
            // it is built from RankingUsersBinding and a fresh RankAdapter whose mediaSession is
            // set to null. Any two such items are the same row, and a difference in data yields
            // RANKING_USER_RANK_SECOND_AND_THIRD_UPDATE.
            40 -> RankingPodiumHolder(
                this,
                RankingUsersBinding.inflate(LayoutInflater.from(parent.context), parent),
                networkImageLoader,
                RankAdapter(networkImageLoader).apply { mediaSession = null }
            )
            // Player score stats for FeedItem.PlayerProfileScoreStats: guideline, lightning image,
            // and label and value pairs for player score, score boost and total. Unlike the team
            // score stats row (48), every looked-up view goes into the binding, the guideline
            // included.
            41 -> {
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_detail_player_profile_score_stats, parent, false)
                val guideline = root.requireView<Guideline>(R.id.guideline)
                val imageLightning = root.requireView<ImageView>(R.id.image_lightning)
                val textPlayerScore = root.requireView<TextView>(R.id.text_player_score)
                val textPlayerScoreValue = root.requireView<TextView>(R.id.text_player_score_value)
                val textScoreBoost = root.requireView<TextView>(R.id.text_score_boost)
                val textScoreBoostValue = root.requireView<TextView>(R.id.text_score_boost_value)
                val textScoreTotal = root.requireView<TextView>(R.id.text_score_total)
                val textScoreTotalValue = root.requireView<TextView>(R.id.text_score_total_value)
                PlayerStatsHolder(
                    this,
                    PlayerProfileScoreStatsBinding(
                        root as ConstraintLayout,
                        guideline,
                        imageLightning,
                        textPlayerScore,
                        textPlayerScoreValue,
                        textScoreBoost,
                        textScoreBoostValue,
                        textScoreTotal,
                        textScoreTotalValue
                    )
                )
            }
            else -> {
                // View type 1 lands here, and getItemViewType returns 1 for every FeedItem not
                // listed there. Any other unmatched number lands here too. All of them get the
                // team score header. ChallengeHeader is not listed in getItemViewType, so its
                // items take this path, and its rank and team score values are TickerViews.
                val root = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_stadium_details_team_score_header, parent, false)
                val imgLed = root.requireView<RoundedImageView>(R.id.img_led)
                val textRankTitle = root.requireView<TextView>(R.id.text_rank_title)
                val textTeamScoreValue = root.requireView<TickerView>(R.id.text_team_score_value)
                val textViewRankValue = root.requireView<TickerView>(R.id.text_view_rank_value)
                val textViewTeamScoreTitle = root.requireView<TextView>(R.id.text_view_team_score_title)
                HeaderHolder(
                    this,
                    TeamScoreHeaderBinding(
                        root as ConstraintLayout,
                        imgLed,
                        textRankTitle,
                        textTeamScoreValue,
                        textViewRankValue,
                        textViewTeamScoreTitle,
                        4
                    )
                )
            }
        }

    /**
     * RecyclerView calls this when a row's holder is about to be reused. Calling unbind here gives
     * every holder type a hook to drop state tied to its last item before it is bound to another
     * one.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.unbind()
    }

    companion object {
        /**
         * A single callback object in the companion, shared by every adapter instance. Each branch
         * checks that old and new items are the same subtype before comparing. Mismatched subtypes
         * fall to the else branches: == for content and === for identity, which keeps different
         * subtypes from ever pairing.
         */
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted. Most branches
            // compare just the fields behind the row rather than the whole item, so differences in
            // other fields produce no update.
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                when {
                    // Lineups are compared as a set of equal size. [a, b] against [b, a] is equal,
                    // and so is [a, a, b] against [a, b, b]: both sizes are 3 and each list
                    // contains every element of the other.
                    oldItem is FeedItem.Formation && newItem is FeedItem.Formation ->
                        oldItem.userChallenge.challengeLineups.size == newItem.userChallenge.challengeLineups.size &&
                            oldItem.userChallenge.challengeLineups.containsAll(newItem.userChallenge.challengeLineups) &&
                            newItem.userChallenge.challengeLineups.containsAll(oldItem.userChallenge.challengeLineups)
                    oldItem is FeedItem.TeamScoreStats && newItem is FeedItem.TeamScoreStats ->
                        oldItem.userChallenge == newItem.userChallenge
                    // Both the challenge and the user's challenge must be equal; if either
                    // differs, HEADER_UPDATE follows.
                    oldItem is FeedItem.ChallengeHeader && newItem is FeedItem.ChallengeHeader ->
                        oldItem.challenge == newItem.challenge &&
                            oldItem.userChallenge == newItem.userChallenge
                    oldItem is FeedItem.LiveScoreDateDivider && newItem is FeedItem.LiveScoreDateDivider ->
                        oldItem.dateData == newItem.dateData
                    oldItem is FeedItem.LiveScoreMatch && newItem is FeedItem.LiveScoreMatch ->
                        oldItem.match == newItem.match
                    oldItem is FeedItem.LiveScoreHeader && newItem is FeedItem.LiveScoreHeader ->
                        oldItem.headerData == newItem.headerData
                    oldItem is FeedItem.PlayerEvent && newItem is FeedItem.PlayerEvent ->
                        oldItem.matchAction == newItem.matchAction
                    oldItem is FeedItem.MatchEvent && newItem is FeedItem.MatchEvent ->
                        oldItem.matchAction == newItem.matchAction
                    // Only count is compared, so an indicator that differs in anything else
                    // produces no update.
                    oldItem is FeedItem.DataProcessingIndicator && newItem is FeedItem.DataProcessingIndicator ->
                        oldItem.count == newItem.count
                    oldItem is FeedItem.EventsTab && newItem is FeedItem.EventsTab ->
                        oldItem.isHighlights == newItem.isHighlights
                    oldItem is FeedItem.PlayerProfileHeader && newItem is FeedItem.PlayerProfileHeader ->
                        oldItem.playerXs == newItem.playerXs
                    oldItem is FeedItem.PlayerProfileScoreStats && newItem is FeedItem.PlayerProfileScoreStats ->
                        oldItem.playerXs == newItem.playerXs
                    oldItem is FeedItem.PlayerProfileMatchDetails && newItem is FeedItem.PlayerProfileMatchDetails ->
                        oldItem.playerXs == newItem.playerXs && oldItem.challenge == newItem.challenge
                    oldItem is FeedItem.PlayerProfileMatchScore && newItem is FeedItem.PlayerProfileMatchScore ->
                        oldItem.match == newItem.match
                    oldItem is FeedItem.PlayerProfileMatchScoreOff && newItem is FeedItem.PlayerProfileMatchScoreOff ->
                        oldItem.playerXs == newItem.playerXs && oldItem.match == newItem.match
                    // For RankingHeader and CoinsHeader, content is the whole item, which their
                    // identity rule ignores entirely.
                    oldItem is FeedItem.RankingHeader && newItem is FeedItem.RankingHeader ->
                        oldItem == newItem
                    // Winners use the same equal-size, mutual-containsAll test as Formation, so
                    // reordering the same winners is not a change.
                    oldItem is FeedItem.RankingWinner && newItem is FeedItem.RankingWinner ->
                        oldItem.winnerData.size == newItem.winnerData.size &&
                            oldItem.winnerData.containsAll(newItem.winnerData) &&
                            newItem.winnerData.containsAll(oldItem.winnerData)
                    // Unlike the winners row, order and duplicates count here. Swapping second and
                    // third place changes the content, so the
                    // RANKING_USER_RANK_SECOND_AND_THIRD_UPDATE payload is produced for a swap
                    // alone.
                    oldItem is FeedItem.RankingSecondAndThird && newItem is FeedItem.RankingSecondAndThird ->
                        oldItem.data == newItem.data
                    oldItem is FeedItem.RankingUserRank && newItem is FeedItem.RankingUserRank ->
                        oldItem.userRankData == newItem.userRankData
                    // Spacer and Placeholder content is always equal, so DiffUtil never asks for
                    // their payload.
                    oldItem is FeedItem.Spacer && newItem is FeedItem.Spacer -> true
                    oldItem is FeedItem.CoinsHeader && newItem is FeedItem.CoinsHeader ->
                        oldItem == newItem
                    oldItem is FeedItem.CoinsXpInfo && newItem is FeedItem.CoinsXpInfo ->
                        oldItem.userChallenge == newItem.userChallenge &&
                            oldItem.triviaActivity == newItem.triviaActivity
                    oldItem is FeedItem.CoinsCoinsInfo && newItem is FeedItem.CoinsCoinsInfo ->
                        oldItem.userChallenge == newItem.userChallenge &&
                            oldItem.triviaActivity == newItem.triviaActivity
                    oldItem is FeedItem.CoinsTriviaStats && newItem is FeedItem.CoinsTriviaStats ->
                        oldItem.triviaActivity == newItem.triviaActivity
                    oldItem is FeedItem.CoinsTriviaQuestion && newItem is FeedItem.CoinsTriviaQuestion ->
                        oldItem.activityQuestion == newItem.activityQuestion
                    oldItem is FeedItem.NextMatchCountdown && newItem is FeedItem.NextMatchCountdown ->
                        oldItem.match == newItem.match
                    oldItem is FeedItem.Placeholder && newItem is FeedItem.Placeholder -> true
                    else -> oldItem == newItem
                }

            // Decides whether two items are one row, which lets DiffUtil update or move it instead
            // of removing and inserting. A branch that returns true makes any old item of that
            // type pair with any new one of that type.
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                when {
                    oldItem is FeedItem.Formation && newItem is FeedItem.Formation ->
                        oldItem.userChallenge.id == newItem.userChallenge.id
                    oldItem is FeedItem.TeamScoreStats && newItem is FeedItem.TeamScoreStats ->
                        oldItem.userChallenge.id == newItem.userChallenge.id
                    // userChallenge is nullable here. With ?. a null on both sides compares equal,
                    // while a null on one side and an id on the other do not pair.
                    oldItem is FeedItem.ChallengeHeader && newItem is FeedItem.ChallengeHeader ->
                        oldItem.challenge.id == newItem.challenge.id &&
                            oldItem.userChallenge?.id == newItem.userChallenge?.id
                    oldItem is FeedItem.LiveScoreDateDivider && newItem is FeedItem.LiveScoreDateDivider ->
                        oldItem.dateData == newItem.dateData
                    oldItem is FeedItem.LiveScoreMatch && newItem is FeedItem.LiveScoreMatch ->
                        oldItem.match.id == newItem.match.id
                    // Live score header, processing indicator, events tab, ranking header and
                    // podium rows, coins header and trivia stats all pair unconditionally, so
                    // their changes arrive as updates to the existing row.
                    oldItem is FeedItem.LiveScoreHeader && newItem is FeedItem.LiveScoreHeader -> true
                    oldItem is FeedItem.PlayerEvent && newItem is FeedItem.PlayerEvent ->
                        oldItem.matchAction.id == newItem.matchAction.id
                    oldItem is FeedItem.MatchEvent && newItem is FeedItem.MatchEvent ->
                        oldItem.matchAction.id == newItem.matchAction.id
                    oldItem is FeedItem.DataProcessingIndicator && newItem is FeedItem.DataProcessingIndicator -> true
                    oldItem is FeedItem.EventsTab && newItem is FeedItem.EventsTab -> true
                    oldItem is FeedItem.PlayerProfileHeader && newItem is FeedItem.PlayerProfileHeader ->
                        oldItem.playerXs.id == newItem.playerXs.id
                    oldItem is FeedItem.PlayerProfileScoreStats && newItem is FeedItem.PlayerProfileScoreStats ->
                        oldItem.playerXs.id == newItem.playerXs.id
                    oldItem is FeedItem.PlayerProfileMatchDetails && newItem is FeedItem.PlayerProfileMatchDetails ->
                        oldItem.playerXs.id == newItem.playerXs.id && oldItem.challenge.id == newItem.challenge.id
                    oldItem is FeedItem.PlayerProfileMatchScore && newItem is FeedItem.PlayerProfileMatchScore ->
                        oldItem.match.id == newItem.match.id
                    oldItem is FeedItem.PlayerProfileMatchScoreOff && newItem is FeedItem.PlayerProfileMatchScoreOff ->
                        oldItem.playerXs.id == newItem.playerXs.id && oldItem.match.id == newItem.match.id
                    oldItem is FeedItem.RankingHeader && newItem is FeedItem.RankingHeader -> true
                    oldItem is FeedItem.RankingWinner && newItem is FeedItem.RankingWinner -> true
                    oldItem is FeedItem.RankingSecondAndThird && newItem is FeedItem.RankingSecondAndThird -> true
                    // Ranking user rows pair by score. If a user's score goes from 120 to 130, the
                    // old row is removed and a new one inserted. RANKING_USER_RANK_UPDATE is
                    // produced only when the score stays equal and other userRankData fields
                    // differ.
                    oldItem is FeedItem.RankingUserRank && newItem is FeedItem.RankingUserRank ->
                        oldItem.userRankData.score == newItem.userRankData.score
                    oldItem is FeedItem.Spacer && newItem is FeedItem.Spacer -> true
                    oldItem is FeedItem.CoinsHeader && newItem is FeedItem.CoinsHeader -> true
                    oldItem is FeedItem.CoinsXpInfo && newItem is FeedItem.CoinsXpInfo ->
                        oldItem.userChallenge.id == newItem.userChallenge.id
                    oldItem is FeedItem.CoinsCoinsInfo && newItem is FeedItem.CoinsCoinsInfo ->
                        oldItem.userChallenge.id == newItem.userChallenge.id
                    oldItem is FeedItem.CoinsTriviaStats && newItem is FeedItem.CoinsTriviaStats -> true
                    oldItem is FeedItem.CoinsTriviaQuestion && newItem is FeedItem.CoinsTriviaQuestion ->
                        oldItem.activityQuestion.id == newItem.activityQuestion.id
                    oldItem is FeedItem.NextMatchCountdown && newItem is FeedItem.NextMatchCountdown ->
                        oldItem.match.id == newItem.match.id
                    oldItem is FeedItem.Placeholder && newItem is FeedItem.Placeholder -> true
                    else -> oldItem === newItem
                }

            // Called for pairs that are the same row but whose content differs. Returns one fixed
            // string per type, naming which kind of row changed, not which field. Types without a
            // branch, such as LiveScoreMatch, PlayerEvent, MatchEvent, LiveScoreDateDivider,
            // LiveScoreHeader and both trivia rows, return null, so their holders get no payload
            // and bind the item anew.
            override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
                return when {
                    oldItem is FeedItem.Formation && newItem is FeedItem.Formation ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_UPDATE"
                    oldItem is FeedItem.TeamScoreStats && newItem is FeedItem.TeamScoreStats ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.TEAM_SCORE_STATS_UPDATE"
                    oldItem is FeedItem.ChallengeHeader && newItem is FeedItem.ChallengeHeader ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.HEADER_UPDATE"
                    oldItem is FeedItem.DataProcessingIndicator && newItem is FeedItem.DataProcessingIndicator ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.DATA_PROCESSING_UPDATE"
                    oldItem is FeedItem.EventsTab && newItem is FeedItem.EventsTab ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.EVENT_TAB_UPDATE"
                    oldItem is FeedItem.PlayerProfileHeader && newItem is FeedItem.PlayerProfileHeader ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_HEADER_UPDATE"
                    oldItem is FeedItem.PlayerProfileScoreStats && newItem is FeedItem.PlayerProfileScoreStats ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_SCORE_STATS_UPDATE"
                    oldItem is FeedItem.PlayerProfileMatchDetails && newItem is FeedItem.PlayerProfileMatchDetails ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_DETAILS_UPDATE"
                    oldItem is FeedItem.PlayerProfileMatchScore && newItem is FeedItem.PlayerProfileMatchScore ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_SCORE_UPDATE"
                    oldItem is FeedItem.PlayerProfileMatchScoreOff && newItem is FeedItem.PlayerProfileMatchScoreOff ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_PROFILE_MATCH_SCORE_PLAYER_OFF_UPDATE"
                    oldItem is FeedItem.CoinsHeader && newItem is FeedItem.CoinsHeader ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_HEADER_UPDATE"
                    oldItem is FeedItem.CoinsCoinsInfo && newItem is FeedItem.CoinsCoinsInfo ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_COIN_INFO_UPDATE"
                    oldItem is FeedItem.CoinsXpInfo && newItem is FeedItem.CoinsXpInfo ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.PLAYER_COIN_XP_INFO_UPDATE"
                    oldItem is FeedItem.NextMatchCountdown && newItem is FeedItem.NextMatchCountdown ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.NEXT_MATCH_COUNTDOWN_UPDATE"
                    oldItem is FeedItem.RankingWinner && newItem is FeedItem.RankingWinner ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_WINNER_UPDATE"
                    oldItem is FeedItem.RankingSecondAndThird && newItem is FeedItem.RankingSecondAndThird ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_SECOND_AND_THIRD_UPDATE"
                    oldItem is FeedItem.RankingUserRank && newItem is FeedItem.RankingUserRank ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_UPDATE"
                    oldItem is FeedItem.RankingHeader && newItem is FeedItem.RankingHeader ->
                        "com.rensafen.tfc.components.home.challenges.stadium.details.RANKING_USER_RANK_HEADER_UPDATE"
                    else -> null
                }
            }
        }
    }
}

// Looks up a required child like generated view binding does and fails with the id of the missing view.
private fun <T : View> View.requireView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
