/*
 * Shows the shop items of one sub-category, taking the selected item from the fragment arguments
 * and passing it to the injected presenter before the view is set up.
 */
package app.shop.items

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.error.PresenterContract
import app.model.item.NftDto
import app.model.item.ShopLandingItem
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.main.ShopDataSource
import shop.main.ShopPresenter
import shopitems.ShopItemsGenericView
import shopitems.ShopItemsPresenter
import shopitems.ShopItemsView

class ShopSubCategoryItemsFragment : RedeemPresenterFragment<ShopItemsGenericView<ShopLandingItem>, ShopItemsPresenter<ShopLandingItem>>(),
    ShopItemsGenericView<ShopLandingItem> {

    override lateinit var presenter: ShopItemsPresenter<ShopLandingItem>
    public override lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>
    lateinit var shopUiMapper: ShopItemsView

    /**
     * The title is set on shopUiMapper, which getDataSource returns.
     */
    override fun showMessage(message: String) {
        (getDataSource() as ShopItemsView).setTitle(message)
    }

    override fun getDataSource(): ShopDataSource<NftDto> {
        return shopUiMapper
    }

    /**
     * Returns the injected instance, so presenter must be assigned before the base fragment asks
     * for it.
     */
    override fun createPresenter(): ShopItemsPresenter<ShopLandingItem> {
        return presenter
    }

    /**
     * The presenter gets its state before super runs, so the selected item is in place for the
     * base setup; a missing argument throws at the !! assertion.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val argument = requireArguments().getParcelable<Parcelable>(EXTRA_KEY_TAGS)!!
        presenter.restoreState(argument)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val EXTRA_KEY_TAGS = "com.rensafen.tfc.components.home.shop.main.items.subcategory.ShopSubCategoryItemsFragment.EXTRA_KEY_TAGS"
    }
}
