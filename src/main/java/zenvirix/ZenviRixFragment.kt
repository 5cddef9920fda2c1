/*
 * Shows a horizontal list of NFT items and opens the shop detail screen for a tapped item. The
 * items arrive as a parcelable list in the arguments under EXTRA_KEY_SHOP_ITEMS. onViewCreated
 * attaches the presenter and hands it that list, and the presenter calls back showRequiredItems,
 * which wraps each item for the adapter. Taps go to the presenter, which answers with
 * openShopDetails. The view binding exists only between onCreateView and onDestroyView.
 */
package zenvirix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.DialogDelegate
import app.error.ListDividerDecoration
import app.error.itemClickListener
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentRequiredItemsBinding
import shop.details.ShopDetailsNavigator
import app.event.ChallengeEventBus2 as ChallengeEventBus
import javax.inject.Inject
import app.model.item.NftDto
import shop.ShopItemViewHolder
import shop.ShopListItem

/**
 * This is the argument key under which the launcher stores the item list and onViewCreated reads
 * it back.
 */
internal const val EXTRA_KEY_SHOP_ITEMS = "com.rensafen.tfc.components.home.shop.requireditems.EXTRA_KEY_SHOP_ITEMS"

class ZenviRixFragment : AppUserService(), ZenviRixView, DialogDelegate.ViewStateCallback {
    
    @Inject
    override lateinit var presenter: ZenviRixPresenter
    @Inject
    lateinit var shopDetailsNavigator: ShopDetailsNavigator

    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    @Inject
    lateinit var delegate: DialogDelegate<ZenviRixView, ZenviRixPresenter>
    private var binding: FragmentRequiredItemsBinding? = null

    override fun getNotificationAnchorView(): View? {
        return null
    }
    
    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    override fun setLoading(loading: Boolean) {
        delegate.setLoading(loading)
    }

    /**
     * Uses the binding with !!, so this must run after onCreateView and before onDestroyView
     * clears it.
     */
    override fun onInitUi() {
        val binding = this.binding!!

        binding.recyclerViewRequiredItems.run {
            val margins = resources.getDimensionPixelSize(R.dimen.app_player_card_xs_closeable_divider)
            addItemDecoration(ListDividerDecoration(margins, 0, false))

            // Horizontal and not reversed, so items scroll sideways in list order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        adapter.attachRecyclerView(binding.recyclerViewRequiredItems)
        adapter.itemClickListener =
            object : android.support.v4.media.b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    super.h1(adapter, viewHolder, position)

                    // A tap on a row (the shop item holders report it through h1): only sub-item
                    // rows open details; any other list item type is ignored on click.
                    when (val shopItem = this@ZenviRixFragment.adapter.getItem(position)) {
                        is ShopListItem.ShopSubItem -> {
                            // Passes the item's id rather than its position, so the presenter can
                            // route to details without knowing the list contents.
                            presenter.onItemClick(shopItem.NFTDto.id)
                        }
                        else -> {}
                    }
                }
            }
    }

    override fun showInAppNotification(inAppNotificationEvent: ChallengeEventBus.ChallengeEvent) {
    }

    /**
     * Presized to the incoming count. Each NFT becomes one ShopSubItem, the only type the click
     * handler acts on, and the new list is handed to the adapter.
     */
    override fun showRequiredItems(requiredItems: ArrayList<NftDto>) {
        val shopListItems = ArrayList<ShopListItem>(requiredItems.size)

        for (item in requiredItems) {
            shopListItems.add(ShopListItem.ShopSubItem(item))
        }

        adapter.submitList(shopListItems)
    }

    override fun openShopDetails(id: Long) {
        // Skips navigation when the fragment has no activity, so a late tap does nothing.
        activity?.let {
            shopDetailsNavigator.openShopDetail(it, id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRequiredItemsBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the delegate and detaches the presenter after super. The binding is dropped last,
        // so the inflated views are not held after the view is destroyed.
        delegate.clear()
        presenter.onDetach()
        binding = null
    }

    override fun sendEvent(event: String?, data: Any?) {
        delegate.sendEvent(event, data)
    }

    /**
     * attachContract comes first because setRequiredItems pushes items to the presenter's view at
     * once. ZenviRixPresenterImpl skips that step when no view is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachContract(this)
        // A missing key yields null, which the presenter stores without showing anything.
        presenter.setRequiredItems(requireArguments().getParcelableArrayList(EXTRA_KEY_SHOP_ITEMS))

        delegate.init(requireActivity(), this, this)
        delegate.bindView(view)
    }

}
