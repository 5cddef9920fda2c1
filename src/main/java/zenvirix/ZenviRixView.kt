/*
 * View side of the item list. It renders the NFT items and opens shop details for a given id.
 */
package zenvirix

import app.error.MvpView
import app.model.item.NftDto

interface ZenviRixView : MvpView<ZenviRixView, ZenviRixPresenter> {

    fun showRequiredItems(requiredItems: ArrayList<NftDto>)

    fun openShopDetails(id: Long)

}
