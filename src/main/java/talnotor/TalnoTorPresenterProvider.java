/*
 * Static provider that returns a new UpgradeRoomPresenter2 on every call, built from an
 * item-burn-requirement repository, a global event channel, a key-value store, a ready check, a
 * logger and a coroutine context, all passed through unchanged.
 */
package talnotor;

import kotlin.coroutines.CoroutineContext;
import app.platform.KeyValueStore;
import app.platform.Logger;
import app.platform.ReadyCheck;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.burn.ItemBurnRequirement;
import app.repository.BaseRepositoryV2;

public final class TalnoTorPresenterProvider implements bs.a_2 {

    public static UpgradeRoomPresenter2 provide(BaseRepositoryV2<ItemBurnRequirement> repository, EventChannel<GlobalEvent> eventChannel, KeyValueStore keyValueStore, ReadyCheck readyCheck, Logger logger, CoroutineContext coroutineContext) {
        return new UpgradeRoomPresenter2(repository, eventChannel, keyValueStore, readyCheck, logger, coroutineContext);
    }
}
