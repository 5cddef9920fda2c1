/*
 * Shows live match scores in a list. Match lists from the presenter arrive in onMatchDetails and
 * go to the injected mapper. The mapper's state flow is collected in onFinish, and each list is
 * submitted to the adapter. The binding exists only between onCreateView and onDestroyView, so
 * every binding!! accessor must be called within that window.
 */
package app.livescore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.match.Match
import app.stadium.details.BaseStadiumDetailsFragment
import app.stadium.details.BaseViewHolder
import app.stadium.details.DividerItemDecoration
import app.stadium.details.FeedItem
import app.ui.binding.CoinsHeaderBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LiveScoreFragment : LiveScoreMvpFragment<LiveScoreView, LiveScoreMvpPresenter>(), LiveScoreView {
    @Inject
    override lateinit var presenter: LiveScoreMvpPresenter
    @Inject
    lateinit var uiItemMapper: LiveScoreView.UiItemMapper
    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<FeedItem, BaseViewHolder>
    private var binding: CoinsHeaderBinding? = null
    /**
     * Holds the latest mapping job so that onMatchDetails can cancel it.
     */
    private var matchesJob: Job? = null

    override fun getProgressView(): View = binding!!.progressBar

    override fun getContentView(): View = binding!!.viewGap
    override fun getRecyclerView(): RecyclerView = binding!!.recyclerView

    override fun setLoadingVisible(visible: Boolean) {
        // The empty-state scroll view and the recycler are always set to opposite visibilities, so
        // exactly one of them is shown.
        binding!!.cellEmptyState.scrollView.visibility = if (visible) View.GONE else View.VISIBLE
        binding!!.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFinish() {
        binding!!.recyclerView.apply {
            clipToOutline = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@LiveScoreFragment.adapter
            addItemDecoration(DividerItemDecoration())
        }
        // Collection runs only while the view lifecycle is at least RESUMED and restarts on each
        // resume; because the mapper exposes a StateFlow, the latest list is delivered again on
        // restart.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.getUiItems().collect { matchDetails ->
                    adapter.submitList(matchDetails)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoinsHeaderBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onMatchDetails(matchDetails: List<Match>) {
        // Cancelling the previous job stops an older mapping still in progress, so a list that has
        // been superseded may never reach the mapper's state.
        matchesJob?.cancel()
        matchesJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.consume(matchDetails)
        }
    }

}
