/*
 * Builds the MainBradaNiaPresenter from a Payload, the global and selection event channels, a
 * ReadyCheck, a logger and a coroutine context.
 */
package bradania;

import factories.ModuleProvider;

import app.event.EventChannel;
import app.event.GlobalEvent;

import app.platform.Logger;
import app.platform.ReadyCheck;

import kotlin.coroutines.CoroutineContext;

/**
 * Module provider that returns a new MainBradaNiaPresenter on each call.
 */
public final class PresenterFactoryProvider implements ModuleProvider {

  public static MainBradaNiaPresenter provideMainBradaNiaPresenter(Payload payload,
      EventChannel<GlobalEvent> globalEvents, EventChannel<CurrentSelection> eventChannelSelected,
      ReadyCheck ready, Logger logger, CoroutineContext coroutineContext) {
    // Arguments pass through in the order received, with the selection channel third and
    // ReadyCheck before logger.
    return new MainBradaNiaPresenter(payload, globalEvents, eventChannelSelected, ready, logger, coroutineContext);
  }
}
