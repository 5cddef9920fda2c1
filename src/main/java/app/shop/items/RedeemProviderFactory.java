/*
 * Static factory that builds a new SubCategoryItemsPresenter on every call, passing each argument
 * to the constructor unchanged and in the same order.
 */
package app.shop.items;

import app.event.EventChannel;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.shop.ShopItemApi;
import app.user2.UserApi;

public final class RedeemProviderFactory implements bs.a_2 {

    public static SubCategoryItemsPresenter create(EventChannel eventChannel, ShopItemApi shopItemApi, UserApi userApi, ReadyCheck readyCheck, Logger logger, kotlin.coroutines.CoroutineContext coroutineContext) {
        return new SubCategoryItemsPresenter(eventChannel, shopItemApi, userApi, readyCheck, logger, coroutineContext);
    }
}
