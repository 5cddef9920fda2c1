/*
 * Hosts the followers screen, building its view binding by hand and then, in onFinish, wiring the
 * RecyclerView, adapter, paging helper and tab strip to the presenter. Row taps, follow taps, tab
 * changes and scrolling near the end all become presenter calls. The presenter pushes lists back
 * through showFollowers and navigation through openUserProfile. The binding is set in onCreateView
 * and cleared in onDestroyView, so every accessor that uses binding!! works only in between.
 */
package app.followers2

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DropPopularBinding
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.error.ListDividerDecoration
import app.platform.ImageLoader
import app.platform.RecyclerViewPagingHelper
import app.userprofile.UserProfileNavigator
import androidx.viewbinding.ViewBindings
import challenges.UserMini
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class FollowersFragment : FollowersMvpFragment<FollowersView, FollowersPresenterContract>(), FollowersView {

    override lateinit var presenter: FollowersPresenterContract
    @Inject
    lateinit var userProfileNavigator: UserProfileNavigator
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var followersAdapter: BaseRecyclerViewAdapter<UserMini, BaseViewHolder<UserMini>>
    @Inject
    lateinit var recyclerViewPagingHelper: RecyclerViewPagingHelper
    private var binding: DropPopularBinding? = null

    override fun getContentView(): View = binding!!.second as ProgressBar

    override fun getDismissLayout(): ElasticDragDismissFrameLayout = binding!!.root

    override fun getResizeTargetView(): View {
        return binding!!.fifth as View
    }

    override fun selectTab(index: Int) {
        val tabLayout = binding!!.fourth as TabLayout
        // Selecting a tab that is already selected fires onTabReselected, which is empty. So
        // presenter.onTabSelected runs only when the index actually changes and the listener from
        // onFinish is attached.
        tabLayout.selectTab((binding!!.fourth as TabLayout).getTabAt(index), true)
    }

    fun presenter() = presenter

    override fun onFinish() {
        val binding = binding!!
        // The helper calls back to load the next page, and each callback reads the presenter
        // through presenter() at that moment.
        recyclerViewPagingHelper.attach(binding.third as RecyclerView) {
            presenter().loadNextPage()
        }

        val recyclerView = binding.third as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        ContextCompat.getDrawable(recyclerView.context, R.drawable.item_list_divider)?.let { drawable ->
            recyclerView.addItemDecoration(ListDividerDecoration(drawable))
        }
        recyclerView.adapter = followersAdapter

        // The adapter reports clicks through this listener with a position, and getData turns that
        // position into the user before the presenter is told.
        followersAdapter.mediaSession = object : b_2() {
            override fun h1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, position: Int) {
                if (adapter is FollowersAdapter) {
                    val user = adapter.getData(position)
                    presenter().onUserClick(user.userId)
                }
            }

            override fun i1(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, view: View, position: Int) {
                if (adapter is FollowersAdapter) {
                    val user = adapter.getData(position)
                    presenter().onFollowClick(user)
                }
            }
        }

        (binding.fourth as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads the position from the binding rather than the tab argument; both name the
                // tab just selected.
                presenter().onTabSelected((this@FollowersFragment.binding!!.fourth as TabLayout).selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun showFollowers(listMinis: List<UserMini>) {
        followersAdapter.submitList(listMinis)
    }

    override fun openUserProfile(userId: Long) {
        // When the fragment is not attached to an activity, the request is dropped.
        activity?.let { activity ->
            userProfileNavigator.show(activity, userId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // applied.
        val view = inflater.inflate(R.layout.fragment_user_followers, null, false)
        // Looks up each child view in turn; the last id tried is reported if one is missing
        var missingId = R.id.progressBar
        val progressView: ProgressBar? = ViewBindings.findChildViewById(view, R.id.progressBar)
        if (progressView != null) {
            missingId = R.id.recycler_view
            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recycler_view)
            if (recyclerView != null) {
                missingId = R.id.tab_layout
                val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tab_layout)
                if (tabLayout != null) {
                    missingId = R.id.view_gap
                    val viewGap: View? = ViewBindings.findChildViewById(view, R.id.view_gap)
                    if (viewGap != null) {
                        // Slots follow the getters above: second is the progress bar, third the
                        // list, fourth the tabs and fifth the gap view. The trailing 4 is passed
                        // through unchanged.
                        val newBinding = DropPopularBinding(view as ElasticDragDismissFrameLayout,
                            progressView, recyclerView, tabLayout, viewGap, 4)
                        binding = newBinding
                        return newBinding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here releases the view tree once the view is destroyed; accessors
        // will throw until onCreateView runs again.
        binding = null
    }
}
