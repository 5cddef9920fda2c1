/*
 * Shows the drop list as a fragment that builds its binding by hand and wires the RecyclerView,
 * swipe refresh, row clicks and activity-result launchers in onInitViews. Presenter-driven view
 * calls are forwarded to uiMapper inside lifecycleScope. uiMapper publishes new row lists through
 * a flow that the fragment collects while the view is resumed and submits to the adapter.
 * newInstance stores the search mode and category as arguments, which onViewCreated and
 * onInitViews read back.
 */
package app.drop.ui

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.injection.kyc.KycResultContract
import walletconnect.WalletConnectResultContract
import app.drop.Drop
import app.drop.details.DropDetailsLauncher
import app.drop.details.DropRoute
import app.error.BaseRecyclerViewAdapter
import app.platform.EndlessScrollListener
import app.platform.RecyclerViewPagingHelper
import app.platform.RecyclerViewVisibilityHelper
import app.platform.VisibilityHelper
import app.braralor.EldeLinFragmentListener
import app.drop2.DropDataSource.DropStatus
import app.user3.User
import app.util.ActivityLauncher.openUrl
import app.ui.binding.DropFragmentBinding
import com.rensafen.tfc.R
import kotlinx.coroutines.launch

class DropFragment2 : DropListFragmentBase(), DropListView {

    override lateinit var presenter: DropView

    /**
     * These lateinit dependencies must be assigned before onInitViews runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
    lateinit var uiMapper: DropContentCallbacks
    lateinit var filterNavigator: EldeLinFragmentListener
    lateinit var recyclerViewOnScrollVisibilityHelper: VisibilityHelper
    lateinit var dropDetailsNavigator: DropDetailsLauncher

    /**
     * Both launchers stay null until onInitViews registers them, so the ?.launch calls below do
     * nothing before that.
     */
    private var permissionLauncher: ActivityResultLauncher<Boolean>? = null
    private var connectWalletLauncher: ActivityResultLauncher<Unit>? = null

    /**
     * Companion class for constructing a [DropFragment2] instance.
     */
    companion object Factory {
        private const val EXTRA_SEARCH_MODE_KEY = "com.rensafen.tfc.components.home.shop.drop.DropFragment.EXTRA_SEARCH_MODE_KEY"
        private const val EXTRA_CAT_KEY = "com.rensafen.tfc.components.home.shop.drop.DropFragment.EXTRA_CAT_KEY"

        /**
         * Creates a new instance of the [DropFragment2].
         *
         * @param searchMode - [Boolean] used to enable/disable Search functionality
         * @return - new [DropFragment2] instance
         */
        fun newInstance(
            searchMode: Boolean = false,
            category: DropStatus = DropStatus.AllStatuses
        ) = DropFragment2().apply {
            // The category is read back with getParcelable in onViewCreated, so DropStatus has to
            // be Parcelable for that read to return it.
            arguments = bundleOf(
                EXTRA_SEARCH_MODE_KEY to searchMode,
                EXTRA_CAT_KEY to category
            )
        }
    }

    private var binding: DropFragmentBinding? = null

    override fun onInitViews() {
        // Throws IllegalStateException if called before onCreateView or after onDestroyView has
        // cleared the binding.
        val dataBinding = checkNotNull(binding)
        dataBinding.recyclerView.apply {
            // Attach paging helper
            (recyclerViewPagingHelper as EndlessScrollListener).attach(this) {
                presenter.showLoading()
            }

            // Set layout manager and add item decoration
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration())
            (recyclerViewOnScrollVisibilityHelper as RecyclerViewVisibilityHelper).attach(this)

            // The qualified this is needed because inside apply, a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            this@DropFragment2.adapter.attachRecyclerView(this)
        }

