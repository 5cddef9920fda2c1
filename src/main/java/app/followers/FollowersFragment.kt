/*
 * Shows a player's follower list and routes taps on it back through the presenter. The view
 * binding exists only between onCreateView and onDestroyView, and every view accessor and
 * setupRecyclerView dereference it, so they must be called within that window. setupRecyclerView
 * wires the adapter, the list layout, a divider and a tap callback. The presenter answers a tap by
 * calling openProfile, and it delivers data through showFollowers, which passes the list to the
 * adapter.
 */
package app.followers

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.followers2.FollowersAdapter
import app.platform.ImageLoader
import app.followers.PlayerFollowersBinding as PlayerBinding
import app.userprofile.DialogPresenter
import challenges.UserMini
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout

class FollowersFragment : MvpFragment(), FollowersView {

    override lateinit var presenter: FollowersPresenter
    lateinit var userProfileNavigator: DialogPresenter
    lateinit var networkMonitor: ImageLoader
    lateinit var followersAdapter: BaseRecyclerViewAdapter<UserMini, BaseViewHolder<UserMini>>

    /**
     * These accessors throw if they are called before onCreateView or after onDestroyView, because
     * they force-unwrap the binding.
     */
    override fun getProgressView(): View = binding!!.progressBar

    override fun getRootLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getGapView(): View = binding!!.viewGap

    private var binding: PlayerBinding? = null

    override fun setupRecyclerView() {
        with(binding!!) {
            followersAdapter.attachRecyclerView(recyclerView)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The divider is added only when the drawable resolves; a null result leaves the
                // list without dividers.
                ContextCompat.getDrawable(context, R.drawable.item_list_divider)?.let {
                    addItemDecoration(ListDividerDecoration(it))
                }
            }
        }
        // The h1 override looks up the row by position only when the adapter is a
        // FollowersAdapter. It passes that item's userId to the presenter rather than opening the
        // profile directly.
        followersAdapter.mediaSession = object : b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                if (adapter is FollowersAdapter) {
                    val item = adapter.getItem(position) as UserMini
                    presenter.onFollowerClick(item.userId)
                }
            }
        }
    }

    override fun openProfile(playerId: Long) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let { userProfileNavigator.show(it, playerId) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return PlayerBinding.inflate(inflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; the accessors above throw
        // after this point.
        binding = null
    }

    override fun showFollowers(followers: List<UserMini>) {
        followersAdapter.submitList(followers)
    }
}
