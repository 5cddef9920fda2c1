/*
 * Static factory returning a new CheckoutPresenter2 on each call, passing the shop item API,
 * series repository, user API, coroutine context, ready check and logger through unchanged.
 */
package app.shop.checkout;

import app.model.item.ShopNftSeries;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.repository.BaseRepository;
import app.shop.ShopItemApi;
import app.user2.UserApi;

public final class SheetPresenterFactory implements bs.a_2 {
    public static CheckoutPresenter2 create(ShopItemApi shopItemApi, BaseRepository<ShopNftSeries> baseRepository, UserApi userApi, kotlin.coroutines.CoroutineContext coroutineContext, ReadyCheck readyCheck, Logger logger) {
        return new CheckoutPresenter2(shopItemApi, baseRepository, userApi, coroutineContext, readyCheck, logger);
    }
}
