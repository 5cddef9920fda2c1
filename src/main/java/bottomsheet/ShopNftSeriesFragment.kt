/*
 * Hosts the series list in a bottom sheet. onViewCreated reads the item id from the arguments,
 * attaches the presenter and passes it the id, then initialises the dialog delegate on the view.
 * onFinish wires the recycler view: paging helper, layout manager, divider, adapter and click
 * forwarding. After that, rows arrive through showItems and the progress bar follows setLoading.
 * onDestroyView releases everything, and the binding is valid only between onCreateView and
 * onDestroyView.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.DialogDelegate
import app.error.ListDividerDecoration
import app.error.setOnItemClickListener
import app.event.ChallengeEventBus2
import app.platform.RecyclerViewPagingHelper
import app.model.item.ShopNftSeries
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentSeriesSelectionBinding
import javax.inject.Inject

/**
 * - show all nft series of the shop item given by @itemId
 * - a click on a series broadcasts it and closes the sheet
 */
class ShopNftSeriesFragment : InjectableBottomSheet(), SeriesView,
    DialogDelegate.ViewStateCallback {

    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper


    //<editor-fold desc="STATE">

    private var _binding: FragmentSeriesSelectionBinding? = null
    /**
     * The !! makes any access outside the view lifecycle throw, for example from a late callback
     * after onDestroyView.
     */
    private val binding: FragmentSeriesSelectionBinding get() = _binding!!

    @Inject
    lateinit var shopNftSeriesAdapter: BaseRecyclerViewAdapter<ShopNftSeries, BaseViewHolder<ShopNftSeries>>

    @Inject
    override lateinit var presenter: SeriesPresenter
    //</editor-fold>

    //<editor-fold desc="LIFECYCLE">


    override fun getContentView(): View =
        binding.progressBar

    /**
     * The presenter is attached and given its id before the delegate is initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachContract(this)
        // getLong returns 0 when the key is absent, so a sheet created without arguments would
        // load item 0 rather than fail.
        val shopItemId =
            requireArguments().getLong(EXTRA_KEY_ITEM_ID)
        presenter.setItemId(shopItemId)

        delegate.init(requireActivity(), this,this)
        delegate.bindView(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root's layout params are not taken from the
        // sheet's parent.
        _binding = FragmentSeriesSelectionBinding.inflate(inflater)
        return binding.root
    }

    override fun setEmptyState(state: Boolean) {
    }
    override fun onFinish() {
        val recyclerView = binding.recyclerView
        // The load-more callback only hides the loading indicator. No further page is requested
        // from here.
        recyclerViewPagingHelper.attach(recyclerView, onLoadMore = {
            presenter.hideLoading()
        })
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        // The divider is added only if the drawable resolves; a missing drawable simply leaves the
        // rows without dividers.
        ContextCompat.getDrawable(recyclerView.context, R.drawable.item_list_divider)
            ?.let {
                recyclerView.addItemDecoration(ListDividerDecoration(it))
            }
        shopNftSeriesAdapter.attachRecyclerView(recyclerView)

        // The adapter position is mapped back to its item, and the presenter then broadcasts that
        // item and closes the sheet.
        shopNftSeriesAdapter.setOnItemClickListener { _: RecyclerView.Adapter<*>, _: RecyclerView.ViewHolder, position: Int ->
            presenter.onItemClick(shopNftSeriesAdapter.getItem(position))
        }
    }


    /**
     * The delegate and presenter are released before the binding is nulled. After this, any use of
     * binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        delegate.clear()
        presenter.onDetach()
        _binding = null
        recyclerViewPagingHelper.detach()
    }
    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    //</editor-fold>

    //<editor-fold desc="IMPLEMENTATION">


    override fun close() {
        // State-loss dismissal lets the presenter close the sheet even after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }


    override fun onItemSelected(item: ShopNftSeries) {

    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {}

    override fun showItem(item: ShopNftSeries) {}

    /**
     * submitList diffs the new list against the old one using the adapter's id and equality
     * callbacks.
     */
    override fun showItems(items: List<ShopNftSeries>) {
        shopNftSeriesAdapter.submitList(items)
    }

    override fun setLoading(show: Boolean) {
        // GONE removes the bar from layout rather than just hiding it.
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    @Inject lateinit var delegate: DialogDelegate<SeriesView, SeriesPresenter>

    override fun sendEvent(key: String?, args: Any?) {
        delegate.sendEvent(key,args)
    }

    //</editor-fold>

    companion object {
        /**
         * The navigator passes this tag when showing the sheet.
         */
        const val TAG = "com.rensafen.tfc.components.home.shop.series.ShopNftSeriesNavigator.TAG_SHOP_NFT_SERIES_FRAGMENT"
        const val EXTRA_KEY_ITEM_ID = "com.rensafen.tfc.components.home.shop.series.ShopNftSeriesFragment.EXTRA_KEY_ITEM_ID"
    }


}
