/*
 * Builds a new SeriesPresenterImpl on each create call, passing the repository, event channel,
 * coroutine context, ready check and logger straight to its constructor.
 */
package bottomsheet;

import kotlin.coroutines.CoroutineContext;

import app.model.item.ShopNftSeries;
import app.repository.BaseRepository;
import app.event.EventChannel;
import app.event.GlobalEvent;
import app.platform.Logger;
import app.platform.ReadyCheck;

public final class PresenterFactory implements bs.a_2{
	
	public static SeriesPresenterImpl create(BaseRepository<ShopNftSeries> repository, EventChannel<GlobalEvent> eventBus, CoroutineContext coroutineScope, ReadyCheck readyCheck, Logger logger){
		return new SeriesPresenterImpl(repository, eventBus, coroutineScope, readyCheck, logger);
	}
}
