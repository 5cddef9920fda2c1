/*
 * Runs the shop screen's bottom menu and swaps child fragments between three modes held in
 * dropMode: drop, upgrade and shop. Menu taps go to presenter, whose handlers call back into this
 * fragment's navigation methods. A tab switch clears the child back stack, sets dropMode, recolors
 * the menu and replaces the content of R.id.container. Category and landing screens are added on
 * top with back-stack entries, and search goes into container_other. The binding exists only
 * between onCreateView and onDestroyView, and dropMode survives recreation through the saved
 * state.
 */
package shop.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.setTextColorRes
import app.shopsearch.ShopSearchMainFragment
import app.shop.items.ShopSubCategoryItemsFragment as ShopTagsItemsFragment
import app.shop.subcategory.ShopSubCategoryItemsFragment
import app.model.item.ShopLandingItem
import app.model.item.ShopSubCategory
import app.drop.ui.DropFragment
import talnotor.UpgradeRoomFragment
import shop.landing.ShopLandingFragment
import shop.category.ShopCategoryNavigator
import com.rensafen.tfc.R
import com.rensafen.tfc.databinding.FragmentShopMainBinding
import javax.inject.Inject

class ShopMainFragment : BaseFragment(), ShopPresenter2 {
    /**
     * It is lateinit and never assigned here, so it must be set before the click handlers from
     * setupListeners can fire.
     */
    override lateinit var presenter: ShopView2

    override fun onSaveInstanceState(state: Bundle) {
        // Only the mode is saved; onViewCreated reads it back and recolors the menu to match the
        // restored content.
        state.putString(BUNDLE_KEY_DROP_MODE, dropMode)
    }

    @Inject
    lateinit var shopCatNavigator: ShopCategoryNavigator

    private var binding: FragmentShopMainBinding? = null

    /**
     * Starts as drop so that a fresh screen matches showDropTab; it holds one of the three STATUS_
     * constants.
     */
    private var dropMode: String = STATUS_DROP

    private fun clearBackStack() {
        // popBackStack is asynchronous, so this queues one pop for each entry counted now rather
        // than looping until the count reaches zero; with three entries, three pops are queued.
        for (i in 0 until childFragmentManager.backStackEntryCount) {
            childFragmentManager.popBackStack()
        }
    }

    private fun showDropTab() {
        dropMode = STATUS_DROP
        updateTabColors()
        val ft = childFragmentManager.beginTransaction()
        // replace removes everything in the container, including sub-category or product screens
        // added on top.
        ft.replace(R.id.container, DropFragment())
        ft.commit()
    }

    override fun refreshContent() {
        shopCatNavigator.show(childFragmentManager)
    }

