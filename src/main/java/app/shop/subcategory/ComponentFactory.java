/*
 * Builds a ShopSubCategoryItemsPresenter by passing all six arguments, in the same order, straight
 * to its constructor, with no checks or caching, so each call yields a new presenter.
 */
package app.shop.subcategory;

import app.event.EventChannel;

import app.platform.Logger;
import app.platform.ReadyCheck;

import app.shop.ShopItemApi;

import app.user2.UserApi;

import modules.ModuleProvider;

import kotlin.coroutines.CoroutineContext;

public final class ComponentFactory implements ModuleProvider {
    public static ShopSubCategoryItemsPresenter create(EventChannel eventChannel, ShopItemApi shopItemApi, UserApi userApi, ReadyCheck readyCheck, Logger logger, CoroutineContext coroutineContext) {
        return new ShopSubCategoryItemsPresenter(eventChannel, shopItemApi, userApi, readyCheck, logger, coroutineContext);
    }
}
