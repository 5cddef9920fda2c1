/*
 * Shows a user's items in a two-column grid and forwards taps, paging and refresh to the
 * presenter. The presenter pushes item batches through showItems, which hands them to the injected
 * mapper, and the mapper's flow of rows is collected and submitted to the adapter. onFinish wires
 * the grid, swipe layout, paging helper and tap handlers, and needs the binding set by
 * onCreateView. onDestroyView clears the binding and detaches the helpers.
 */
package app.useritems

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
import app.ar.ProfileListenerAdapter
import app.belrarex.ShareLauncher
import app.error.BaseRecyclerViewAdapter
import app.model.item.NftDto
import app.motion.TaskRunnable
import app.platform.RecyclerViewPagingHelper
import app.platform.VisibilityHelper
import app.ui.binding.ListElasticBinding
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.ShopBagViewHolder
import shop.ShopItemDecoration
import shop.ShopItemViewHolder
import shop.ShopItemViewHolder2
import shop.ShopListItem
import shop.details.ShopDetailsNavigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ActivityLauncher

class UserItemsFragment : UserItemsFragmentBase<UserItemsView, UserItemsPresenter>(), UserItemsView {

  override fun getContentView(): View = binding!!.gap

  override fun getDismissLayout(): ElasticDragDismissFrameLayout =
    binding!!.container as ElasticDragDismissFrameLayout

  override fun getResizeTargetView(): View = binding!!.refreshContent

  override lateinit var presenter: UserItemsPresenter

  @Inject
  lateinit var shopDetailsNavigator: ShopDetailsNavigator
  @Inject
  lateinit var mainBelraRexNavigator: ShareLauncher
  @Inject
  lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
  @Inject
  lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
  @Inject
  lateinit var uiItemMapper: UiItemMapper
  @Inject
  lateinit var recyclerViewViewVisibilityHelper: VisibilityHelper

  /**
   * Holds the mapping run for the latest batch, so a newer batch can cancel an unfinished one.
   */
  private var itemsJob: Job? = null

  /**
   * Set in onCreateView and cleared in onDestroyView; the !! accesses assume they run in between.
   */
  private var binding: ListElasticBinding? = null

  override fun openBag(bag: NftDto) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.let {
      mainBelraRexNavigator.launch(it, bag)
    }
  }

  override fun openShopDetails(id: Long) {
    activity?.let {
      shopDetailsNavigator.openShopDetail(it, id)
    }
  }

  override fun showItems(
    NFTDtos: ArrayList<NftDto>,
    total: Int,
    reset: Boolean,
    loading: Boolean
  ) {
    // Cancelling first means only the newest batch reaches the mapper, even if an earlier mapping
    // is still suspended.
    itemsJob?.cancel()
    // Tied to the view's lifecycle, so the mapping is cancelled with the view.
    itemsJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      uiItemMapper.mapItems(NFTDtos, total, reset, loading)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ListElasticBinding.inflate(inflater)
    return binding!!.container
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding and detaching the helpers and adapter releases the destroyed
    // RecyclerView; onFinish attaches them again to a new one.
    binding = null
    recyclerViewPagingHelper.detach()
    adapter.detachRecyclerView()
    recyclerViewViewVisibilityHelper.detach()
  }

  override fun onFinish() {
    binding!!.let {
      val recyclerView: RecyclerView = it.firstData as RecyclerView
      (it.secondData as SwipeRefreshLayout).setEnabled(false)
      recyclerViewViewVisibilityHelper.attach(recyclerView)
      val numberOfColumns = 2
      val layoutManager = GridLayoutManager(recyclerView.context, numberOfColumns)
      // Header rows take both columns and every other row takes one. For example, a header at
      // position 0 followed by four items lays out as one full row, then two rows of two.
      // NO_POSITION falls back to one column.
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          if (position == RecyclerView.NO_POSITION) {
            return 1
          }
          // Headers span the full row
          return when (adapter.getItem(position)) {
            is ShopListItem.ItemsHeader -> {
              2
            }
            else -> {
              1
            }
          }
        }
      }
      recyclerView.layoutManager = layoutManager
      recyclerView.addItemDecoration(ShopItemDecoration())
      adapter.attachRecyclerView(recyclerView)
      (it.secondData as SwipeRefreshLayout).setOnRefreshListener(ProfileListenerAdapter(1, this))
      // When the helper signals that more rows are needed, the presenter loads the next page.
      recyclerViewPagingHelper.attach(recyclerView) {
        presenter.onLoadMore()
      }
      // h1 looks up the row at the position and passes the item of sub-item and bag rows to
      // onItemClicked; other row types are ignored.
      adapter.mediaSession = object : b_2() {
        override fun h1(
          adapter: RecyclerView.Adapter<*>,
          viewHolder: RecyclerView.ViewHolder,
          position: Int
        ) {
          if (adapter is BaseRecyclerViewAdapter<*, *>) {
            val item: Any = adapter.getItem(position)
            if (item is ShopListItem.ShopSubItem) {
              presenter.onItemClicked(item.NFTDto)
            }
            if (item is ShopListItem.BagItem) {
              presenter.onItemClicked(item.NFTDto)
            }
          }
        }

        // i1 checks the holder type and view id. The sell button on either holder goes to
        // onSellClicked, and the open button on a bag holder sends that row's item to
        // onOpenClicked.
        override fun i1(
          adapter: RecyclerView.Adapter<*>,
          viewHolder: RecyclerView.ViewHolder,
          view: View,
          position: Int
        ) {
          when (viewHolder) {
            is ShopItemViewHolder2 -> {
              when (view.id) {
                R.id.button_sell -> {
                  presenter.onSellClicked()
                }
              }
            }
            is ShopBagViewHolder -> {
              when (view.id) {
                R.id.button_open -> {
                  if (adapter is BaseRecyclerViewAdapter<*, *>) {
                    val item: Any = adapter.getItem(position)
                    if (item is ShopListItem.BagItem) {
                      presenter.onOpenClicked(item.NFTDto)
                    }
                  }
                }
                R.id.button_sell -> {
                  presenter.onSellClicked()
                }
              }
            }
          }
        }
      }
      lifecycleScope.launch {
        // Collection restarts each time the view reaches RESUMED and stops when it drops below, so
        // lists are only submitted while the screen is resumed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          uiItemMapper.uiItems().collect {
            adapter.submitList(it, TaskRunnable(1, this@UserItemsFragment))
          }
        }
      }
    }
  }

  override fun onRetry() {
    presenter.onRetry()
  }

  // Always opens the marketplace page, whatever url is passed
  override fun openUrl(url: String) {
    activity?.let {
      ActivityLauncher.openUrl(it, "https://shop.example/marketplace/")
    }
  }
}
