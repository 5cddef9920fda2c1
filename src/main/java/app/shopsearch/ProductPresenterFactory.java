package app.shopsearch;

import app.event.EventChannel;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.shop.ShopItemApi;
import app.user2.UserApi;

public final class ProductPresenterFactory implements bs.a_2 {

    /**
     * Builds a new presenter on every call; cpuBound is passed straight through as its context.
     */
    public static ShopSearchItemsPresenter newPresenter(EventChannel eventChannel, ShopItemApi shopItemApi, UserApi userApi, ReadyCheck readyCheck, Logger logger, js.f_2 cpuBound) {
        return new ShopSearchItemsPresenter(eventChannel, shopItemApi, userApi, readyCheck, logger, cpuBound);
    }
}
