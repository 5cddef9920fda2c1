/*
 * Shows the activity list inside a drag-to-dismiss frame and acts as the view for an injected
 * presenter. onCreateView inflates the layout and builds binding, which every getter and onFinish
 * read, so it must run first. onFinish wires the recycler view, paging retries and row clicks to
 * the presenter, then collects repository state into the adapter and watches global events. The
 * presenter drives loading through showActivity and showUpdate, which run repository calls in
 * view-scoped coroutines, and onDestroyView undoes the recycler wiring.
 */
package activity

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braralor.EldeLinFragmentListener
import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.platform.RecyclerViewPagingHelper
import activity.FragmentActivityBinding as Environment2
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ActivityFragment : BaseHiltFragment<XpHeaderView, ActivityListView>(), XpHeaderView {

    @Inject
    override lateinit var presenter: ActivityListView

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ActivityItem, ClickableViewHolder>

    @Inject
    lateinit var uiItemMapper: ActivityRepository

    @Inject
    lateinit var eldeLinNavigator: EldeLinFragmentListener

    @Inject
    lateinit var broadcastEventBus: EventChannel<GlobalEvent>

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    private lateinit var binding: Environment2
    private var collectJob: Job? = null


    /**
     * These getters read the lateinit binding, so calling them before onCreateView throws; the
     * cast fails if binding.parent is not an ElasticDragDismissFrameLayout.
     */
    override fun getDismissLayout(): ElasticDragDismissFrameLayout =
        binding.parent as ElasticDragDismissFrameLayout

    override fun getContentView(): View = binding.interpreter

    override fun getResizeTargetView() = binding.constants

    override fun onFinish() {
        with(binding.values) {
            clipToOutline = true
            layoutManager = LinearLayoutManager(context)
            adapter = this@ActivityFragment.adapter
            // The paging helper's retry action goes to presenter.onRetry, and detach in
            // onDestroyView pairs with this attach.
            recyclerViewPagingHelper.attach(this) {
                presenter.onRetry()
            }
            // ClickableViewHolder calls h1 with the tapped holder and its position; only taps on
            // an ErrorViewHolder reach the presenter, and all other rows are ignored.
            this@ActivityFragment.adapter.mediaSession = object : b_2() {
                override fun h1(
                    adapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    if (viewHolder is ErrorViewHolder) {
                        presenter.showError()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // The collection is cancelled when the view drops below RESUMED and restarts on
            // resume, so the adapter only receives lists while the screen is in front; each
            // emission replaces the whole list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.state.collect {
                    adapter.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            // Collected while started, so an OpenShopTabEvent shop event finishes the hosting activity
            // even when this fragment is not resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                broadcastEventBus.getEvents().collect {
                    // Other global events and other shop events pass through without effect.
                    if (it is GlobalEvent.ShopGlobalEvent) {
                        if (it.shopEvent is ShopEvent.OpenShopTabEvent) {
                            activity?.finish()
                        }
                    }
                }
            }
        }
    }

    override fun showActivity(state: ActivityState) {
        // The refresh runs only while the view is at least started, and its job is kept so that
        // showUpdate can cancel it.
        collectJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.refresh(state)
        }
    }

    override fun showUpdate(state: ActivityState) {
        // Cancels the job kept in collectJob before starting the fetch, so the two do not overlap.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.fetch(state)
        }
    }

    override fun onRetry() {
        // This is the view-side retry and goes to presenter.onRefresh, unlike the paging retry,
        // which calls presenter.onRetry.
        presenter.onRefresh()
    }

    override fun hideLoading() {
        // Does nothing when the fragment has no host activity.
        activity?.let { eldeLinNavigator.onResult(it, false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // with that ID's resource name.
        val view = inflater.inflate(R.layout.fragment_activity, null, false)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.progressBar)))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recycler_view)))
        val viewGap = view.findViewById<View>(R.id.view_gap)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.view_gap)))
        // The root is cast to ElasticDragDismissFrameLayout, so a layout with any other root type
        // throws ClassCastException here.
        binding = Environment2(
            view as ElasticDragDismissFrameLayout,
            progressBar,
            recyclerView,
            viewGap
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter is a fragment field and outlives the view, so clearing it here
        // stops the recycler view from being held through it.
        binding.values.adapter = null
        recyclerViewPagingHelper.detach()
    }
}
