/*
 * Runs the upgrade room screen as the view half of a presenter pair. It shows a paged list of burn
 * requirements with pull-to-refresh, an empty-state button and a help entry. User actions go to
 * the injected presenter: refresh, reaching the paging threshold and item clicks. The presenter
 * calls back through UpgradeRoomView to show items, toggle the empty cell or open the burn dialog,
 * RalbeDor or help. The binding exists only between onCreateView and onDestroyView. onFinish and
 * the view methods dereference it with !!, so they must run only while the view exists.
 */
package talnotor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.burn.ItemBurnRequirement
import app.playerprofile.ClickDispatcher
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.ralbedor.RalbeDorNavigator
import app.ralbedor.RalbeDorPayload
import app.platform.RecyclerViewPagingHelper
import app.ui.binding.FragmentUpgradeRoomBinding
import app.util.ActivityLauncher
import airdrop.item.ViewClickListener
import bradania.BurnDialogNavigator
import bradania.Payload
import com.rensafen.tfc.R
import javax.inject.Inject

class UpgradeRoomFragment : TalnoTorPresenterFragmentBase<UpgradeRoomView, UpgradeRoomPresenter>(),
    UpgradeRoomView {

    companion object {
        const val defaultCode = 0
    }

    /**
     * This is set in onCreateView and cleared in onDestroyView, so the fragment holds no views
     * after they are destroyed.
     */
    private var binding: FragmentUpgradeRoomBinding? = null
    @Inject
    override lateinit var presenter: UpgradeRoomPresenter
    /**
     * The adapter is injected as the base type. The fragment uses only its submitList and its
     * mediaSession hook.
     */
    @Inject
    lateinit var adapter: BaseRecyclerViewAdapter<ItemBurnRequirement, BaseViewHolder<ItemBurnRequirement>>
    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
    @Inject
    lateinit var itemBurnNavigator: BurnDialogNavigator
    @Inject
    lateinit var ralbeDorNavigator: RalbeDorNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_upgrade_room, null, false)

        binding = FragmentUpgradeRoomBinding.bind(rootView)
        return binding!!.root
    }

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        // The refresh spinner follows every loading state the presenter reports, not only loads
        // started by a swipe.
        binding!!.swipeRefreshLayout.isRefreshing = loading
    }

    override fun onFinish() {
        // Both the help gap and the empty-state button pass this fragment to their listeners, so
        // those clicks come back here.
        binding!!.helpContainer.gap.setOnClickListener(ClickDispatcher(5, this))
        binding!!.cellEmpty.button.setOnClickListener(ViewClickListener(8, this))
        binding!!.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(
            ListDividerDecoration(
                recyclerView.resources.getDimensionPixelSize(R.dimen.app_item_list_divider_small), 1, true
            )
        )
        // When scrolling reaches the helper's threshold, the presenter is asked for the next page.
        // The helper is detached again in onDestroyView.
        recyclerViewPagingHelper.attach(recyclerView) {
            presenter.loadNextPage()
        }
        // The adapter's mediaSession is replaced with a b_2 whose h1 keeps the base behaviour
        // through super and then reports the clicked adapter position to the presenter.
        adapter.mediaSession = object : android.support.v4.media.b_2() {
            override fun h1(
                adapter: RecyclerView.Adapter<*>,
                viewHolder: RecyclerView.ViewHolder,
                position: Int
            ) {
                super.h1(adapter, viewHolder, position)
                presenter.onItemClick(position)
            }
        }
    }

    override fun showItems(items: List<ItemBurnRequirement>) {
        // DiffUtil compares this list with the one shown now, using diffCallback, and updates only
        // the rows that changed.
        adapter.submitList(items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper is detached before the binding is dropped, so it no longer holds on to the
        // destroyed RecyclerView.
        recyclerViewPagingHelper.detach()
        binding = null
    }

    override fun setButtonVisible(visible: Boolean) {
        // GONE removes the empty cell from layout entirely, rather than leaving blank space.
        binding!!.cellEmpty.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun openRalbeDor() {
        val activity = getActivity()
        // With no attached activity there is nothing to open from, so the call does nothing.
        if (activity != null) {
            ralbeDorNavigator.open(activity, RalbeDorPayload.UpgradeRoomPayload)
        }
    }

    override fun openHelpPage() {
        // The help page opens only while the fragment has an activity.
        getActivity()?.let { activity ->
            ActivityLauncher.openUrl(activity, "https://help.sports-app.example/en/article/upgrade-room-qpy4dz/")
        }
    }

    override fun openItemBurn(selectedItem: ItemBurnRequirement) {
        val activity = getActivity()
        if (activity != null) {
            // The dialog payload wraps just the selected item in a one-element list, with the flag
            // set to false.
            itemBurnNavigator.showDialog(activity, Payload(listOf(selectedItem), false))
        }
    }
}
