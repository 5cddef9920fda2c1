/*
 * Hosts the drop details screen as a passive view: the presenter calls the DropDetailsView
 * methods, and the fragment turns each call into a view change or a navigation step. Data flows
 * one way. onDataLoaded asks the injected UI mapper to rebuild the item list, and a collector
 * started in onInitViews pushes every list the mapper publishes into the adapter. User input goes
 * back to the presenter through three routes: the item click handler set on the adapter, the
 * bottom button and the quantity spinner.
 */
package app.drop.details

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.braralor.EldeLinFragmentListener
import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.ui.DropDetailsViewHolder
import app.drop.ui.DropUiItem
import app.drop.ui.DropViewHolder
import app.drop.ui.ListDividerDecoration
import app.drop.ui.ShopHeaderViewHolder
import app.error.BaseRecyclerViewAdapter
import app.user3.User
import app.views.BaseFragment
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import databinding.DropPopularBinding
import extensions.showToast
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordersummary.OrderSummaryNavigator

class DropDetailsFragment : BaseFragment(), DropDetailsView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access throws if a view
     * method runs outside that window.
     */
    private var binding: DropPopularBinding? = null

    @Inject
    override lateinit var presenter: DropDetailsPresenter

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<DropUiItem, DropViewHolder>

    /**
     * The same instance takes mapping requests in onDataLoaded and supplies the flow collected in
     * onInitViews, so its state flow is the only link between the two.
     */
    @Inject
    lateinit var uiMapper: DropDetailsUiMapper

    @Inject
    lateinit var eldeLinNavigator: EldeLinFragmentListener

    @Inject
    lateinit var orderSummaryNavigator: OrderSummaryNavigator

    /**
     * The mapping run started by the latest onDataLoaded, kept so that a newer call can cancel it.
     */
    private var uiJob: Job? = null

    /**
     * Maps a spinner position back to its quantity value before telling the presenter. For
     * example, position 0 in [1, 2, 3] sends 1.
     */
    class SpinnerItemSelectedListener(private val values: List<Int>, private val fragment: app.drop.details.DropDetailsFragment): AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val int = values[position]
            fragment.presenter.onQuantitySelected(int)
        }

        /**
         * Leaves the presenter's quantity unchanged when the selection is cleared.
         */
        override fun onNothingSelected(parent: AdapterView<*>) {

        }
    }

    override fun getProgressView(): View = binding!!.progressBar

    override fun getRootView(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getGapView(): View = binding!!.viewGap

    override fun showQuantityPicker(tickerCount: Int, selectedIndex: Int) {
        binding!!.let { fragmentBinding ->
            val itemBinding = fragmentBinding.layoutBottom
            itemBinding.root.visibility = View.VISIBLE
            itemBinding.button.text = getString(R.string.text_drop_15)
            itemBinding.spinner.visibility = View.VISIBLE
            // Quantities offered are 1..tickerCount
            val values = MutableList(tickerCount) {it + 1}
            // selectedIndex is looked up as a value, not as a position. With tickerCount 3 the
            // values are [1, 2, 3], so selectedIndex 2 selects position 1. A value not in the list
            // gives -1, which is coerced to the first entry.
            val spinnerIndex = values.indexOf(selectedIndex).coerceAtLeast(0)
            ArrayAdapter(requireContext(), R.layout.item_list_text_spinner, R.id.textView, values).also {
                it.setDropDownViewResource(R.layout.item_list_text_spinner)
                itemBinding.spinner.adapter = it
            }
            itemBinding.spinner.setSelection(spinnerIndex)
            // The listener reads from the same values list the adapter shows, so spinner positions
            // and quantities stay aligned.
            itemBinding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(values, this)
        }
    }

    override fun hideQuantityPicker() {
        binding!!.layoutBottom.root.visibility = View.GONE
    }

    override fun openOrderSummary(drop: Drop, selectedQuantity: Int) {
        activity?.let {
            orderSummaryNavigator.navigateToOrderSummary(it, drop.id, selectedQuantity)
        }
    }

    /**
     * Reuses the bottom bar from showQuantityPicker with different button text and with the
     * spinner hidden.
     */
    override fun showPurchaseLabel() {

        binding!!.let { fragmentBinding: DropPopularBinding ->
            val itemBinding = fragmentBinding.layoutBottom
            itemBinding.root.visibility = View.VISIBLE
            itemBinding.button.text = getString(R.string.text_drop_16)
            itemBinding.spinner.visibility = View.GONE
        }
    }

    override fun onInitViews() {
        binding!!.let{ fragmentBinding: DropPopularBinding ->
            fragmentBinding.recyclerView.let {
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(it.context)
                it.addItemDecoration(ListDividerDecoration())
            }
            // The bottom button always calls onRetry, whichever label showQuantityPicker or
            // showPurchaseLabel gave it.
            fragmentBinding.layoutBottom.button.setOnClickListener {
                presenter.onRetry()
            }
        }
        // Dispatches clicks inside list items first by holder type and then by the clicked view's
        // id. Ids not listed here and other holder types are ignored.
        adapter.mediaSession = object : b_2() {
            override fun i1(adapter: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, view: View, position: Int) {
                when {
                    holder is ShopHeaderViewHolder -> {
                         when (view.id) {
                             R.id.text_view_balance,
                             R.id.image_coin,
                             R.id.text_view_balance_value -> {
                                presenter.onBalanceClicked()
                            }
                            R.id.text_view_direction,
                             R.id.image_direction -> {
                                presenter.onDirectionClicked()
                            }
                        }
                    }
                    holder is DropDetailsViewHolder -> {
                         when (view.id) {
                            R.id.text_more -> {
                                presenter.onMoreClicked()
                            }
                            R.id.button_what_inside -> {
                                presenter.onInfoClicked()
                            }
                        }
                    }
                }

            }
        }
        lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume. Because
            // the source is a state flow, every restart first delivers the latest list.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiMapper.getUiStateFlow().collect {
                    adapter.submitList(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_drop_details, null, false)
        binding = DropPopularBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showToast(message: String) {
        activity?.let {
            it.showToast(message)
        }
    }

    /**
     * Passes the hosting activity and false to the navigator, and does nothing once the fragment
     * is detached.
     */
    override fun openEldeLin() {
        activity?.let { cxt: FragmentActivity ->
            eldeLinNavigator.onResult(cxt, false)
        }
    }

    /**
     * Pops the back stack of the manager that holds the parent fragment. Nothing happens when
     * there is no parent.
     */
    override fun closeScreen() {
        parentFragment?.let { fragment ->
            fragment.fragmentManager?.popBackStack()
        }
    }

    override fun onDataLoaded(user: User, drop: Drop, dropEventRoom: DropEventRoom?) {
        // Cancelling the previous run stops an older, slower mapping from overwriting a newer
        // result, because withContext does not return into a cancelled coroutine.
        uiJob?.cancel()
        // The body waits until the fragment is at least started.
        uiJob = lifecycleScope.launchWhenStarted {
            uiMapper.mapToUiState(user, drop, dropEventRoom)
        }
    }
}
