/*
 * Static factory that builds a CheckoutYourBrokePresenter by passing the user API, NFT repository,
 * coroutine context, ready check and logger straight to its constructor, in that order.
 */
package app.bottomsheet;

import app.model.item.NftDto;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.repository.BaseRepository;
import app.user2.UserApi;

import kotlin.coroutines.CoroutineContext;

import provider.ModuleProvider;

public final class BottomSheetPresenterFactory implements ModuleProvider {

    /**
     * Each call constructs a new presenter; nothing is cached or shared between callers.
     */
    public static CheckoutYourBrokePresenter getBottomSheetPresenter(
            UserApi userApi, BaseRepository<NftDto> nftsRepository, CoroutineContext coroutineContext,
            ReadyCheck readyCheck, Logger logger
            ) {
        return new CheckoutYourBrokePresenter(userApi, nftsRepository, coroutineContext, readyCheck, logger);
    }
}
