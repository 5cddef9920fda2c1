/*
 * Shows a challenge's team score screen, switching between an empty-state formation view and a
 * paged RecyclerView feed. A TeamScorePresenter drives it through the TeamScoreView calls, and the
 * fragment sends clicks, paging requests and navigation back through the presenter and navigators.
 * Live pushes and extra pages become TeamScoreEvent values emitted on one shared flow, which the
 * two subscriptions started in onFinish consume. The binding exists only between onCreateView and
 * onDestroyView, so onFinish must run inside that window. The showRecycler flag set by
 * setLoadingVisible decides which branch showFormation takes.
 */
package app.teamscore

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.v_2
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.lineup.JoinChallengeNavigator
import app.lineup.JoinChallengeNavigator.JoinChallengeNavigatorDefaults.join
import app.match.MatchAction
import app.platform.RecyclerViewPagingHelper
import app.playerprofile.toPlayerXsItem
import app.playerprofile2.ChallengeCallback
import app.infographics.InfographicsNavigator
import app.prize.Challenge
import app.stadium.details.BaseViewHolder
import app.stadium.details.DividerItemDecoration
import app.stadium.details.FeedItem
import app.stadium.details.FormationHolder
import app.stadium.details.HeaderHolder
import app.stadium.details.MatchEventViewHolder2
import app.stadium.details.TabsHolder
import app.stadium.details.TeamScoreViewHolder
import app.ui.binding.FragmentStadiumDetailTeamScoreBinding
import app.format.NumberFormatter
import com.rensafen.tfc.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TeamScoreFragment : InjectableMvpFragment<TeamScoreView, TeamScorePresenter>(), TeamScoreView {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access throws outside
     * that window.
     */
    private var binding: FragmentStadiumDetailTeamScoreBinding? = null
    override fun getProgressView(): View = binding!!.progressBar
    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView
    override fun getContentView(): View = binding!!.viewGap

    override fun openInfographics() {
        // When the fragment has no activity, the call does nothing; joinChallenge and
        // openPlayerProfile follow the same rule.
        activity?.let {
            infographicsNavigator.openInfographics(it)
        }
    }

    lateinit var navigator: JoinChallengeNavigator
    lateinit var playerProfileNavigator: ChallengeCallback
    override lateinit var presenter: TeamScorePresenter
    lateinit var infographicsNavigator: InfographicsNavigator
    /**
     * Two separate jobs: matchActionsJob holds the newest mapping run, which each new
     * showFormation cancels, while moreMatchActionsJob holds the newest page emit, which later
     * pages chain onto instead of cancelling.
     */
    private var matchActionsJob: Job? = null
    private var moreMatchActionsJob: Job? = null
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
    lateinit var uiItemMapper: TeamScoreView.UiItemMapper
    /**
     * Set only by setLoadingVisible; true means the recycler is visible and showFormation maps
     * items instead of filling the empty-state formation.
     */
    private var showRecycler: Boolean = false
    /**
     * With default arguments there is no replay and no buffer, so emit suspends until every
     * collector has taken the value, and a value emitted with no collector is lost.
     */
    internal val events = MutableSharedFlow<TeamScoreEvent>()

    override fun showFormation(challenge: Challenge?, userChallenge: UserChallenge?, infographics: ArrayList<MatchAction>?, includeUnderConstuction: Boolean) {
        // Empty-state branch: nothing changes unless userChallenge is non-null and its formation
        // has a name. Each lineup for which v_2.t gives a non-null result fills one slot, and such
        // a lineup must have a player, since player!! is used.
        if(!showRecycler) {
            userChallenge?.let {
                binding!!.cellEmptyState.formationView.let {
                    fv ->
                    userChallenge.formation?.name?.let {
                        fv.formation = it
                        for (challengeLineups in userChallenge.challengeLineups) {
                            v_2.t(challengeLineups)?.let {
                                fv.updateSlot(it.first, it.second, challengeLineups.player!!.toPlayerXsItem())
                            }
                        }
                    }
                }
            }
        } else {
            // Cancel before relaunch so only the newest mapping runs; launchWhenStarted suspends
            // the mapping while the view is below STARTED.
            matchActionsJob?.cancel()
            matchActionsJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                uiItemMapper.map(challenge, userChallenge, infographics, includeUnderConstuction)
            }
        }
    }

    /**
     * The emit is deferred until the view lifecycle is resumed, when the collector subscribes, so
     * pushes that arrive while paused or stopped wait instead of being dropped.
     */
    override fun onLiveUserChallengeUpdate(userChallenge: UserChallenge) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            events.emit(TeamScoreEvent.PushUserChallenge(userChallenge))
        }
    }

    internal lateinit var adapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>

    override fun onLiveMatchActionPushed(matchAction: MatchAction) {
        // Same deferral as for user challenge pushes, carrying a single match action.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            events.emit(TeamScoreEvent.PushMatchAction(matchAction))
        }
    }

    override fun joinChallenge(challenge: Challenge?, userChallenge: UserChallenge) {
        activity?.let {
            navigator.join(it, challenge, userChallenge)
        }
    }

    override fun setLoadingVisible(isLoading: Boolean) {
        // Example: setLoadingVisible(true) shows recyclerView, hides the empty-state scroll view
        // and routes later showFormation calls to uiItemMapper; false does the reverse and routes
        // them to the formation view.
        showRecycler = isLoading
        if (!isLoading) {
            // Visibility is written only when it differs, so a repeated call with the same value
            // leaves the views untouched.
            if (binding!!.recyclerView.visibility != View.GONE) binding!!.recyclerView.visibility = View.GONE
            if (binding!!.cellEmptyState.scrollView.visibility != View.VISIBLE) binding!!.cellEmptyState.scrollView.visibility = View.VISIBLE
        } else {
            if (binding!!.recyclerView.visibility != View.VISIBLE) binding!!.recyclerView.visibility = View.VISIBLE
            if (binding!!.cellEmptyState.scrollView.visibility != View.GONE) binding!!.cellEmptyState.scrollView.visibility = View.GONE
        }
    }

    override fun onFinish() {

        binding!!.cellEmptyState.layoutEmptyState.run {
            buttonEmptyState.setOnClickListener {
                // The empty-state button opens the join flow with neither a challenge nor an
                // entry.
                navigator.join(requireActivity(), null, null)
            }

            textEmptyTitle.text = getString(R.string.text_challenge_details_team_score_my_team)
            buttonEmptyState.text = getString(R.string.text_challenge_details_team_score_edit_your_team)
        }

        binding!!.recyclerView.run {
            clipToOutline = true
            // The empty-state scroll view starts hidden here, and only setLoadingVisible(false)
            // shows it again.
            binding!!.cellEmptyState.scrollView.visibility = View.GONE
            layoutManager = LinearLayoutManager(context)
            this.adapter = this@TeamScoreFragment.adapter
            addItemDecoration(DividerItemDecoration())
        }

        // Reaching the end of the list asks the presenter for the next page; onDestroyView
        // detaches the helper again.
        recyclerViewPagingHelper.attach(binding!!.recyclerView) {
            presenter.onLoadMore()
        }

        // Each override calls super first, then picks the presenter call by holder type and, in
        // i1, by the view's id or tag.
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                super.h1(adapter, viewHolder, position)
                // The item is read from this fragment's adapter, not the adapter argument; only a
                // PlayerEvent shown in a MatchEventViewHolder2 is forwarded.
                val item = this@TeamScoreFragment.adapter.getItem(position)

                if (viewHolder is MatchEventViewHolder2 && item is FeedItem.PlayerEvent) {
                    presenter.onMatchActionClicked(item.matchAction)
                }
            }

            override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                super.i1(adapter, viewHolder, view, position)

                if (viewHolder is TabsHolder) {
                    // Only a tag equal to Boolean true counts as live; a null or any other tag is
                    // passed as false.
                    presenter.onLiveToggled(view.tag == true)
                } else if (viewHolder is FormationHolder) {
                    val tag = view.tag
                    // Formation views carry their SquadPlayer as the tag; any other tag is
                    // ignored.
                    if (tag is SquadPlayer) {
                        presenter.onPlayerClicked(tag)
                    }
                } else if (viewHolder is HeaderHolder) {
                    if (view.id == R.id.text_team_score_value)
                        presenter.onTeamScoreClicked()
                } else if (viewHolder is TeamScoreViewHolder) {
                    if (view.id == R.id.image_info)
                        presenter.onInfoClicked()
                }
            }
        }
        // Both subscriptions run in separate coroutines on the fragment's lifecycleScope, so each
        // runs on its own and lasts until the fragment itself is destroyed, not just its view.
        lifecycleScope.launch {
            this@TeamScoreFragment.uiUpdatesSubscription()
        }
        lifecycleScope.launch {
            this@TeamScoreFragment.liveEventUpdateSubscription()
        }
    }

    override fun setSelectedId(selectedId: Long) {
        // The id is shown, formatted by NumberFormatter, in the empty-state team score text.
        binding!!.cellEmptyState.layoutEmptyState.textTeamScore.text = NumberFormatter.formatNumber(selectedId)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent and attachToParent false, so the root gets no layout params
        // from the container; the lint suppression covers that null parent.
        binding = FragmentStadiumDetailTeamScoreBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs the attach made in onFinish, before the binding is dropped.
        recyclerViewPagingHelper.detach()
        binding = null
    }

    override fun openPlayerProfile(challenge: Challenge?, playerXs: SquadPlayer) {
        activity?.let {
            playerProfileNavigator.showChallenge(it, playerXs, challenge)
        }
    }

    override fun onMoreMatchActionLoaded(matchActions: List<MatchAction>) {
        // Uses its own job, so loading more actions does not cancel an unfinished mapping; a page
        // waits for the earlier page's emit instead of cancelling it.
        val earlierPage = moreMatchActionsJob
        moreMatchActionsJob = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Example: if pages A and B arrive in that order, B's coroutine joins A's job, so A is
            // emitted first; if A's job was cancelled, join still returns and B is emitted.
            earlierPage?.join()
            events.emit(TeamScoreEvent.PushMoreMatches(matchActions))
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Values carried on events: one pushed match action, one updated user challenge, or one loaded
     * page of match actions.
     */
    sealed class TeamScoreEvent{
        data class PushMatchAction(val matchAction: MatchAction): TeamScoreEvent()
        data class PushUserChallenge(val userChallenge: UserChallenge): TeamScoreEvent()
        data class PushMoreMatches(val matchActions: List<MatchAction>) : TeamScoreEvent()
    }

}
