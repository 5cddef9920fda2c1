/*
 * Shows a player's full profile as a RecyclerView of PlayerProfileItem rows. onCreateView inflates
 * the binding, then onFinish wires the list, routes clicks to the presenter and feeds the adapter
 * from uiItemMapper's event flow. The presenter answers through the view callbacks:
 * onProfileLoaded hands new data to uiItemMapper, and the click callbacks open other screens.
 * Every view accessor reads the shared binding, which exists only between onCreateView and
 * onDestroyView.
 */
package app.playerprofile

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
import app.error.BaseRecyclerViewAdapter
import app.followers.UserProfileNavigator
import app.player2.PerformanceHistory
import app.player2.PlayerProfile
import app.userprofile.DialogPresenter
import app.userprofile.FollowerAvatarAdapter
import app.ui.binding.FragmentPlayerProfileFullBinding
import challenges.UserMini
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.util.ActivityLauncher
import app.playerprofile.PlayerProfileView as PlayerProfileFullView

@AndroidEntryPoint
class PlayerProfileFullFragment : HiltBaseFragment<PlayerProfileFullView, PlayerProfilePresenter>(), PlayerProfileFullView {

    @Inject override lateinit var presenter: PlayerProfilePresenter

    @Inject lateinit var adapter: BaseRecyclerViewAdapter<PlayerProfileItem, BaseItemHolder>
    @Inject lateinit var uiItemMapper: PlayerProfileEvents

    @Inject lateinit var userProfileNavigator: DialogPresenter
    @Inject lateinit var playerFollowersNavigator: UserProfileNavigator

    /**
     * Cleared in onDestroyView so no destroyed views are held; the accessors below use !! and
     * throw if called outside that window.
     */
    private var binding: FragmentPlayerProfileFullBinding? = null
    /**
     * Holds the latest profile update so a newer one can cancel it.
     */
    private var job : Job? = null

    override fun getDismissLayout(): ElasticDragDismissFrameLayout
        = binding!!.root

    override fun getResizeTargetView(): View
        = binding!!.viewGap

    override fun getContentView(): View
        = binding!!.progressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayerProfileFullBinding.inflate(inflater)
        return  binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }




        /**
         * Needs the binding, so it must run after onCreateView; the list is set up before the
         * click handlers and the collection start.
         */
        override fun onFinish() {
            val recyclerView = binding!!.recyclerView
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PlayerProfileFullFragment.adapter
                addItemDecoration(PlayerProfileItemDecoration())
            }

            // h1 gets the adapter, holder and position; i1 also gets the clicked view, whose id or
            // tag picks the presenter call.
            adapter.mediaSession = object : b_2() {
                override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                    if (adapter is FollowerAvatarAdapter) {
                        // The item at the position is cast to UserMini, so any other item type in
                        // a FollowerAvatarAdapter would throw here.
                        presenter.showSeason((adapter.getItem(position) as UserMini).userId)
                    }
                }

                override fun i1(adapter: RecyclerView.Adapter<*>,
                                viewHolder: RecyclerView.ViewHolder,
                                view: View,
                                position: Int) {
                    if (viewHolder is PlayerProfileHeaderViewHolder) {
                        when (view.id) {
                            R.id.cell_followers -> presenter.showPlayer()
                            R.id.image_view_instagram -> presenter.showPlayerName()
                            R.id.button_follow -> presenter.followUnfollowPlayer()
                            R.id.image_view_twitter -> presenter.showBirthPlace()
                        }
                    } else if (viewHolder is PlayerProfileFollowersViewHolder) {
                        presenter.showPlayer()
                    } else if (viewHolder is PerformanceSpinnerHolder) {
                        // Only a Long tag triggers a fetch; a null tag or one of another type is
                        // ignored.
                        val seasonId = view.tag
                        if (seasonId is Long) {
                            presenter.fetchPerformanceHistory(seasonId)
                        }
                    }
                }
            }

            // The collection starts each time the view reaches RESUMED and is cancelled when it
            // drops below, so lists are only submitted while resumed.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiItemMapper.getEvents().collect {
                        adapter.submitList(it)
                    }
                }
            }
        }
    override fun onProfileLoaded(playerProfile: PlayerProfile, performanceHistory: PerformanceHistory?) {
        // Cancelling the previous job leaves only the newest update running when updates arrive
        // close together.
        job?.cancel()
        // Suspends while the view is below STARTED and is cancelled when the view is destroyed.
        job = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            uiItemMapper.updatePlayerProfile(playerProfile, performanceHistory)
        }
    }

    override fun onRetry() {
        presenter.onDestroy()
    }

    override fun onPlayerNameClicked(playerName: String) {
        // activity is null when the fragment is detached, so these callbacks then do nothing.
        activity?.let {
            ActivityLauncher.openSearch(it, playerName)
        }
    }

    override fun onClubClicked(clubName: String) {
        activity?.let {
            ActivityLauncher.openNameEditor(it, clubName)
        }
    }

    override fun onFollowClicked(userId: Long) {
        activity?.let {
            userProfileNavigator.show(it, userId)
        }
    }

    override fun onPlayerSelected(playerId: Long) {
        activity?.let {
            playerFollowersNavigator.navigateToProfile(it, playerId)
        }
    }
}
