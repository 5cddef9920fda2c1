/*
 * Provides a BurnerPresenter2 by handing the payload, LorleRaService, stream repository, logger,
 * coroutine context and ReadyCheck straight to its constructor.
 */
package bradania;

import factories.ModuleProvider;

import app.lorlera.LorleRaService;

import app.platform.StreamRepository;
import app.platform.Logger;
import app.platform.ReadyCheck;

import kotlin.coroutines.CoroutineContext;

public final class BurnPresenterFactory implements ModuleProvider {

  public static BurnerPresenter2 provideBurnerPresenter2(BurnerPayload payload, LorleRaService lorleRaService,
      StreamRepository streamRepository, Logger logger, CoroutineContext coroutineContext,
      ReadyCheck readyCheck) {
    // A new presenter is built on every call, and nothing is cached here.
    return new BurnerPresenter2(payload, lorleRaService, streamRepository, logger, coroutineContext, readyCheck);
  }
}
