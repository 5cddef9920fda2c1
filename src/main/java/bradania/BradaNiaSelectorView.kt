/*
 * Declares the calls a requirement selector accepts; BurnPageChangeListener triggers requirement
 * choice on page changes.
 */
package bradania

import app.burn.ItemBurnRequirement
import app.error.PresenterContract

interface BradaNiaSelectorView : PresenterContract<BradaNiaSelectorView, BradaNiaSelectorViewPresenter> {
    fun onItemBurnRequirementSelected(itemBurnRequirement: ItemBurnRequirement)
    fun showLoading()
    fun onButtonClicked()
    fun onViewDetached()
}
