/*
 * Shows challenges in a paged vertical list and passes user actions to the injected presenter.
 * Data moves from the presenter through showChallenges into UiItemMapper.updateItems, whose
 * StateFlow is collected while the view is resumed and submitted to the adapter. Reaching the end
 * of the list asks the presenter for more, and a refresh triggers a full fetch. Picking an old
 * challenge item opens its summary through the navigator. The view binding exists only between
 * onCreateView and onDestroyView, and the getters throw outside that window.
 */
package app.challenges

import android.os.Bundle
import android.support.v4.media.b_2
import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenges.ChallengesListBinding as ListElasticBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import app.challenges.discovery.DiscoveryChallengeAdapter
import app.challenges.discovery.DiscoveryChallengeAdapter.DiscoveryItem
import error.BaseListAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.platform.RecyclerViewPagingHelper
import app.prize.Challenge
import app.challenges.summary.ChallengeSummaryNavigator

class ChallengesFragment :
    BaseFragment(),
    ChallengesView {

    @Inject
    override lateinit var presenter: ChallengesContract

    @Inject
    lateinit var challengeSummaryNavigator: ChallengeSummaryNavigator

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    @Inject
    lateinit var uiItemMapper: UiItemMapper

    @Inject
    lateinit var adapter: BaseListAdapter<DiscoveryItem, BaseViewHolder<DiscoveryItem>>

    /**
     * Holds the latest mapping job so that showChallenges can cancel a stale update before it
     * starts a new one.
     */
    private var itemsJob: Job? = null

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment keeps no views after they
     * are destroyed; it is non-null only in between.
     */
    private var binding: ListElasticBinding? = null

    /**
     * These getters use !!, so calling any of them outside the binding's lifetime throws a
     * NullPointerException.
     */
    override fun getProgressView(): View = binding!!.progressBar

    override fun getRootLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getGapView(): View = binding!!.viewGap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListElasticBinding.inflate(inflater)
        return binding!!.root
    }

    override fun setupViews() {
        with(binding!!) {
            secondData.isEnabled = false
            with(recyclerView) {
                val context = this.context
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                addItemDecoration(
                    ListDividerDecoration(
                        a_2.a(
                            this,
                            R.dimen.app_item_list_divider_small
                        ),
                        1,
                        false
                    )
                )
                // The qualifier is needed because inside with(recyclerView) a bare adapter would
                // resolve to RecyclerView.adapter rather than the injected list adapter.
                this@ChallengesFragment.adapter.attachRecyclerView(this)
                // Each time the helper reports that the end of the list was reached, the presenter
                // is asked for the next page.
                recyclerViewPagingHelper.attach(recyclerView) {
                    presenter.onScrolledToEnd()
                }
            }

            adapter.itemListener = object : b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    // The callback's own adapter parameter shadows the field. Only a
                    // DiscoveryChallengeAdapter can be asked for its item by position.
                    if (adapter is DiscoveryChallengeAdapter) {
                        val item = adapter.getItem(position)
                        // Only challenge rows react; the TotalChallengesItem header that
                        // UiItemMapperImpl puts at position 0 is ignored.
                        if (item is DiscoveryItem.OldChallengeItem) {
                            presenter.onChallengeClicked(item.challenge)
                        }
                    }
                }
            }

            lifecycleScope.launch {
                // Collection restarts on every resume and stops below RESUMED. Because a StateFlow
                // replays its current value, the latest list is submitted again on each resume.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiItemMapper.uiItems.collect {
                        adapter.submitList(it)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        presenter.fetchChallenges()
    }

    override fun openChallengeSummary(challenge: Challenge, userId: Long) {
        // Nothing happens if the fragment is no longer attached to an activity.
        activity?.let { challengeSummaryNavigator.openSummary(it, challenge.id, userId) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper and adapter live as long as the fragment, so they are detached from the
        // RecyclerView before the binding is dropped, and neither keeps the destroyed view.
        recyclerViewPagingHelper.detach()
        adapter.detachRecyclerView()
        binding = null
    }

    override fun showChallenges(totalCount: Int, challenges: List<Challenge>) {
        // Cancelling first stops an earlier, slower update from overwriting a newer one. The new
        // job is tied to the view lifecycle and runs only while the view is started.
        itemsJob?.cancel()
        itemsJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.updateItems(challenges, totalCount)
        }
    }
}
