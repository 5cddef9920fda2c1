/*
 * Presenter contract for the item list. It receives the items and turns item taps into navigation.
 */
package zenvirix

import app.error.PresenterContract
import app.model.item.NftDto

interface ZenviRixPresenter : PresenterContract<ZenviRixPresenter, ZenviRixView> {
    
    fun setRequiredItems(requiredItems: ArrayList<NftDto>?)

    fun onItemClick(id: Long)

}
