/*
 * Shows the drops screen: a header with a price and buttons, and status tabs over a pager of drop
 * lists. onCreateView inflates the layout, checks that each required view exists and packs them
 * into a SceneHolder; initViews then reads that holder to set up header clicks and the pager.
 * TabLayoutMediator links tabs to pages from tabItems. The presenter calls onPriceUpdated to write
 * the user's coins into the header. onCreateView must have succeeded before initViews or
 * onPriceUpdated run, because both dereference binding with !!.
 */
package app.drop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.challenges.discovery.ClickHandler
import app.braralor.EldeLinFragmentListener
import app.drop2.DropDataSource
import app.handlers.ViewBinder
import app.playerprofile.ClickDispatcher
import app.ui.binding.SceneHolder
import app.ui.binding.ShopHeaderBinding
import app.user3.User
import airdrop.item.ViewClickListener
import com.rensafen.tfc.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.format.NumberFormatter

class DropFragment : BaseMvpFragment(), DropPopularCallbacks {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Null until onCreateView finds every required view; initViews and onPriceUpdated throw a
     * NullPointerException if it is still null.
     */
    private var binding: SceneHolder? = null
    override lateinit var presenter: DropPopularEvents
    lateinit var eldeLinNavigator: EldeLinFragmentListener

    /**
     * The list order sets the page order: page 0 shows all statuses, page 1 published drops and
     * page 2 sold-out drops.
     */
    val tabItems = listOf(DropDataSource.DropStatus.AllStatuses, DropDataSource.DropStatus.PublishedStatus, DropDataSource.DropStatus.SoldOutStatus)

    override fun onPriceUpdated(user: User) {
        (binding!!.extra as ShopHeaderBinding).price.text = NumberFormatter.formatNumber(user.coins.toDouble())
    }

    override fun openEldeLin() {
        // No navigation happens while the fragment has no activity, for example after it is
        // detached.
        activity?.let { eldeLinNavigator.onResult(it, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_drop, null, false)
        // id always names the view being looked up next, so a failed lookup reports that exact
        // view; if tab_layout is missing, id is R.id.tab_layout when the exception is thrown.
        var id = R.id.appbar
        val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
        if (appbar != null) {
            id = R.id.cell_header
            val cellHeader = view.findViewById<View>(R.id.cell_header)
            if (cellHeader != null) {
                val header = ShopHeaderBinding.bind(cellHeader)
                id = R.id.collapsing_toolbar
                val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
                if (collapsingToolbar != null) {
                    id = R.id.tab_layout
                    val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
                    if (tabLayout != null) {
                        id = R.id.viewpager
                        val viewPager = view.findViewById<ViewPager2>(R.id.viewpager)
                        if (viewPager != null) {
                            // Assumes the layout root is a CoordinatorLayout; any other root type
                            // makes this cast throw.
                            val root = view as CoordinatorLayout
                            binding = SceneHolder(
                                appbar,
                                collapsingToolbar,
                                tabLayout,
                                viewPager,
                                root,
                                header
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message uses the resource name
        // of the last id assigned.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        val content = binding!!.extra as ShopHeaderBinding
        content.leftIcon.visibility = View.GONE
        content.title.setText(getString(R.string.text_items))
        content.price.setOnClickListener(ClickHandler(14, this))
        content.buyButton.setOnClickListener(ClickDispatcher(6, this))
        content.rightIcon.setOnClickListener(ViewClickListener(10, this))
        (binding!!.fourthView as ViewPager2).adapter = DropCategoryPagerAdapter(tabItems, this)
        TabLayoutMediator(binding!!.thirdView as TabLayout, binding!!.fourthView as ViewPager2, ViewBinder(this)).attach()
    }
}
