/*
 * Hosts a stadium details screen whose bottom navigation switches between four child tabs, each
 * built with the current challenge in its arguments. A tab tap goes to the presenter, which calls
 * back one of the show methods. Each show method then selects its menu item without re-firing the
 * listener and asks the child-fragment switcher to show that tab in the details container.
 * Scrolling and child-fragment results move the sticky bar and close button through
 * updateStickyBar, which keeps stickyBarVisible in step. registerListeners needs the binding from
 * onCreateView and onDestroyView clears it, so the binding!! calls only hold in between.
 */
package app.stadium.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.challenges.coins.CoinsFragment
import app.hilt.fragment2.RankFragment
import app.livescore.LiveScoreFragment
import app.platform.ChildFragmentSwitcher
import app.platform.FragmentHelper
import app.platform.Logger
import app.platform.SingleTopFragmentNavigationHelper
import app.prize.Challenge
import app.teamscore.TeamScoreFragment
import com.rensafen.tfc.R
import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout
import com.rensafen.tfc.databinding.FragmentStadiumMainDetailsBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

class MainStadiumDetailsFragment : ElasticDetailsFragment<StadiumDetailsView2>(),
    StadiumDetailsCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0

        private fun createChallengeFragment(
            fragment: MainStadiumDetailsFragment,
            @IdRes menuItemId: Int,
            challenge: Challenge
        ): BaseStadiumDetailsFragment<*, *> {
            // Each branch builds its fragment by reflection, which needs a public no-argument
            // constructor, and stores the challenge under the same key. An unknown id falls back
            // to the live score tab.
            return when (menuItemId) {
                R.id.menu_live_score -> LiveScoreFragment::class.java.newInstance()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE",
                                challenge
                            )
                        }
                    }

                R.id.menu_coins -> CoinsFragment::class.java.newInstance()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE",
                                challenge
                            )
                        }
                    }

                R.id.menu_rank -> RankFragment::class.java.newInstance()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE",
                                challenge
                            )
                        }
                    }

                R.id.menu_team_score -> TeamScoreFragment::class.java.newInstance()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE",
                                challenge
                            )
                        }
                    }

                else -> LiveScoreFragment::class.java.newInstance()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "com.rensafen.tfc.components.home.challenges.stadium.details.BaseStadiumDetailsFragment.EXTRA_KEY_CHALLENGE",
                                challenge
                            )
                        }
                    }
            }
        }

        /**
         * Acts only when the requested state differs from stickyBarVisible, so a run of scroll
         * events in one direction moves the views once. Showing moves the sticky bar by its own
         * height and the close button back to zero; hiding does the reverse.
         */
        private fun updateStickyBar(fragment: MainStadiumDetailsFragment, visible: Boolean) {
            if (visible && !fragment.stickyBarVisible) {
                fragment.stickyBarVisible = true
                val stickyBar = fragment.binding!!.cellStickyBar.root
                stickyBar.translateYTo(stickyBar.height.toFloat())
                fragment.binding!!.imageViewClose.translateYTo(0f)
            } else if (!visible && fragment.stickyBarVisible) {
                fragment.stickyBarVisible = false
                fragment.binding!!.cellStickyBar.root.translateYTo(0f)

                // Move the close button fully above the top edge, including its top margin
                val closeButton = fragment.binding!!.imageViewClose
                // Example: a 48 px button with a 16 px top margin ends at -64. Without margin
                // params the margin counts as 0.
                val topMargin = (closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                closeButton.translateYTo(-(closeButton.height + topMargin).toFloat())
            }
        }
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException, and every tab
     * tap and registerListeners reach it.
     */
    override lateinit var presenter: StadiumDetailsView2

    @Inject
    lateinit var singleTopNavigationHelper: SingleTopFragmentNavigationHelper

    @Inject
    lateinit var fragmentHelper: FragmentHelper

    /** Logs the visibility results of the detail pages. */
    @Inject
    lateinit var logger: Logger

    /**
     * Non-null only from onCreateView until onDestroyView; each binding!! outside that window
     * throws.
     */
    private var binding: FragmentStadiumMainDetailsBinding? = null

    /**
     * Starts false and changes only inside updateStickyBar.
     */
    private var stickyBarVisible: Boolean = false

    // Tab selections are routed through the presenter, which calls back into the matching show method
    private val navigationItemListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_live_score -> presenter.showError()
                R.id.menu_coins -> presenter.showLoading()
                R.id.menu_rank -> presenter.hideLoading()
                R.id.menu_team_score -> presenter.showRetry()
            }
            // Returning true lets the tapped item show as selected.
            true
        }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Compares against DEFAULT_VALUE, which is 0, so only the sign of dy matters and a
            // zero dy changes nothing.
            when {
                dy < DEFAULT_VALUE -> {
                    updateStickyBar(this@MainStadiumDetailsFragment, false)
                }
                dy > DEFAULT_VALUE -> {
                    updateStickyBar(this@MainStadiumDetailsFragment, true)
                }
            }
        }
    }

    override fun registerListeners() {
        // Any result a child posts under this key resets the sticky bar to the hidden state, and
        // the bundle is ignored. The listener is tied to viewLifecycleOwner, so this must run
        // after the view exists.
        childFragmentManager.setFragmentResultListener(
            "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_VISIBILITY_UPDATE_RESULT_REQUEST_KEY",
            viewLifecycleOwner,
            { _: String, _: Bundle ->
                updateStickyBar(this, false)
            }
        )
        binding!!.cellStickyBar.bottomNav.setOnNavigationItemSelectedListener(navigationItemListener)
        // Closing finishes the host activity; nothing happens if the fragment has no activity.
        binding!!.imageViewClose.setOnClickListener { activity?.finish() }
        // Opens the tab that the screen was started with.
        presenter.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root is the ElasticDragDismissFrameLayout that rootLayout
        // returns.
        binding = FragmentStadiumMainDetailsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before binding is dropped, so a later child result cannot reach updateStickyBar
        // with a null binding.
        childFragmentManager.clearFragmentResultListener(
            "com.rensafen.tfc.components.home.challenges.stadium.details.MainStadiumDetailsFragment.STADIUM_DETAILS_FRAGMENT_VISIBILITY_UPDATE_RESULT_REQUEST_KEY"
        )
        binding = null
    }

    override val topBarView: View?
        get() = null

    private fun selectBottomNavItem(@IdRes menuItemId: Int) {
        // Setting selectedItemId would fire the listener, whose presenter call comes back here.
        // Detaching the listener for the assignment keeps that from looping, and the guard skips
        // the work when the item is already selected.
        if (binding!!.cellStickyBar.bottomNav.selectedItemId != menuItemId) {
            binding!!.cellStickyBar.bottomNav.setOnNavigationItemSelectedListener(null)
            binding!!.cellStickyBar.bottomNav.selectedItemId = menuItemId
            binding!!.cellStickyBar.bottomNav.setOnNavigationItemSelectedListener(navigationItemListener)
        }
    }

    override fun showChallengeHeader(challenge: Challenge) {
        selectBottomNavItem(R.id.menu_rank)
        // The cast throws ClassCastException if the injected helper is not a
        // ChildFragmentSwitcher. The factory lambda builds the rank fragment only when the
        // switcher invokes it.
        val navigationHelper = singleTopNavigationHelper as ChildFragmentSwitcher
        navigationHelper.showChildFragment(
            this, R.id.container_details, R.id.menu_rank
        ) { createChallengeFragment(this, R.id.menu_rank, challenge) }
    }

    override fun showChallengeStatus(challenge: Challenge) {
        // Opens the stadium by challenge id instead of switching tabs, and does nothing once the
        // fragment has no activity.
        activity?.let {
            stadiumNavigator.openStadium(it, challenge.id)
        }
    }

    override fun showChallengeDetails(challenge: Challenge) {
        selectBottomNavItem(R.id.menu_live_score)
        val navigationHelper = singleTopNavigationHelper as ChildFragmentSwitcher
        navigationHelper.showChildFragment(
            this, R.id.container_details, R.id.menu_live_score
        ) {
            createChallengeFragment(this, R.id.menu_live_score, challenge)
        }
    }

    override fun showChallengeTeams(challenge: Challenge) {
        selectBottomNavItem(R.id.menu_team_score)
        val navigationHelper = singleTopNavigationHelper as ChildFragmentSwitcher
        navigationHelper.showChildFragment(
            this, R.id.container_details, R.id.menu_team_score
        ) {
            createChallengeFragment(this, R.id.menu_team_score, challenge)
        }
    }

    /**
     * Opens the coins tab, using the same steps as the other show methods with menu_coins.
     */
    override fun onChallengeChanged(challenge: Challenge) {
        selectBottomNavItem(R.id.menu_coins)
        val navigationHelper = singleTopNavigationHelper as ChildFragmentSwitcher
        navigationHelper.showChildFragment(
            this, R.id.container_details, R.id.menu_coins
        ) { createChallengeFragment(this, R.id.menu_coins, challenge) }
    }

    override fun rootLayout(): ElasticDragDismissFrameLayout? {
        return binding!!.root
    }

    override fun onCloseRequested() {
        // Hands the close request to the presenter's onDetach.
        presenter.onDetach()
    }
}
