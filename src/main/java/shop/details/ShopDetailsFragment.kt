/*
 * Shows the shop details screen as a RecyclerView fragment that acts as the MVP view for
 * ShopDetailsPresenter. Presenter callbacks such as onDataLoaded, onMoreItems and enableCheckout
 * do not touch the adapter directly. They start coroutines that feed UiItemMapper, and the
 * mapper's state flow is collected while the view is resumed and submitted to the adapter. User
 * interactions coming from the adapter are routed back to presenter methods by view holder type
 * and view id. Dialogs, checkout and screen changes go through the injected navigators using
 * childFragmentManager or the host activity.
 */
package shop.details

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user3.User
import app.error.BaseRecyclerViewAdapter
import app.model.item.NftDto
import app.model.item.Outfit
import app.model.item.ShopItemNftHistory
import app.platform.EndlessScrollListener
import app.platform.RecyclerViewPagingHelper
import app.bottomsheet.CheckoutYourBrokeNavigator
import app.injection.bottomsheet.DifficultyLevelNavigator
import app.shop.checkout.CheckoutNavigator
import bottomsheet.SeriesNavigator
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.databinding.FragmentShopDetailsBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.ActivityLauncher
import ralnetec.ZenviRixNavigator
import shop.ShopItemDetailsHeaderViewHolder
import shop.ShopDetailsViewHolder
import shop.ShopItemViewHolder
import shop.ShopItemViewHolder2 as ShopSubItemViewHolder
import shop.ShopListItem
import zenvirix.ZenviRixLauncher