        binding?.let {
            it.swipeRefresh.setOnRefreshListener {
                presenter.setRefreshing(true)
            }
            // Pull-to-refresh is turned off in search mode.
            it.swipeRefresh.isEnabled = !requireArguments().getBoolean(EXTRA_SEARCH_MODE_KEY)
            adapter.mediaSession = object : b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)
                    // The position is looked up in the adapter, and only DropItem rows pass their
                    // drop to the presenter.
                    val item = this@DropFragment2.adapter.getItem(position)
                    if (item is DropUiItem.DropItem) {
                        presenter.showDrop(item.drop)
                    }
                }

                override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                    super.i1(adapter, viewHolder, view, position)
                    if (viewHolder is DropItemViewHolder) {
                        // Only clicks inside DropItemViewHolder rows are handled, and the child
                        // view's id picks the presenter call; other ids fall through.
                        when (view.id) {
                            R.id.image_link_out, R.id.text_read_more -> {
                                presenter.clearDrops()
                            }
                            R.id.button_connect_wallet -> {
                                presenter.showEmptyState()
                            }
                        }
                    }
                }
            }
            lifecycleScope.launch {
                // The collector starts each time the view reaches RESUMED and is cancelled when it
                // drops below, so list updates made while paused arrive on the next resume.
                this@DropFragment2.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiMapper.getDropsFlow().collect { drops ->
                        adapter.submitList(drops) {
                            // Runs after the list is committed so the dividers are recomputed for
                            // the new rows.
                            binding?.recyclerView?.invalidateItemDecorations()
                        }
                    }
                }
            }
        }

        permissionLauncher = registerForActivityResult(KycResultContract()) {
            // The boolean result of the KYC contract is passed straight to the presenter.
            presenter.setBuyEnabled(it)
        }
        connectWalletLauncher = registerForActivityResult(WalletConnectResultContract()) {
            presenter.hideLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the pause and resume lifecycle into the adapter as a visibility flag.
        adapter.notifyVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyVisibilityChanged(true)
    }

    /**
     * Prompts the user to connect their wallet.
     */
    override fun showNoConnection() {
        connectWalletLauncher?.launch(Unit)
    }

    override fun updateDropItemAt(user: User?, drops: List<Drop>, position: Int) {
        // launchWhenStarted suspends the update until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            uiMapper.updateDropItem(user, drops, position)
        }
    }

    override fun showDrops(searchQuery: String?, drops: ArrayList<Drop>) {
        lifecycleScope.launchWhenStarted {
            uiMapper.updateDrops(searchQuery, drops)
        }
    }

    override fun hideEmptyState() {
        // Launches the KYC contract with true; the result comes back through the callback
        // registered in onInitViews.
        permissionLauncher?.launch(true)
    }

    override fun showError(message: String) {
        activity?.let {
            // Opens a fixed help URL; nothing happens if the fragment is not attached to an
            // activity.
            openUrl(it, "https://faq.example/drops")
        }
    }

    override fun showDropDetail(drop: Drop) {
        activity?.let {
            dropDetailsNavigator.launch(it, DropRoute.Drop(drop))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container; the root must be a SwipeRefreshLayout or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_drop, null, false)
        val recyclerView = view.findViewById<RecyclerView?>(R.id.recycler_view)
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycler_view)
            // The message carries the resource name of the missing id.
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val swipeRefreshLayout = view as SwipeRefreshLayout
        // The root SwipeRefreshLayout is passed both as the binding root and as its swipeRefresh
        // field.
        val binding = DropFragmentBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout)
        this.binding = binding
        return swipeRefreshLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later setLoading or onInitViews calls fail fast instead of
        // touching a destroyed view hierarchy.
        binding = null
        (recyclerViewOnScrollVisibilityHelper as RecyclerViewVisibilityHelper).detach()
        adapter.detachRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.showCategories(
            requireArguments().getBoolean(EXTRA_SEARCH_MODE_KEY),
            requireArguments().getParcelable(EXTRA_CAT_KEY)!!
        )
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setLoading(isLoading: Boolean) {
        // Throws if called after the view is destroyed.
        checkNotNull(binding).swipeRefresh.isRefreshing = isLoading
    }

}
