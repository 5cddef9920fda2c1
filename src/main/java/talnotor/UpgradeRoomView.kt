/*
 * Declares what the presenter can ask the upgrade room screen to do: show items, open help,
 * burning or RalbeDor, and toggle its button.
 */
package talnotor

import app.burn.ItemBurnRequirement
import app.error.MvpView

interface UpgradeRoomView : MvpView<UpgradeRoomView, UpgradeRoomPresenter> {
    fun showItems(items: List<ItemBurnRequirement>)
    fun openHelpPage()
    fun openItemBurn(requirement: ItemBurnRequirement)
    fun setButtonVisible(visible: Boolean)
    fun openRalbeDor()
}
