/*
 * Creates a ShopDetailsPresenter2 for one shop item by passing the item id, the two item
 * repositories and the shared services straight to its constructor in declaration order. The class
 * holds no fields, so every call builds a fresh presenter and nothing is cached per item.
 */
package shop.details;

import app.event.EventChannel;
import app.event.GlobalEvent;
import app.model.item.NftDto;
import app.model.item.ShopItemNftHistory;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.repository.BaseRepository;
import app.user2.UserApi;
import kotlin.coroutines.CoroutineContext;

import di.ModuleProvider;

/**
 * Factory for {@link ShopDetailsPresenter2}. Takes the per-item data ({@code itemId},
 * {@code nfts}, {@code nftInventory}) explicitly at presenter creation time.
 */
public final class ShopComponentFactory implements ModuleProvider {

    public static ShopDetailsPresenter2 create(
            long itemId,
            BaseRepository<NftDto> nfts,
            BaseRepository<ShopItemNftHistory> nftInventory,
            UserApi userApi,
            EventChannel<GlobalEvent> eventChannel,
            CoroutineContext coroutineContext,
            ReadyCheck readyCheck,
            Logger logger
    ) {
        return new ShopDetailsPresenter2(
                itemId, nfts, nftInventory, userApi, eventChannel,
                coroutineContext, readyCheck, logger);
    }
}
