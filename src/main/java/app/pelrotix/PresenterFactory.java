/*
 * Static factory that builds a PelroTixPresenterImpl. It passes the marketplace items, user API,
 * ready check, logger and coroutine context straight to the constructor in that order.
 */
package app.pelrotix;

import java.util.List;

import app.marketplace.MarketplaceItem;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.user2.UserApi;
import bs.a_2;
import kotlin.coroutines.CoroutineContext;

public final class PresenterFactory implements a_2 {
    public static PelroTixPresenterImpl create(final List<MarketplaceItem> items, final UserApi userApi, final ReadyCheck readyCheck, final Logger logger, final CoroutineContext coroutineContext) {
        return new PelroTixPresenterImpl(items, userApi, readyCheck, logger, coroutineContext);
    }
}