class ShopDetailsFragment :
        ShopHiltFragmentBase<ShopDetailsView, ShopDetailsPresenter>(),
        ShopDetailsView {

    /**
     * Returns null, so this screen offers no view as a resize target.
     */
    override fun getResizeTargetView(): View? {
        return null
    }

    /**
     * Presenter instance
     */
    @Inject
    override lateinit var presenter: ShopDetailsPresenter

    /**
     * Adapter
     */
    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>

    @Inject
    lateinit var shopNftSeriesSelectionNavigator: SeriesNavigator

    @Inject
    internal lateinit var uiItemMapper: UiItemMapper

    @Inject
    lateinit var checkoutNavigator: CheckoutNavigator

    @Inject
    lateinit var checkoutYourBrokeNavigator: CheckoutYourBrokeNavigator

    @Inject
    lateinit var difficultyLevelNavigator: DifficultyLevelNavigator

    @Inject
    lateinit var zenviRixNavigator: ZenviRixNavigator

    @Inject
    lateinit var requiredItemsNavigator: ZenviRixLauncher

    @Inject
    lateinit var shopDetailsNavigator: ShopDetailsNavigator

    /**
     * Holds the most recent mapping coroutine started by the presenter callbacks.
     */
    private var job: Job? = null

    /**
     * Endless scroll listener for load more functionality
     */
    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    /**
     * Layout binding
     */
    private var binding: FragmentShopDetailsBinding? = null

    /**
     * Sets up recyclerView and adapter
     */
    override fun onFinish() {
        // binding!! throws if onCreateView has not set the binding yet or onDestroyView has
        // already cleared it.
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Divider height depends on the row's holder type.
            addItemDecoration(ShopItemDividerDecoration())
            // The qualified this picks the injected adapter field, not the RecyclerView's own
            // adapter property inside this with block.
            adapter = this@ShopDetailsFragment.adapter
        }
        (recyclerViewPagingHelper as EndlessScrollListener)
                .attach(binding!!.recyclerView) { presenter.onRetry() }
        // Dispatches first on the holder type and then on the view id, and any id not listed here
        // is ignored.
        adapter.mediaSession = object : b_2() {
            override fun i1(recyclerAdapter: RecyclerView.Adapter<*>,
                            viewHolder: RecyclerView.ViewHolder,
                            view: View,
                            position: Int) {
                // The base implementation runs before any presenter call is made.
                super.i1(recyclerAdapter, viewHolder, view, position)
                when (viewHolder) {
                    is ShopItemDetailsHeaderViewHolder -> when (view.id) {
                        R.id.button -> presenter.onButtonClick()
                        R.id.button_affiliate -> presenter.onAffiliateClick()
                        R.id.text_view_series_select -> presenter.onSeriesSelectClick()
                        R.id.image_key -> presenter.onKeyClick()
                        R.id.image_lock -> presenter.onLockClick()
                        R.id.text_view_level_label -> presenter.onLevelLabelClick()
                    }
                    is ShopDetailsViewHolder -> when (view.id) {
                        R.id.cell_token_id -> presenter.onTokenIdClick()
                        R.id.cell_contract -> presenter.onContractClick()
                    }
                    is ShopSubItemViewHolder -> if (recyclerAdapter is BaseRecyclerViewAdapter<*, *>) {
                        // Looks the row up by adapter position. Only ShopSubItem rows pass their
                        // NFTDto id on, and other item types do nothing.
                        val listItem = recyclerAdapter.getItem(position)
                        if (listItem is ShopListItem.ShopSubItem) {
                            presenter.onItemClick(listItem.NFTDto.id)
                        }
                    }
                }
            }
        }
        // The collector runs only while the view lifecycle is RESUMED and starts again on each
        // resume. Every emitted list replaces the adapter contents through submitList.
        this.lifecycleScope.launch {
            this@ShopDetailsFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiItemMapper.getUiItems().collect { value -> adapter.submitList(value) }
            }
        }
    }

    /**
     * onRetry click implementation
     */
    override fun onRetry() {
        // Retry restarts the presenter through onStart. presenter.onRetry is what the paging
        // listener calls.
        presenter.onStart()
    }

    /**
     * OnCreateView callback
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated without a parent container. The binding is kept until onDestroyView.
        binding = FragmentShopDetailsBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * OnDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (recyclerViewPagingHelper as EndlessScrollListener).detach()
        // The adapter is detached from the RecyclerView before the binding is dropped. After this,
        // every binding!! access throws until the view is created again.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun showSeriesSelection(nftId: Long) {
        shopNftSeriesSelectionNavigator.show(childFragmentManager, nftId)
    }

    override fun showShopDetails(itemId: Long) {
        // If the fragment has no host activity, nothing is opened.
        activity?.let {
            shopDetailsNavigator.openShopDetail(it, itemId)
        }
    }

    override fun showCheckout(nftId: Long, shopItemId: Long, formKey: Boolean) {
        checkoutNavigator.openCheckout(childFragmentManager, nftId, shopItemId, formKey)
    }

    override fun showZenviRix() {
        zenviRixNavigator.show(childFragmentManager)
    }

    override fun onDataLoaded(user: User,
                              nftDto: NftDto?,
                              itemOutfit: Outfit?,
                              shopItems: ArrayList<ShopItemNftHistory>?) {

        // Cancelling first stops any earlier mapping still in progress, so an older result cannot
        // be mapped after this load. The block starts once the view lifecycle reaches STARTED.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapLoadedItems(
                    user,
                    nftDto,
                    itemOutfit,
                    shopItems
            )
        }
    }

    override fun onMoreItems(moreItems: List<ShopItemNftHistory>, nftDto: NftDto?) {
        // Maps the extra page in a view-lifecycle coroutine, and job now refers to this coroutine.
        job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapMoreItems(moreItems, nftDto)
        }
    }

    override fun showDifficultyLevel(questId: Long) {
        difficultyLevelNavigator.showDifficultyLevel(childFragmentManager, questId)
    }

    override fun showCheckoutYourBroke(itemId: Long) {
        checkoutYourBrokeNavigator.show(childFragmentManager, itemId)
    }

    override fun openUrl(url: String) {
        activity?.let {
            ActivityLauncher.openUrl(it, url)
        }
    }

    override fun showRequiredItems(items: List<NftDto>) {
        requiredItemsNavigator.show(childFragmentManager, items)
    }

    override fun enableCheckout(enabled: Boolean) {
        job?.cancel()
        // Cancels the previous mapping job, so only the newest checkout state is mapped.
        job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapCheckoutEnabled(enabled)
        }
    }

    override fun close() {
        activity?.finish()
    }

    override fun getDismissLayout(): ElasticDragDismissFrameLayout {
        // The binding's root view is the drag-dismiss layout itself.
        return binding!!.root
    }

    override fun getContentView(): View {
        return binding!!.progressBar
    }
}
