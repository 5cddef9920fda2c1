/*
 * Shows a challenge's coins as a list of feed items. The presenter sends a user challenge and
 * trivia activity to onCoinsData, which passes them to the mapper. The mapper publishes items on a
 * StateFlow, and subscribeToUiUpdates feeds them into the adapter. onFinish sets up the recycler
 * view before it starts collecting, and it needs the binding, so it must run between onCreateView
 * and onDestroyView.
 */
package app.challenges.coins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge2.UserChallenge
import app.error.BaseRecyclerViewAdapter
import app.format.NumberFormatter
import app.stadium.details.DividerItemDecoration as Divider
import app.stadium.details.FeedItem
import app.stadium.details.BaseStadiumDetailsFragment
import app.stadium.details.BaseViewHolder as FeedItemViewHolder
import app.trivia4.TriviaActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentStadiumDetailCoinsBinding

class CoinsFragment : PresenterFragment<CoinsView, CoinsPresenterContract>(), CoinsView {

    override lateinit var presenter: CoinsPresenterContract

    lateinit var uiItemMapper: CoinsView.UiItemMapper

    lateinit var adapter: BaseRecyclerViewAdapter<FeedItem, FeedItemViewHolder>

    /**
     * Set in onCreateView and cleared in onDestroyView; every accessor here uses !! and throws
     * outside that window.
     */
    private var binding: FragmentStadiumDetailCoinsBinding? = null
    /**
     * Holds the latest mapping coroutine so a newer onCoinsData call can cancel it.
     */
    private var dataJob: Job? = null

    override fun getProgressView(): View {
        return binding!!.progressBar
    }

    override fun getContentView(): View {
        return binding!!.viewGap
    }

    override fun getRecyclerView(): RecyclerView {
        return binding!!.recyclerView
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Passing true shows the list and hides the empty-state cell; passing false shows the cell
        // and hides the list.
        binding!!.cellEmptyState.root.visibility = if (visible) View.GONE else View.VISIBLE
        binding!!.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFinish() {
        binding!!.cellEmptyState.text.text = getString(R.string.text_stadium_coins_xp)
        binding!!.cellEmptyState.button.visibility = View.GONE

        binding!!.recyclerView.let {
            it.clipToOutline = true

            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(Divider())
        }

        subscribeToUiUpdates()
    }

    override fun setSelectedId(id: Long) {
        // Writes the formatted id into the xp text of the empty-state cell.
        binding!!.cellEmptyState.xp.text = NumberFormatter.formatNumber(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated with no parent; the framework attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_stadium_detail_coins, null, false)

        binding = FragmentStadiumDetailCoinsBinding.bind(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCoinsData(userChallenge: UserChallenge, triviaActivity: TriviaActivity) {
        // Cancelling first means an older pair still being mapped cannot overwrite newer data; the
        // launch is tied to the view lifecycle and waits while the view is below STARTED.
        dataJob?.cancel()
        dataJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.consume(userChallenge, triviaActivity)
        }
    }

    private fun subscribeToUiUpdates() {
        lifecycleScope.launch {
            // repeatOnLifecycle launches the block in a new coroutine every time the
            // view lifecycle reaches the RESUMED state and cancels it when it leaves that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.items.collect {
                    // Each emitted list replaces the adapter's contents; being a StateFlow, the
                    // current list is delivered again on every resume.
                    adapter.submitList(it)
                }
            }
        }
    }
}
