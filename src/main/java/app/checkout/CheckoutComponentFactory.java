/*
 * Builds a CheckoutDonePresenter for one NFT id from dependencies that the caller supplies.
 */
package app.checkout;

import app.model.item.NftDto;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.repository.BaseRepository;

import bs.a_2;

import kotlin.coroutines.CoroutineContext;

public final class CheckoutComponentFactory implements a_2 {

    /**
     * Each call builds a new presenter and passes the arguments through in the same order, so
     * nothing is cached or shared between calls.
     */
    public static CheckoutDonePresenter createCheckoutComponent(long nftId,
                                                                BaseRepository<NftDto> nftRepository,
                                                                EventChannel<GlobalEvent> eventChannel,
                                                                CoroutineContext coroutineContext,
                                                                ReadyCheck readyCheck,
                                                                Logger logger) {
        return new CheckoutDonePresenter(nftId, nftRepository, eventChannel, coroutineContext, readyCheck, logger);
    }

}
