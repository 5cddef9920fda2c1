/*
 * Shared base for shop list screens: it inflates a ShopListBinding, wires its swipe-to-refresh,
 * RecyclerView and paging helper to the presenter in onFinish, and renders the list the subclass's
 * ShopDataSource emits. Presenter results arrive through onDataLoaded and onMoreItemsLoaded. They
 * are handed to the data source in coroutines that run once the view is resumed, and reach the
 * adapter through the items flow collected in subscribeToUiItemUpdates. Subclasses supply the
 * adapter, navigator, paging helper, data source and RecyclerView setup, and decide what an item
 * selection does. The binding is set only between onCreateView and onDestroyView, so onFinish and
 * setLoading must run inside that window.
 */
package shop.main

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.braralor.EldeLinFragmentListener
import app.error.BaseMvpFragment
import app.error.BaseRecyclerViewAdapter
import app.platform.RecyclerViewPagingHelper
import app.ui.binding.ShopListBinding
import app.user3.User
import com.rensafen.tfc.R
import kotlinx.coroutines.launch
import shop.ShopHeaderViewHolder
import shop.ShopItemViewHolder
import shop.ShopListItem

abstract class BaseShopFragment<
        T,
        V : ShopView<T, V, P>,
        P : ShopPresenter<T, P, V>> : BaseMvpFragment<V, P>(), ShopView<T, V, P> {

    /**
     * Cleared in onDestroyView so the fragment does not hold the view hierarchy after its view is
     * gone.
     */
    protected var binding: ShopListBinding? = null

    /**
     * Mirrors the last setLoading value; the refresh gesture calls onRetry only while this is
     * false, so pulling during a load does not start a second request.
     */
    private var loadInProgress = false

    protected abstract val adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    protected abstract fun getNavigator(): EldeLinFragmentListener
    protected abstract fun getLoadingHelper(): RecyclerViewPagingHelper
    protected abstract fun getDataSource(): ShopDataSource<T>

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopListBinding.inflate(inflater)
        return binding?.root!!
    }

    final override fun onFinish() {
        binding!!.let {
            it.swipeRefresh.setOnRefreshListener {
                if (loadInProgress.not()) presenter.onRetry()
            }
            it.recyclerView.run {
                configureRecyclerView(this)
                adapter = this@BaseShopFragment.adapter
            }
            // The paging helper gets the same onRetry callback as the pull-to-refresh gesture; it
            // is detached again in onDestroyView.
            getLoadingHelper().attach(it.recyclerView) { presenter.onRetry() }
            // The first override forwards the item at the given position to onItemSelected; the
            // second sends header child taps to the balance or direction presenter calls and every
            // other row's child taps to onOtherChildClick.
            adapter.mediaSession =
                object : b_2() {
                    override fun h1(
                        adapter: RecyclerView.Adapter<*>,
                        viewHolder: RecyclerView.ViewHolder,
                        position: Int
                    ) {
                        super.h1(adapter, viewHolder, position)
                        // Assumes the adapter is a BaseRecyclerViewAdapter holding ShopListItem
                        // entries, or these casts throw.
                        onItemSelected((adapter as BaseRecyclerViewAdapter<*, *>).getItem(position) as ShopListItem)
                    }

                    override fun i1(
                        adapter: RecyclerView.Adapter<*>,
                        viewHolder: RecyclerView.ViewHolder,
                        view: View,
                        position: Int
                    ) {
                        if (viewHolder is ShopHeaderViewHolder) {
                            // Header child views with any other id do nothing.
                            when (view.id) {
                                R.id.image_coin, R.id.text_view_balance_value, R.id.text_view_balance -> presenter.onBalanceClicked()
                                R.id.image_direction, R.id.text_view_direction -> presenter.onDirectionClicked()
                            }
                        } else {
                            onOtherChildClick(viewHolder, view)
                        }
                    }
                }

            // Started last, after the adapter is attached to the RecyclerView.
            subscribeToUiItemUpdates()
        }

    }

    open fun subscribeToUiItemUpdates() {
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least RESUMED and restarts on
            // each resume; because the flow is a StateFlow, a resume redelivers its current list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getDataSource().getItemsFlow().collect { items ->
                    adapter.submitList(items)
                }
            }
        }
    }

    protected abstract fun configureRecyclerView(recyclerView: RecyclerView)

    open fun onOtherChildClick(viewHolder: RecyclerView.ViewHolder, view: View) {
    }

    protected abstract fun onItemSelected(item: ShopListItem)

    final override fun setLoading(loading: Boolean) {
        // Keeps the flag and the spinner in step.
        loadInProgress = loading
        binding!!.swipeRefresh.isRefreshing = loading
    }

    /**
     * Reads the spinner rather than loadInProgress, so it returns false once the binding is
     * cleared.
     */
    fun isLoading(): Boolean = binding?.swipeRefresh?.isRefreshing == true

    override fun onDataLoaded(user: User?, items: ArrayList<T>) {
        // The data source is updated only once the view is resumed; its new list then reaches the
        // adapter through the items flow.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            getDataSource().processItems(user, items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is dropped, since the helper was attached to that binding's
        // RecyclerView.
        getLoadingHelper().detach()
        binding = null
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        // Visibility is reported to the adapter on hide and show as well as on pause and resume.
        adapter.notifyVisibilityChanged(!hidden)
    }

    final override fun onPause() {
        super.onPause()
        adapter.notifyVisibilityChanged(false)
    }

    final override fun onResume() {
        super.onResume()
        adapter.notifyVisibilityChanged(true)
    }

    /**
     * Appended pages go through loadMoreItems, which takes no user, rather than processItems.
     */
    final override fun onMoreItemsLoaded(moreItems: List<T>) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            getDataSource().loadMoreItems(moreItems)
        }
    }

    override fun navigateBack() {
        // Pops the back stack of the manager that holds the parent fragment; nothing happens when
        // there is no parent.
        parentFragment?.parentFragmentManager?.popBackStack()
    }

    final override fun showDialog() {
        // No result is sent while the fragment has no activity.
        activity?.let { getNavigator().onResult(it, false) }
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
