/*
 * Bottom sheet that lists shop categories and acts as the view of ShopCategoryPresenter.
 * showCategories hands the categories to uiItemMapper.mapToUiItems, and the resulting list items
 * come back through getUiItemsFlow, which onFinish collects into the adapter. Taps on rows become
 * onCategorySelected calls. onFinish must have run before items can appear, because it sets the
 * adapter and starts the collection.
 */
package shop.category

import android.os.Bundle
import android.support.v4.media.ItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.error.BaseRecyclerViewAdapter
import app.error.DialogDelegate
import app.error.ListDividerDecoration
import app.model.item.ShopCategory
import com.rensafen.tfc.databinding.FragmentShopCategoryBinding as CellCountdownBinding
import app.event.ChallengeEventBus2
import com.rensafen.tfc.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shop.ShopCategoryAllViewHolder
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.SubCategoryViewHolder

class ShopCategoryFragment : PresenterBottomSheetFragment(),
    ShopCategoryView, DialogDelegate.ViewStateCallback {

    override lateinit var presenter: ShopCategoryPresenter
    /**
     * Assigned from outside; onViewCreated initialises and binds it, and onDestroyView clears it.
     */
    lateinit var delegate: DialogDelegate<ShopCategoryView, ShopCategoryPresenter>

    private var _binding: CellCountdownBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Holds the latest mapping job, so that a newer category list can cancel one still running.
     */
    private var loadJob: Job? = null
    lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    lateinit var uiItemMapper: ShopCategoryUiItemMapper

    val currentPresenter: ShopCategoryPresenter
        get() = presenter

    override fun getContentView(): View
        = binding.progressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches this fragment as the presenter's view; onDestroyView detaches it.
        currentPresenter.attachContract(this)
        DialogDelegate.init(delegate, requireActivity(), this, this)
        delegate.bindView(view)
    }

    override fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    override fun onEnterAnimationEnd() {
        currentPresenter.onEnterAnimationEnd()
    }

    override fun onFinish() {
        with(binding) {
            val c = recyclerView.context
            recyclerView.layoutManager = LinearLayoutManager(c)
            var drawable = ContextCompat.getDrawable(c, R.drawable.item_list_divider)
            // If the divider drawable cannot be loaded, the list is shown without dividers.
            drawable?.let { d ->
                recyclerView.addItemDecoration(ListDividerDecoration(d))
            }
            recyclerView.adapter = adapter

            adapter.mediaSession = object : ItemClickListener() {
                override fun onItemClick(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
                    super.onItemClick(adapter, viewHolder, position)

                    if (viewHolder is ShopCategoryAllViewHolder) {
                        // The all-items row passes null as its selection.
                        currentPresenter.onCategorySelected(null)
                    }

                    if (viewHolder is SubCategoryViewHolder) {
                        // A row whose item is not a SubCategory is ignored.
                        val item = (adapter as BaseRecyclerViewAdapter<*, *>).getItem(position) as? ShopListItem.SubCategory ?: return
                        currentPresenter.onCategorySelected(item.shopSubCategory)
                    }
                }
            }


            lifecycleScope.launch {
                // Collection is cancelled when the view drops below RESUMED and restarts with a
                // fresh collect on each resume.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiItemMapper.getUiItemsFlow().collect { uiItems ->
                        adapter.submitList(uiItems)
                    }
                }
            }
        }
    }

    override fun showCategories(categories: List<ShopCategory>) {
        // Cancelling first means only the newest list is mapped: after two quick calls, only the
        // second mapping keeps running.
        loadJob?.cancel()

        // launchWhenStarted suspends the block whenever the view lifecycle is below STARTED.
        loadJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.mapToUiItems(categories)
        }
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus2.ChallengeEvent) {
        // no-op
    }

    override fun hideLoading() {
        // Ending the loading state dismisses the whole sheet.
        dismiss()
    }

    override fun sendEvent(eventName: String?, data: Any?) {
        delegate.sendEvent(eventName, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CellCountdownBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown runs in this order: the binding is dropped, the delegate is cleared, then the
        // presenter is detached.
        _binding = null
        delegate.clear()
        currentPresenter.onDetach()
    }
}
