/*
 * Fragment that lists shop items for a single sub-category. It reads the sub-category from its
 * arguments and gives it to the presenter before the base class sets up the view. Item mapping and
 * the title belong to `shopUiMapper`, which also serves as the data source. The presenter and
 * mapper are `lateinit` and must be assigned before the view is created.
 */
package app.shop.subcategory

import android.os.Bundle
import android.view.View
import app.model.item.NftDto
import app.model.item.ShopSubCategory
import app.error.BaseRecyclerViewAdapter
import shop.ShopItemViewHolder
import shop.ShopListItem
import shop.main.ShopDataSource
import shop.main.ShopPresenter
import shopitems.ShopItemsGenericView
import shopitems.ShopItemsPresenter
import shopitems.ShopItemsView

class ShopSubCategoryItemsFragment : HiltBaseFragment<ShopItemsGenericView<ShopSubCategory>, ShopItemsPresenter<ShopSubCategory>>(), ShopItemsGenericView<ShopSubCategory> {

    override lateinit var presenter: ShopItemsPresenter<ShopSubCategory>
    public override lateinit var adapter: BaseRecyclerViewAdapter<ShopListItem, ShopItemViewHolder>

    lateinit var shopUiMapper: ShopItemsView

    /**
     * Shows presenter messages as the list title; the cast throws if the data source is not a
     * `ShopItemsView`.
     */
    override fun showMessage(text: String) {
        (getDataSource() as ShopItemsView).setTitle(text)
    }

    /**
     * Returns the presenter that was set from outside instead of creating one.
     */
    override fun createPresenter(): ShopItemsPresenter<ShopSubCategory> {
        return presenter
    }

    override fun getDataSource(): ShopDataSource<NftDto> {
        return shopUiMapper
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sub-category is restored before the base setup runs. `!!` throws if the fragment was
        // started without this argument.
        presenter.restoreState(requireArguments().getParcelable<ShopSubCategory>(EXTRA_KEY_SUB_CAT)!!)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        /**
         * Bundle key under which the selected sub-category is passed to the fragment.
         */
        private const val EXTRA_KEY_SUB_CAT =
            "com.rensafen.tfc.components.home.shop.main.items.subcategory.ShopSubCategoryItemsFragment.EXTRA_KEY_SUB_CAT"


    }
}
