/*
 * Shows one user's ranking details in a drag-to-dismiss list screen. onCreateView inflates the
 * layout and builds the binding by hand. onFinish then wires the RecyclerView, its adapter, the
 * decoration and click routing, and copies the mapper's uiItems into the adapter while the view is
 * resumed. When the presenter calls showRankData, the mapper is asked for new items, which reach
 * the list through that same collection. Navigation requests from the presenter go to the injected
 * navigators together with the host activity.
 */
package app.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge2.SquadPlayer
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.platform.ImageLoader
import app.playerprofile2.ChallengeCallback
import app.prize.Challenge
import app.trivia4.TriviaActivity
import app.ui.binding.ElasticListBinding
import app.userprofile.DialogPresenter
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ranking.StadiumUserAdapter as RankingUserItems

@AndroidEntryPoint
class RankingUserFragment : HiltMvpFragment<RankingUserView, RankingUserPresenter>(), RankingUserView {

    override lateinit var presenter: RankingUserPresenter
        @Inject set
    @set:Inject
    var imageLoader: ImageLoader? = null
    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<RankingUserItems.StadiumUserItem, RankingUserItems.BaseViewHolder>

    @Inject
    lateinit var uiItemMapper: RankingUserView.UiItemMapper

    @Inject
    lateinit var userProfileNavigator: DialogPresenter

    @Inject
    lateinit var playerProfileNavigator: ChallengeCallback

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accessors below throw if they are
     * used outside that window.
     */
    private var binding: ElasticListBinding? = null

    /**
     * Holds the latest mapping job so that a new showRankData call can cancel one that is still
     * pending.
     */
    private var job: Job? = null

    fun getProgressView(): View {
        return binding!!.progressBar
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        return binding!!.root
    }

    override fun getResizeTargetView(): View? {
        return binding!!.gapView
    }

    override fun onFinish() {
        binding!!.recyclerView.apply {
            clipToOutline = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@RankingUserFragment.adapter
            addItemDecoration(RankingItemDecoration())
        }

        // A tap on a formation row whose view tag is a SquadPlayer goes to onPlayerClicked, and a
        // tap on the user summary row triggers onRetryClicked. Other rows get only the base
        // handling.
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun i1(
                adapter: RecyclerView.Adapter<*>,
                viewHolder: RecyclerView.ViewHolder,
                view: View,
                position: Int
            ) {
                super.i1(adapter, viewHolder, view, position)

                if (viewHolder is RankingUserItems.FormationViewHolder) {
                    val tag = view.tag
                    if (tag is SquadPlayer) {
                        presenter.onPlayerClicked(tag)
                    }
                } else if (viewHolder is RankingUserItems.UserSummaryViewHolder) {
                    presenter.onRetryClicked()
                }
            }
        }

        // setup ui items
        lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts each time it
            // resumes, so the list is only updated while the view is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.uiItems.collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun openUserProfile(userId: Long) {
        // Does nothing when the fragment has no activity.
        activity?.let {
            userProfileNavigator.show(it, userId)
        }
    }

    override fun showRankData(
        challenge: Challenge,
        userChallenge: UserChallenge,
        triviaActivity: TriviaActivity
    ) {
        // Stops an earlier mapping that has not finished yet, so the newest data is the one being
        // mapped.
        job?.cancel()
        // launchWhenStarted suspends the mapping while the view lifecycle is below STARTED; the
        // mapped items arrive through uiItems, not through this job.
        job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapToUiItems(challenge, triviaActivity, userChallenge)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root must be an ElasticDragDismissFrameLayout, because
        // the binding is built with a cast to that type.
        val view =
            inflater.inflate(R.layout.fragment_stadium_detail_rank_user, null, false)

        // id of the view checked last, reported when a required view is missing
        var missingId = R.id.img_led
        val imgLed = view.findViewById<RoundedImageView>(R.id.img_led)
        // Each found view moves missingId on to the next view checked, so the exception names the
        // first missing one. For example, a layout without recyclerView reports R.id.recyclerView.
        if (imgLed != null) {
            missingId = R.id.progress_bar
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.recyclerView
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.view_gap
                    val gapView = view.findViewById<View>(R.id.view_gap)
                    if (gapView != null) {
                        binding = ElasticListBinding(view as ElasticDragDismissFrameLayout, progressBar, recyclerView, gapView, 1)
                        return binding!!.root
                    }
                }
            }
        }
        // Reached only when one of the required views was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the fragment does not hold on to
        // them.
        binding = null
    }

    override fun openPlayerProfile(stadium: Challenge?, playerXs: SquadPlayer) {
        activity?.let {
            playerProfileNavigator.showChallenge(it, playerXs, stadium)
        }
    }

    override fun openChallenge(challengeId: Long) {
        activity?.let {
            stadiumNavigator.openStadium(it, challengeId)
        }
    }
}
