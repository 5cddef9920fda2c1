/*
 * Shows the shop landing list in a RecyclerView and passes user input to the presenter. The data
 * source holds a flow of list rows, which subscribeToUiItemUpdates collects while the view is
 * resumed and hands to the adapter. The adapter callback reads the recyclerView field, so
 * configureRecyclerView has to run before the first list arrives. The visibility helper is
 * attached in configureRecyclerView and detached in onDestroyView.
 */
package shop.landing

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braralor.EldeLinFragmentListener
import app.error.BaseRecyclerViewAdapter
import app.util.ActivityLauncher
import app.model.item.NftDto
import app.model.item.ShopLandingItem
import app.platform.RecyclerViewPagingHelper
import app.platform.RecyclerViewVisibilityHelper
import app.platform.VisibilityHelper
import com.rensafen.tfc.R
import kotlinx.coroutines.launch
import shop.PlayerViewHolder
import shop.ShopItemDecoration
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.main.ShopDataSource
import timber.log.Timber

class ShopLandingFragment : AppUserService(), ShopLandingView {

    /**
     * These lateinit fields are set from outside the class and must be assigned before the getters
     * or callbacks below read them, or Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ShopLandingPresenter
    public override lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    lateinit var eldeLinNavigator: EldeLinFragmentListener

    lateinit var uiMapper: ShopDataSource<ShopLandingItem>
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper

    override fun getNavigator(): EldeLinFragmentListener = eldeLinNavigator

    override fun getDataSource(): ShopDataSource<ShopLandingItem> = uiMapper

    override fun getLoadingHelper(): RecyclerViewPagingHelper = recyclerViewPagingHelper

    lateinit var recyclerViewOnScrollVisibilityHelper: VisibilityHelper
    lateinit var recyclerView: RecyclerView

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The cast below expects the helper to be a RecyclerViewVisibilityHelper; any other
        // VisibilityHelper throws ClassCastException here and again in onDestroyView.
        recyclerView.also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.addItemDecoration(ShopItemDecoration())
            (recyclerViewOnScrollVisibilityHelper as RecyclerViewVisibilityHelper).attach(rv)
        }
    }

    override fun showError(item: NftDto) {
    }

    override fun navigateBack() {
    }

    override fun onItemSelected(shopUiItem: ShopListItem) {
        // Header and Empty rows fall through, so only landing item rows reach the presenter.
        if (shopUiItem is ShopListItem.ShopLandingUiItem)
            presenter.onItemClicked(shopUiItem.shopLandingItem)
    }

    override fun onOtherChildClick(viewHolder: RecyclerView.ViewHolder, view: View) {
        // A click reacts only when it comes from the check-it-out button inside a PlayerViewHolder
        // row; other child views in other rows are ignored.
        if (viewHolder is PlayerViewHolder && view.id == R.id.button_check_it_out) {
            presenter.onCheckItOutClicked()
        }
    }

    override fun subscribeToUiItemUpdates() {
        lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on resume, and the
            // StateFlow then replays its latest list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiMapper.getItemsFlow().collect { items ->
                    adapter.submitList(items) {
                        Timber.d("Items size: ${recyclerView.adapter?.itemCount}")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The helper is detached after the base class has torn down the view.
        super.onDestroyView()
        (recyclerViewOnScrollVisibilityHelper as RecyclerViewVisibilityHelper).detach()
    }

    // Always opens the marketplace page, whatever url is passed.
    override fun openUrl(url: String) {
        // When the fragment is not attached to an activity, activity is null and nothing opens.
        activity?.let { nnaActivity ->
            ActivityLauncher.openUrl(nnaActivity, "https://shop.example/marketplace/")
        }
    }
}
