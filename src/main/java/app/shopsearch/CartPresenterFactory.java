/*
 * Static factory that builds a ShopSearchMainPresenter, handing the user API, event channel,
 * CPU-bound coroutine context, ready check and logger straight to its constructor.
 */
package app.shopsearch;

import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.user2.UserApi;

public final class CartPresenterFactory implements bs.a_2 {

    public static ShopSearchMainPresenter newPresenter(UserApi userApi, EventChannel<GlobalEvent> eventChannel, kotlin.coroutines.CoroutineContext cpuBound, ReadyCheck readyCheck, Logger logger) {
        return new ShopSearchMainPresenter(userApi, eventChannel, cpuBound, readyCheck, logger);
    }
}
