/*
 * Runs the presenter's onStart and then subscribes an ItemBuyEventSubscriber built on the same
 * presenter, in that order.
 */
package shop.details

/**
 * Loads the item's details, then follows the shop's events for as long as the presenter's scope
 * lives: a chosen series edition shows in the header, a finished checkout closes the screen.
 */
internal suspend fun ShopDetailsPresenter2.loadShopDetails(shopItemId: Long, view: ShopDetailsView?) {
    onStart()
    ItemBuyEventSubscriber(this).subscribe()
}
