/*
 * Builds a SelectSuperpowerPresenter from an id plus the event channel, user API, superpower
 * service, key-value store, logger, ready check and coroutine context, passing all eight arguments
 * to the constructor unchanged and in this order, with no checks.
 */
package app.superpower2;

import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.KeyValueStore;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.superpower.SuperpowerService;
import app.user2.UserApi;

import bs.ModuleProvider;

import kotlin.coroutines.CoroutineContext;

public final class SuperpowerFactory implements ModuleProvider {
    public static SelectSuperpowerPresenter create(
            long id,
            EventChannel<GlobalEvent> eventChannel,
            UserApi userApi,
            SuperpowerService superpowerService,
            KeyValueStore keyValueStore,
            Logger logger,
            ReadyCheck readyCheck,
            CoroutineContext coroutineContext) {

        return new SelectSuperpowerPresenter(
                id, eventChannel, userApi, superpowerService, keyValueStore, logger, readyCheck, coroutineContext
        );
    }
}
