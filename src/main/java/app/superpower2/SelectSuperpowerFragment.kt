/*
 * Shows a two-column grid of superpowers that the user picks from and activates, and forwards
 * taps, page requests and retries to the injected presenter. The presenter pushes superpowers back
 * through onDataLoaded, which hands them to the UI item mapper. The fragment collects the mapper's
 * flow of list items while resumed and submits each list to the adapter. onFinish wires the layout
 * manager, spacing, click callbacks and helpers onto the binding, so onCreateView must have run
 * first; onDestroyView drops the binding and detaches what onFinish attached.
 */
package app.superpower2

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.challenge.requirements.ChallengeDetailsLineupAdapter
import app.error.BaseRecyclerViewAdapter
import app.model.item.Superpower
import app.platform.RecyclerViewPagingHelper
import app.platform.VisibilityHelper
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.databinding.FragmentLineupSuperpowerSelectBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.details.ShopDetailsNavigator

class SelectSuperpowerFragment :
    SuperpowerFragmentBase<SuperpowerView, SuperpowerPresenter>(),
    SuperpowerView {

    @Inject
    override lateinit var presenter: SuperpowerPresenter

    @Inject
    lateinit var uiItemMapper: UiItemMapper

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ChallengeDetailsLineupAdapter.ChallengeListItem, ChallengeDetailsLineupAdapter.BaseItemViewHolder>

    @Inject
    lateinit var shopDetailsNavigator: ShopDetailsNavigator

    @Inject
    lateinit var recyclerViewViewVisibilityHelper: VisibilityHelper

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access outside that window
     * throws.
     */
    private var binding: FragmentLineupSuperpowerSelectBinding? = null

    /**
     * The mapping job from the latest onDataLoaded, kept so that the next load can cancel it.
     */
    private var uiUpdatesJob: Job? = null

    override fun getContentView(): View = binding!!.progressBar

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View? = binding!!.viewGap

    /**
     * Calls selectSingle only when the adapter does not already report the position as selected.
     */
    override fun refreshItem(position: Int) {
        if (!adapter.isSelected(position))
            adapter.selectSingle(position)
    }

    override fun onFinish() {
        binding!!.apply {
            // Each row has two spans: a superpower card takes one span, so two cards sit side by
            // side, while any other item fills the whole row.
            val layoutManager = GridLayoutManager(root.context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // NO_POSITION gets one span instead of reaching getItem with -1.
                    if (position == RecyclerView.NO_POSITION) return 1
                    val viewType = adapter.getItem(position)
                    return when (viewType) {
                        is ChallengeDetailsLineupAdapter.ChallengeListItem.SuperpowerSelectItem -> 1
                        else -> 2
                    }
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(SuperpowerSpacingDecoration())

            buttonActivate.setOnClickListener {
                presenter.onActivateClicked()
            }

            // The adapter and both helpers attach to the same RecyclerView here and are detached
            // again in onDestroyView; the paging helper asks the presenter for more items.
            adapter.attachRecyclerView(recyclerView)
            recyclerViewViewVisibilityHelper.attach(recyclerView)
            recyclerViewPagingHelper.attach(recyclerView) {
                presenter.onLoadMore()
            }
            // In these callbacks, h1 sends an info request for a superpower card, and i1 either
            // selects a card or opens the shop from the empty-state holder.
            adapter.mediaSession = object : b_2() {
                override fun h1(
                    recyclerAdapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    position: Int
                ) {
                    super.h1(recyclerAdapter, viewHolder, position)
                    // Callbacks from any other holder type, or from an adapter without getItem,
                    // are ignored.
                    if (viewHolder !is ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder || recyclerAdapter !is BaseRecyclerViewAdapter<*, *>) return

                    val item = recyclerAdapter.getItem(position)
                    when (item) {
                        is ChallengeDetailsLineupAdapter.ChallengeListItem.SuperpowerSelectItem -> {
                            presenter.onSuperpowerInfoClicked(item.superpower.id)
                        }

                        else -> {
                            // NO-OP
                        }
                    }
                }

                override fun i1(
                    recyclerAdapter: RecyclerView.Adapter<*>,
                    viewHolder: RecyclerView.ViewHolder,
                    view: View,
                    position: Int
                ) {
                    super.i1(recyclerAdapter, viewHolder, view, position)
                    if (viewHolder is ChallengeDetailsLineupAdapter.SuperpowerItemViewHolder) {
                        if (recyclerAdapter !is BaseRecyclerViewAdapter<*, *>) return

                        val item = recyclerAdapter.getItem(position)
                        when (item) {
                            is ChallengeDetailsLineupAdapter.ChallengeListItem.SuperpowerSelectItem -> {
                                // Passes the adapter position along with superpower.superpowerId,
                                // whereas the info path passes superpower.id.
                                presenter.onSuperpowerSelected(position, item.superpower.superpowerId)
                            }

                            else -> {
                                // NO-OP
                            }
                        }
                    } else if (viewHolder is ChallengeDetailsLineupAdapter.EmptySuperpowerViewHolder) {
                        // Inside the empty-state holder, only the shop button reacts; clicks on
                        // any other view are ignored.
                        when (view.id) {
                            R.id.button_go_to_nft_shop -> {
                                presenter.onShopClicked()
                            }
                        }
                    }
                }
            }
            // repeatOnLifecycle starts collecting each time the view reaches RESUMED and cancels
            // collection when it drops below that state, so lists are only submitted while the
            // screen is resumed.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiItemMapper.uiItems().collect {
                        // Scrolls to the top after the new list is committed, unless the list grew
                        // by a loaded page, so a refreshed list starts at its first item.
                        val previousCount = adapter.itemCount
                        adapter.submitList(it) {
                            // A null list counts as size 0. For example, going from 10 items to 20
                            // keeps the scroll position, while going from 20 to 20, or from 20 to
                            // 5, jumps to the top.
                            if ((it?.size ?: 0) <= previousCount) recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onRetry() {
        // Loads the superpowers once the screen is laid out, and again on a retry.
        presenter.onViewCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLineupSuperpowerSelectBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDataLoaded(superpowers: List<Superpower>) {
        // Cancelling first means that mapping still running for an older load cannot finish after
        // a newer one; the new job waits until the view is at least started.
        uiUpdatesJob?.cancel()
        uiUpdatesJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapToUiItems(superpowers)
        }
    }

    override fun setActivateEnabled(enabled: Boolean) {
        binding!!.buttonActivate.isEnabled = enabled
        // The enabled and activated flags are always set together to the same value.
        binding!!.buttonActivate.isActivated = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, anything that reaches binding!! throws.
        binding = null
        adapter.detachRecyclerView()
        recyclerViewViewVisibilityHelper.detach()
        recyclerViewPagingHelper.detach()
    }

    override fun clearItems() {
        // Clears only the adapter's selection; the items themselves stay in the list.
        adapter.clearSelection()
    }

    override fun openShopDetails(superpowerId: Long) {
        // Does nothing when the fragment has no activity, such as after it is detached.
        activity?.let {
            shopDetailsNavigator.openShopDetail(it, superpowerId)
        }
    }


    companion object {
        const val initialIndex = 0
    }
}
