/*
 * Builds a ShopCategoryPresenter2 from a shop-category repository, a global event channel, a
 * coroutine context, a ready check and a logger; the class keeps no state.
 */
package shop.category;

import app.event.EventChannel;
import app.event.GlobalEvent;
import app.model.item.ShopCategory;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.repository.BaseRepository;

import kotlin.coroutines.CoroutineContext;

import provider.ModuleProvider;

public final class PresenterBottomSheetFactory implements ModuleProvider {

    public static ShopCategoryPresenter2 create(
            BaseRepository<ShopCategory> shopCategoryRepository,
            EventChannel<GlobalEvent> eventChannel,
            CoroutineContext viewContext,
            ReadyCheck readyCheck,
            Logger logger
    ) {
        // A new presenter is made on every call, with the arguments forwarded unchanged in the
        // same order.
        return new ShopCategoryPresenter2(
                shopCategoryRepository,
                eventChannel,
                viewContext,
                readyCheck,
                logger
        );
    }
}
