/*
 * Keeps the item list and forwards both it and item taps to the attached view. It does nothing for
 * either when no view is set.
 */
package zenvirix

import app.error.BasePresenter
import app.model.item.NftDto

class ZenviRixPresenterImpl : BasePresenter<ZenviRixPresenter, ZenviRixView>(), ZenviRixPresenter {
    
    private var requiredItems: List<NftDto>? = null

    override fun setRequiredItems(requiredItems: ArrayList<NftDto>?) {
        this.requiredItems = requiredItems
        requiredItems?.let {
            // A null or empty list is still stored but is never sent to the view.
            if (it.isNotEmpty()) {
                view?.showRequiredItems(it)
            }
        }
    }

    override fun onItemClick(id: Long) {
        view?.openShopDetails(id)
    }
}
