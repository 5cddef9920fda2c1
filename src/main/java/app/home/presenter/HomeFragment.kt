/*
 * Hosts the home screen's bottom navigation bar and swaps the fragment shown in the home container
 * as tabs change. A tap goes to HomePresenter, which calls back selectTab, and selectTab reaches
 * openTab to show the child fragment for that menu id. While the view is resumed, the fragment
 * also listens on the global event bus. It turns shop-open requests into a click on the shop item
 * and forwards a wardrobe sub-category to the shop. The binding is set in onCreateView and cleared
 * in onDestroyView, so the methods that use binding!! only work between those two calls.
 */
package app.home.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.challenges.discovery.DiscoveryFragment
import app.event.EventChannel
import app.event.GlobalEvent
import app.event.ShopEvent
import app.fragment.RankingFragment
import app.model.item.ShopLandingItem
import app.model.item.ShopSubCategory
import app.platform.SingleTopFragmentNavigationHelper
import app.ui.binding.MultiBinding
import app.userprofile.UserProfileFragment
import airdrop.AirdropFallback
import com.rensafen.tfc.R
import com.rensafen.tfc.components.home.airdrop.AirdropActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.viewbinding.ViewBindings
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ActivityLauncher
import shop.main.ShopMainFragment

class HomeFragment :
    BaseFragment(),
    HomeView {
    /**
     * Holds the inflated layout, and the bar is read back through second with a cast; it is null
     * outside the view's lifetime, where any binding!! throws.
     */
    private var binding: MultiBinding? = null
    override lateinit var presenter: HomePresenter

    @Inject
    lateinit var singleTopChildFragmentNavigationHelper: SingleTopFragmentNavigationHelper

    @Inject
    lateinit var broadcastEventBus: EventChannel<GlobalEvent>

    @Inject
    lateinit var airdropNavigator: AirdropFallback

    /**
     * Menu ids of the four tabs: selectTab and openTab branch on them, and the shop id also names
     * the badge and the item clicked for shop events.
     */
    private val playMenuId: Int = R.id.menu_play
    private val rankingMenuId: Int = R.id.menu_ranking
    private val shopMenuId: Int = R.id.menu_shop
    private val profileMenuId: Int = R.id.menu_profile

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.bottom_navigation_view
        // missingId is advanced before each later lookup, so the message names the first child not
        // found: with the bar present but no f_background, it reports f_background.
        val bottomNavigationView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation_view)
        if (bottomNavigationView != null) {
            missingId = R.id.f_background
            val background = ViewBindings.findChildViewById<View>(view, R.id.f_background)
            if (background != null) {
                missingId = R.id.home_container
                val homeContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.home_container)
                if (homeContainer != null) {
                    // Reached only when all three children exist; the root is cast to
                    // ConstraintLayout, so a layout with another root type would throw
                    // ClassCastException here.
                    binding = MultiBinding(view as ConstraintLayout, bottomNavigationView, background, homeContainer, 2)
                    return binding!!.root as View
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; any binding!! call after
        // this throws until onCreateView runs again.
        binding = null
    }

    /**
     * Tab taps go to the presenter, which opens the tab; returning true lets the bottom bar mark
     * the item selected.
     */
    override fun onViewCreated() {
        (binding!!.second as BottomNavigationView).setOnNavigationItemSelectedListener { item ->
            presenter.onTabSelected(item.itemId)
            true
        }

        (binding!!.second as BottomNavigationView).itemIconTintList = null

        // The collector runs only while the view lifecycle is RESUMED: it is cancelled on pause
        // and started again on resume, so bus events are acted on only while the screen is in
        // front.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Events are handled one at a time, so the 400 ms wait below also holds back later
                // events until it ends.
                broadcastEventBus.getEvents().collect { globalEvent ->
                    when {
                        // Open-shop and open-shop-tab requests click the shop item even when it is
                        // already selected, which goes through the same listener and presenter
                        // path as a tap.
                        globalEvent is GlobalEvent.ShopGlobalEvent &&
                            (globalEvent.shopEvent is ShopEvent.OpenShopEvent || globalEvent.shopEvent is ShopEvent.OpenShopTabEvent) -> {
                            (binding!!.second as BottomNavigationView).findViewById<View>(shopMenuId).performClick()
                        }
                        // A wardrobe request acts only when another tab is selected; if the shop
                        // tab is already current, the event is ignored, sub-category included.
                        globalEvent is GlobalEvent.ShopGlobalEvent &&
                            (globalEvent.shopEvent is ShopEvent.WardrobeGoToShopEvent) -> {
                            if ((binding!!.second as BottomNavigationView).selectedItemId != shopMenuId) {
                                (binding!!.second as BottomNavigationView).findViewById<View>(shopMenuId).performClick()
                                // A null sub-category ends handling of this event right after the
                                // tab switch.
                                globalEvent.shopEvent.shopSubCategory ?: return@collect
                                // Wait before passing the sub-category on to the shop tab
                                delay(400)
                                // The re-emitted CategorySelectedEvent also reaches this collector
                                // but matches neither branch, so it does not loop.
                                broadcastEventBus.tryEmit(
                                    GlobalEvent.ShopGlobalEvent(
                                        ShopEvent.CategorySelectedEvent(globalEvent.shopEvent.shopSubCategory),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clicking the menu item view runs the selection listener, so the presenter stores and opens
     * the tab just as for a tap.
     */
    override fun selectProfileTab() {
        (binding!!.second as BottomNavigationView).findViewById<View>(profileMenuId).performClick()
    }

    /**
     * Posts to the same bus the collector above reads; neither of its branches matches landing or
     * category events.
     */
    override fun postShopEvent(shopLandingItem: ShopLandingItem) {
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.LandingSelectedEvent(shopLandingItem)))
    }

    override fun postSubCategoryEvent(shopSubCategory: ShopSubCategory) {
        broadcastEventBus.tryEmit(GlobalEvent.ShopGlobalEvent(ShopEvent.CategorySelectedEvent(shopSubCategory)))
    }

    /**
     * Does nothing while the fragment is not attached to an activity.
     */
    override fun openAirdrop() {
        activity?.let { ActivityLauncher.launchActivity(it, AirdropActivity::class.java) }
    }

    /**
     * Hiding removes the badge; showing creates it only if absent and sets no number on it.
     */
    override fun setShopBadgeVisible(visible: Boolean) {
        if (!visible) {
            (binding!!.second as BottomNavigationView).removeBadge(shopMenuId)
        } else {
            (binding!!.second as BottomNavigationView).getOrCreateBadge(shopMenuId)
        }
    }

    override fun showShop() {
        openTab(shopMenuId)
    }

    /**
     * Same click path as selectProfileTab, so the presenter records the shop id.
     */
    override fun selectShopTab() {
        (binding!!.second as BottomNavigationView).findViewById<View>(shopMenuId).performClick()
    }

    override fun showRanking() {
        openTab(rankingMenuId)
    }

    override fun showProfile() {
        openTab(profileMenuId)
    }

    override fun showPlay() {
        openTab(playMenuId)
    }

    /**
     * Ids other than the four tab ids are ignored.
     */
    override fun selectTab(menuId: Int) {
        when (menuId) {
            playMenuId -> showPlay()
            rankingMenuId -> showRanking()
            shopMenuId -> showShop()
            profileMenuId -> showProfile()
        }
    }

    /**
     * The lambda builds the fragment for the tab, and menuId is also passed to the helper; any id
     * other than play, ranking or shop gets a UserProfileFragment.
     */
    private fun openTab(menuId: Int) {
        singleTopChildFragmentNavigationHelper.showChildFragment(
            this,
            R.id.home_container,
            menuId,
        ) { _ ->
            when (menuId) {
                playMenuId -> DiscoveryFragment()
                // Built by reflection through the no-argument constructor; Class.newInstance
                // throws if that constructor is missing or not accessible.
                rankingMenuId -> RankingFragment::class.java.newInstance()
                shopMenuId -> {
                    ShopMainFragment::class.java.newInstance()
                }
                else -> UserProfileFragment()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the presenter's airdrop-check flag, which is consumed once the enter animation
        // ends.
        presenter.onScreenResumed()
    }

    /**
     * Reports the selected id first so onScreenPaused reopens it: with shop selected, menu_shop is
     * stored and the shop tab is shown again, while a stored 0 falls back to play.
     */
    override fun onViewPaused() {
        presenter.onTabSelected((binding!!.second as BottomNavigationView).selectedItemId)
        presenter.onScreenPaused()
    }

    companion object {
        /**
         * Zero value; HomePresenter.onScreenPaused treats a stored id of 0 like none and shows
         * play.
         */
        const val NO_TAB: Int = 0
    }
}
