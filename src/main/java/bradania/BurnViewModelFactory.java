/*
 * Builds a BradaNiaSelectorPresenter from a repository of ItemToBurn, the global and selection
 * event channels, a ReadyCheck, a logger and a coroutine context.
 */
package bradania;

import factories.ModuleProvider;

import app.repository.BaseRepositoryV2;

import app.event.EventChannel;
import app.event.GlobalEvent;

import app.burn.ItemToBurn;

import app.platform.Logger;
import app.platform.ReadyCheck;

import kotlin.coroutines.CoroutineContext;

public final class BurnViewModelFactory implements ModuleProvider {

  public static BradaNiaSelectorPresenter provideBradaNiaSelectorPresenter(BaseRepositoryV2<ItemToBurn> payload,
      EventChannel<GlobalEvent> globalEvents, EventChannel<CurrentSelection> selectionEvents,
      ReadyCheck readyCheck, Logger logger, CoroutineContext coroutineContext) {
    // Each call returns a fresh presenter. The arguments keep the constructor's order, with
    // readyCheck before logger.
    return new BradaNiaSelectorPresenter(payload, globalEvents, selectionEvents, readyCheck, logger, coroutineContext);
  }
}
