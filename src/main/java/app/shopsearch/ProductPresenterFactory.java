/*
 * Static factory that builds a ShopSearchItemsPresenter; each of the six dependencies goes
 * straight to the constructor in the order received, with the CPU-bound coroutine context last.
 */
package app.shopsearch;

import app.event.EventChannel;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.shop.ShopItemApi;
import app.user2.UserApi;

public final class ProductPresenterFactory implements bs.a_2 {

    public static ShopSearchItemsPresenter newPresenter(EventChannel eventChannel, ShopItemApi shopItemApi, UserApi userApi, ReadyCheck readyCheck, Logger logger, kotlin.coroutines.CoroutineContext cpuBound) {
        return new ShopSearchItemsPresenter(eventChannel, shopItemApi, userApi, readyCheck, logger, cpuBound);
    }
}
