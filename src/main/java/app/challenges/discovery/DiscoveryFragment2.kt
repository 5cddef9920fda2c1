/*
 * Shows a paged list of challenges for one category and relays its events between an injected
 * presenter and the view through the DiscoveryScreen callbacks. Challenge lists from the presenter
 * go to uiItemMapper, and its uiItems flow is collected while the view is resumed and submitted to
 * the adapter. onFinish wires refresh, paging and the row callback to the presenter, and
 * onDestroyView undoes that wiring. Navigation requests are forwarded to the navigators with the
 * host activity and are dropped when there is none.
 */
package app.challenges.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge.details.ChallengeArgs
import app.prize.Challenge
import app.prize.Challenge2
import app.challenges.summary.ChallengeSummaryNavigator
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentMyChallengesBinding
import dagger.hilt.android.AndroidEntryPoint
import discoverynavigation.DiscoveryNavigator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.injection.kyc.KycLauncher
import app.zennodex.RankingNavigator
import data.challenge.ChallengeV2Pager
import app.platform.RecyclerViewPagingHelper
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.user3.User

@AndroidEntryPoint
class DiscoveryFragment2:
    HiltPresenterFragment<DiscoveryScreen, DiscoveryPresenterContract>(),
    DiscoveryScreen
{
    @Inject
    override lateinit var presenter: DiscoveryPresenterContract

    companion object {
        private const val INITIAL_INDEX = 0
    }

    @Inject
    lateinit var uiItemMapper: DiscoveryScreen.UiItemMapper

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<DiscoveryChallengeAdapter.DiscoveryItem, BaseViewHolder<DiscoveryChallengeAdapter.DiscoveryItem>>

    @Inject
    lateinit var challengeSummaryNavigator: ChallengeSummaryNavigator

    @Inject
    lateinit var discoveryNavigator: DiscoveryNavigator

    @Inject
    lateinit var zennoDexNavigator: RankingNavigator

    @Inject
    lateinit var kycNavigator: KycLauncher

    @Inject
    lateinit var recyclerViewPagingHelper : RecyclerViewPagingHelper

    private var binding: FragmentMyChallengesBinding? = null

    // Holds the latest mapping coroutine so updateItems can cancel it before starting another.
    private var listJob: Job? = null

    override fun showChallenges(discoveryChallenges: List<Challenge2>) {
        // launchWhenStarted suspends the mapping while the view lifecycle is below STARTED, and
        // the job is cancelled when the view is destroyed.
        listJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapChallenges(discoveryChallenges)
        }
    }

    override fun selectCategory(id: Long) {
        activity?.let { zennoDexNavigator.openZennoDex(it, id) }
    }

    override fun setLoading(active: Boolean) {
        // Goes through requireBinding, so calling this before onCreateView or after onDestroyView
        // throws.
        requireBinding.swipeRefreshLayout.isRefreshing = active
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyChallengesBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The category argument is required: a missing or null Parcelable under this key makes the
        // !! throw NullPointerException.
        presenter.showCategory(
            requireArguments().getParcelable<ChallengeV2Pager.ChallengeCategory>(
                "com.rensafen.tfc.components.home.challenges.discovery_2.DiscoveryFragment2.BUNDLE_KEY"
            )!!
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onFinish() {
        requireBinding.swipeRefreshLayout.setOnRefreshListener {
            presenter.showLoading()
        }

        requireBinding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ChallengeItemDecoration())

            this@DiscoveryFragment2.adapter.attachRecyclerView(this)

            // The helper calls onLoadMore to ask for more items, and here that goes through
            // presenter.showLoading, the same call as pull-to-refresh.
            recyclerViewPagingHelper.attach(this, onLoadMore = { presenter.showLoading() })

            // The callback fires with an adapter, holder and position, and acts only for a
            // DiscoveryChallengeAdapter, a ChallengeHolder and a ChallengeItem at that position,
            // ignoring every other row.
            this@DiscoveryFragment2.adapter.mediaSession = object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    if (adapter is DiscoveryChallengeAdapter && viewHolder is DiscoveryChallengeAdapter.ChallengeHolder) {
                        val item = adapter.getItem(position)
                        if (item is DiscoveryChallengeAdapter.DiscoveryItem.ChallengeItem) {
                            // Set just before showChallenge so the tapped row's image carries the
                            // challenge transition name when the next screen opens.
                            viewHolder.binder.challengeBackground.transitionName = getString(R.string.transition_name_challenge_image)
                            presenter.showChallenge(item.value)
                        }
                    }
                }
            }

            subToUiItemsUpdates()
        }
    }

    private fun subToUiItemsUpdates() {
        lifecycleScope.launch {
            // The collector runs only while the view is RESUMED, stops on pause and collects again
            // on each resume, though it is launched in the fragment's own scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.uiItems.collect { items ->
                    adapter.submitList(items)
                }
            }
        }
    }

    override fun updateItems(items: List<Challenge2>) {
        // Cancelling first keeps a slower, older mapping from finishing after this one and
        // submitting a stale list.
        listJob?.cancel()
        listJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapChallengesAsync(items)
        }
    }

    override fun showChallengeDetail(challenge: Challenge2) {
        activity?.let { discoveryNavigator.openChallenge(it, challenge.id) }
    }

    override fun showChallengeInCategory(user: User, challenge: Challenge2) {
        // Details screen gets a partial challenge built from the list item's data
        activity?.let { challengeDetailsNavigator.onResult(it, ChallengeArgs.WithData(Challenge(null, emptyList(), null, null, null, null, null, null, null, challenge.isFeatured, challenge.id, challenge.rules, challenge.lineup, 0.0, null, challenge.title, null, challenge.status, 0, 0, 0, null, null, null, null, challenge.bannerImage, null, challenge.rankingStartDate, null, false, null, null, challenge.isUserInProject, null), user), false) }
    }

    override fun onChallengeSelected(challenge: Challenge2) {
        activity?.let { challengeSummaryNavigator.openSummary(it, challenge.id, 0L) }
    }

    override fun onAction() {
        presenter.hideLoading()
    }

    override fun showKyc() {
        activity?.let { kycNavigator.launch(it) }
    }

    override fun onDestroyView() {
        // Detaching drops the adapter's hold on the RecyclerView and the row callback, and the
        // paging helper's listener, as the view goes away; nulling binding makes later
        // requireBinding calls throw.
        super.onDestroyView()
        adapter.detachRecyclerView()
        adapter.mediaSession = null
        recyclerViewPagingHelper.detach()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tells the adapter its rows are on screen; onPause sends false, so the flag follows
        // whether the fragment is resumed.
        adapter.notifyVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        adapter.notifyVisibilityChanged(false)
    }

    // Non-null only between onCreateView and onDestroyView; the !! throws NullPointerException
    // outside that window.
    private val requireBinding get() = binding!!
}