    override fun navigateBack() {
        clearBackStack()
        // The mode must be set before updateTabColors, which reads it; upgrade mode hides the
        // category icon and the view beside it.
        dropMode = STATUS_UPGRADE
        updateTabColors()

        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.container, UpgradeRoomFragment())
        ft.commit()
    }

    private fun updateTabColors() {
        // This needs a live binding. The active tab's label gets ggs_110 and the other two get
        // ggs_40; for example, in UPGRADE mode only textUpgrade is highlighted and imgSearch,
        // imgCat and view are all gone.
        binding!!.cellShopBottomMenu.apply {
            textUpgrade.setTextColorRes(if (dropMode == STATUS_UPGRADE) R.color.ggs_110 else R.color.ggs_40)
            textDrop.setTextColorRes(if (dropMode == STATUS_DROP) R.color.ggs_110 else R.color.ggs_40)
            textShop.setTextColorRes(if (dropMode == STATUS_SHOP) R.color.ggs_110 else R.color.ggs_40)

            imgSearch.visibility = if (dropMode == STATUS_SHOP) View.VISIBLE else View.GONE
            imgCat.visibility = if (dropMode == STATUS_UPGRADE) View.GONE else View.VISIBLE
            view.visibility = if (dropMode == STATUS_UPGRADE) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start installs the drop tab; after recreation only the mode and colors are
        // restored, because the fragment manager brings back the child fragments.
        if (savedInstanceState == null) showDropTab()
        else {
            dropMode = savedInstanceState.getString(BUNDLE_KEY_DROP_MODE, STATUS_DROP)
            updateTabColors()
        }
    }

    override fun retry() {
        val ft = this.childFragmentManager.beginTransaction()
        val fragment = ShopSearchMainFragment().apply {
            // The search screen gets true only when it is opened while in drop mode.
            arguments = bundleOf(EXTRA_DROP_MODE_KEY to (dropMode == STATUS_DROP))
        }
        // Putting it in a separate container with a back-stack entry lets back remove the search
        // without touching the main container.
        ft.replace(R.id.container_other, fragment)
        ft.addToBackStack("ShopSearchMainFragment")
        ft.commit()
        // Keep the search container above the main container
        binding!!.root.bringChildToFront(binding!!.containerOther)
    }

    override fun openCart(tag: ShopSubCategory?) {
        // The tag check stops repeated category events from stacking a second sub-category screen
        // while one is showing.
        if (childFragmentManager.findFragmentByTag(SUB_CATEGORY_TAG) == null) {
            val ft = childFragmentManager.beginTransaction()
            val fragment = ShopSubCategoryItemsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "com.rensafen.tfc.components.home.shop.main.items.subcategory.ShopSubCategoryItemsFragment.EXTRA_KEY_SUB_CAT",
                        tag
                    )
                }
            }
            // add rather than replace keeps the tab's fragment underneath, and the back-stack
            // entry lets back or clearBackStack remove this screen.
            ft.add(R.id.container, fragment, SUB_CATEGORY_TAG)
            ft.addToBackStack("ShopSubCategoryItemsFragment")
            ft.commit()
        }
    }

    override fun openProduct(landingItem: ShopLandingItem) {
        val ft = childFragmentManager.beginTransaction()
        val fragment = ShopTagsItemsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "com.rensafen.tfc.components.home.shop.main.items.subcategory.ShopSubCategoryItemsFragment.EXTRA_KEY_TAGS",
                    landingItem
                )
            }
        }
        // Unlike openCart there is no tag and no existing-fragment check, so each landing
        // selection stacks another screen.
        ft.add(R.id.container, fragment, null)
        ft.addToBackStack("ShopTagsItemsFragment")
        ft.commit()
    }


    override fun setupListeners() {
        binding!!.cellShopBottomMenu.apply {
            // With ShopMainPresenter as presenter, these route back here: category to
            // refreshContent, search to retry, shop to onViewReady, drop to onViewPaused and
            // upgrade to navigateBack.
            imgCat.setOnClickListener { presenter.showContent() }
            imgSearch.setOnClickListener { presenter.hideLoading() }
            textShop.setOnClickListener { presenter.showError() }
            textDrop.setOnClickListener { presenter.showEmptyState() }
            textUpgrade.setOnClickListener { presenter.showLoading() }
        }
    }

    override fun onViewReady() {
        // Stacked category or product screens are popped first so they don't outlive the switch to
        // shop mode.
        clearBackStack()
        dropMode = STATUS_SHOP
        updateTabColors()

        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.container, ShopLandingFragment())
        ft.commit()
    }

    override fun onViewPaused() {
        clearBackStack()
        showDropTab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding destroyed views; any binding!! use
        // after this would throw.
        binding = null
    }

    /**
     * Inflates the layout with no parent and without attaching it, keeps the binding, and returns
     * its root as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentShopMainBinding.inflate(inflater, null, false)
        .let {
            binding = it
            it.root
        }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        private const val BUNDLE_KEY_DROP_MODE =
            "com.rensafen.tfc.components.home.shop.main" +
                "ShopMainFragment.BUNDLE_KEY_DROP_MODE"
        private const val EXTRA_DROP_MODE_KEY =
            "com.rensafen.tfc.components.home.shop.main.items.search.ShopSearchMainFragment.EXTRA_DROP_MODE_KEY"
        private const val SUB_CATEGORY_TAG = "FRAGMENT_TAB_SUB_CATEGORY"
        /**
         * These mode values are compared for equality in updateTabColors and retry and are written
         * to the saved state.
         */
        private const val STATUS_DROP = "DROP"
        private const val STATUS_UPGRADE = "UPGRADE"
        private const val STATUS_SHOP = "SHOP"
    }
}
