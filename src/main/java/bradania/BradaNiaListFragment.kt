/*
 * Hosts the list of items a user can pick to burn for one requirement. onViewCreated gives the
 * presenter the argument stored under REQUIREMENT_EXTRA_KEY, and onFinish wires the recycler view
 * with the injected adapter, a divider and the paging helper. The presenter then drives the list
 * through showItems, clearItems and refreshItem, while item clicks return to onItemClicked and
 * page requests to loadNextPage. onDestroyView detaches paging and drops the binding, so later
 * view calls throw at !!.
 */
package bradania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.burn.ItemToBurn
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.platform.EndlessScrollListener
import app.platform.RecyclerViewPagingHelper
import app.ui.binding.FragmentListBinding
import com.rensafen.tfc.R

class BradaNiaListFragment : BradaNiaListHiltFragment<BradaNiaListView, BradaNiaListPresenter>(), BradaNiaListView {

    override lateinit var presenter: BradaNiaListPresenter
    lateinit var adapter: BaseRecyclerViewAdapter<ItemToBurn, BaseViewHolder<ItemToBurn>>
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

   private var binding: FragmentListBinding? = null

    override fun showItems(items: List<ItemToBurn>) {
        adapter.submitList(items)
    }

    /**
     * Clears only the adapter's selection; the submitted list stays as it is.
     */
    override fun clearItems() {
        adapter.clearSelection()
    }

    /**
     * Toggles the selection at position rather than replacing any item data.
     */
    override fun refreshItem(position: Int) {
        adapter.toggleSelection(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_list, null, false)
        binding = FragmentListBinding(
            root as SwipeRefreshLayout,
            root.findViewById<RecyclerView>(R.id.recycler_view) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recycler_view))
            ),
            root
        )
        return binding!!.root
    }

    override fun onFinish() {
        // Pull-to-refresh is turned off, but setLoading still drives the refresh spinner.
        binding!!.swipeRefresh.isEnabled = false
        binding!!.recyclerView.apply {
            adapter = this@BradaNiaListFragment.adapter
            layoutManager = LinearLayoutManager(context)
            val dpOffset = dimens.ViewDimens.getDimen(this, R.dimen.app_item_list_divider_x_x_small)
            addItemDecoration(
                ListDividerDecoration(dpOffset, RecyclerView.VERTICAL, true)
            )
            (recyclerViewPagingHelper as EndlessScrollListener).attach(this) {
                presenter.loadNextPage()
            }
        }

        // After the base handling, the clicked position is forwarded to the presenter.
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                super.h1(adapter, viewHolder, position)
                presenter.onItemClicked(position)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Set before super so the presenter holds the requirement before the base view-created
        // steps run; a missing argument throws at !!.
        presenter.setRequirement(
            requireArguments().getParcelable<BurnPayload>(
                REQUIREMENT_EXTRA_KEY
            )!!
        )
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Detaches paging and clears the binding once the view is gone, so no view is held past its
     * lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (recyclerViewPagingHelper as EndlessScrollListener).detach()
        binding = null
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        binding!!.swipeRefresh.isRefreshing = isLoading
    }

    companion object {
        const val REQUIREMENT_EXTRA_KEY =
            "com.rensafen.tfc.components.home.shop.talnotor.burn.BradaNiaFragment.REQUIREMENT_EXTRA_KEY"
    }
}
