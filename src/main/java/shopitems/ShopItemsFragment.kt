/*
 * Shows shop NftDto items in a two-column grid. Sub items take one column each, and every other
 * row spans both. The injected navigators and helpers are returned to BaseShopFragment or used
 * while the list is configured. Item clicks are passed to a presenter that is built lazily through
 * createPresenter. After each data load, the list scrolls back to the top.
 */
package shopitems

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braralor.EldeLinFragmentListener
import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.model.item.NftDto
import app.platform.RecyclerViewPagingHelper
import app.platform.RecyclerViewVisibilityHelper
import app.platform.VisibilityHelper
import app.user3.User
import shop.ShopItemDecoration
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.details.ShopDetailsNavigator
import shop.main.BaseShopFragment
import shop.main.ShopDataSource
import shop.main.ShopPresenter
import shop.main.ShopView
import java.util.ArrayList

/**
 * [BaseShopFragment] with decorations
 */
open class ShopItemsFragment<V : ShopView<NftDto, V, P>, P: ShopPresenter<NftDto, P, V>> : BaseShopFragment<NftDto, V, P>() {
    /**
     * These lateinit fields must be assigned before getNavigator, getLoadingHelper,
     * configureRecyclerView or showError use them. Otherwise, reading one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shopDetailsNavigator: ShopDetailsNavigator
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
    lateinit var eldeLinNavigator: EldeLinFragmentListener
    lateinit var recyclerViewOnScrollVisibilityHelper: VisibilityHelper
    /**
     * Set in configureRecyclerView and used by onDataLoaded; it stays null until then.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Opens the detail screen for the item's id, and only while the fragment has an activity.
     */
    override fun showError(item: NftDto) {
        activity?.let { shopDetailsNavigator.openShopDetail(it, item.id) }
    }

    override val adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
        get() = TODO("Not yet implemented")

    override fun getNavigator(): EldeLinFragmentListener =
        eldeLinNavigator

    override fun getLoadingHelper(): RecyclerViewPagingHelper =
        recyclerViewPagingHelper

    override fun getDataSource(): ShopDataSource<NftDto> =
        TODO("Not yet implemented")

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val context = recyclerView.context
        // The grid has two spans per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, NO_POSITION gives 1. A ShopSubItem gives 1, so two sit side by
                    // side. A header gives 2, which fills the whole row.
                    return if (position == RecyclerView.NO_POSITION) {
                        1
                    } else {
                        val item = adapter.getItem(position)
                        if (item is ShopListItem.ShopSubItem) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        }
        recyclerView.addItemDecoration(
            ShopItemDecoration()
        )
        (recyclerViewOnScrollVisibilityHelper as RecyclerViewVisibilityHelper).attach(recyclerView)
    }

    override fun onItemSelected(shopUiItem: ShopListItem) {
        // Headers and other non-sub rows are ignored.
        if (shopUiItem is ShopListItem.ShopSubItem) {
            presenter.onItemClicked(shopUiItem.NFTDto)
        }
    }

    open fun createPresenter(): P {
        TODO("Not yet implemented")
    }

    /**
     * Built on first access, once per fragment instance.
     */
    override val presenter: P by lazy { createPresenter() }

    override fun onDataLoaded(user: User?, list: ArrayList<NftDto>) {
        super.onDataLoaded(user, list)
        // post runs the scroll on a later pass of the UI thread, after super.onDataLoaded has
        // returned.
        recyclerView?.let { it.post { it.scrollToPosition(defaultPosition) } }
    }

    companion object {
        /**
         * The first adapter position, at the top of the list.
         */
        const val defaultPosition = 0
    }
}
